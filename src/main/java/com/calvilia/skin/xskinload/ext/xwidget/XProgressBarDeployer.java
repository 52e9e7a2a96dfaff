/*
 * Applies skinned text, background and progress colors to XProgressBar views. register binds three
 * names to one shared instance. deploy acts only when the resource type name is color and the view
 * is an XProgressBar; it then resolves attrValueRefId through getColor and calls the setter that
 * matches attr.attrName.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.view.View;

import com.calvilia.common.widget.progressbar.XProgressBar;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

public class XProgressBarDeployer implements ISkinResDeployer {
    public static void register() {
        XProgressBarDeployer deployer = new XProgressBarDeployer();
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_textColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_backgroundColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_progressColor, deployer);
    }

    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        if (view == null) return;
        // Only a color branch exists, so drawable or mipmap values for these names, and any view
        // that is not an XProgressBar, leave the view unchanged without a lookup.
        if ("color".equals(attr.attrValueTypeName)) {
            if (view instanceof XProgressBar) {
                if (XAttrNames.xp_textColor.equals(attr.attrName)) {
                    ((XProgressBar) view).setTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_backgroundColor.equals(attr.attrName)) {
                    ((XProgressBar) view).setBackgroundColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_progressColor.equals(attr.attrName)) {
                    ((XProgressBar) view).setProgressColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            }
        }
    }
}
