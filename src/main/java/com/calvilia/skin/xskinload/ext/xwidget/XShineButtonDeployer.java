/*
 * Recolors ShineButton views from skin color resources. register maps four shine color names (big
 * shine, small shine, checked and normal) to one shared instance. When the type name is color and
 * the view is a ShineButton, deploy fetches the color by attrValueRefId and passes it to the
 * matching setter. Other types and views fall through untouched.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.view.View;

import com.calvilia.common.widget.shinebutton.ShineButton;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

public class XShineButtonDeployer implements ISkinResDeployer {

    public static void register() {
        XShineButtonDeployer deployer = new XShineButtonDeployer();
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_shine_big_shine_color, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_shine_small_shine_color, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_shine_checked_color, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_shine_normal_color, deployer);
    }

    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        // A null view returns early. A view that is not a ShineButton, or a name that matches no
        // branch, also ends the call with no change and no resource lookup.
        if (view == null) return;
        if ("color".equals(attr.attrValueTypeName)) {
            // color
            if (view instanceof ShineButton) {
                // getColor runs only after a name has matched, so each call resolves at most one
                // color, and only for one of the four known names.
                if (XAttrNames.xp_shine_big_shine_color.equals(attr.attrName)) {
                    ((ShineButton) view).setBigShineColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_shine_small_shine_color.equals(attr.attrName)) {
                    ((ShineButton) view).setSmallShineColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_shine_checked_color.equals(attr.attrName)) {
                    ((ShineButton) view).setCheckedColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_shine_normal_color.equals(attr.attrName)) {
                    ((ShineButton) view).setNormalColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            }
        }
    }
}
