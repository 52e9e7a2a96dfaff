/*
 * Applies skinned start and end colors to HeadArcView. register() shares one deployer under the
 * two arc color names, and deploy() sends a color-typed SkinAttr to setArcStartColor or
 * setArcEndColor.
 */
package com.calvilia.skin.xskinload.ext.xuikit;

import android.text.TextUtils;
import android.view.View;

import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;
import com.calvilia.xuikit.arcview.HeadArcView;

public class HeadArcViewDeployer implements ISkinResDeployer {
    public static void register() {
        HeadArcViewDeployer deployer = new HeadArcViewDeployer();
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_arc_startColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_arc_endColor, deployer);
    }

    /**
     * Only color values are handled. A drawable or mipmap value for either name, a view that is
     * not a HeadArcView, or a null type name leaves the view unchanged. Each color is resolved
     * from attr.attrValueRefId when deploy runs.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        // A null view is ignored. attr is read directly, so it must not be null.
        if (view == null)
            return;
        if (view instanceof HeadArcView) {
            HeadArcView headArcView = (HeadArcView) view;
            if (TextUtils.equals(attr.attrValueTypeName, "color")) { // 颜色值
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_arc_startColor)) {
                    headArcView.setArcStartColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_arc_endColor)) {
                    headArcView.setArcEndColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            }
        }
    }
}
