/*
 * Applies skinned colors to LineIndicator. register() shares one deployer under the indicator and
 * indicator-background color names, and deploy() writes a color-typed SkinAttr through the
 * matching setter.
 */
package com.calvilia.skin.xskinload.ext.xuikit;

import android.text.TextUtils;
import android.view.View;

import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;
import com.calvilia.xuikit.indicator.LineIndicator;

public class LineIndicatorDeployer implements ISkinResDeployer {

    /**
     * Both names share the one stateless instance.
     */
    public static void register() {
        LineIndicatorDeployer deployer = new LineIndicatorDeployer();
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_indicator_color, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_indicator_background_color, deployer);
    }

    /**
     * Only LineIndicator views with color values are handled; other types, including drawable and
     * mipmap, are ignored. The indicator color goes to setIndicatorColor, while the background
     * name calls setBackgroundColor with the resolved int.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        // A null view is ignored. attr is read directly, so it must not be null.
        if (view == null)
            return;
        if (view instanceof LineIndicator) {
            LineIndicator lineIndicator = (LineIndicator) view;
            if (TextUtils.equals(attr.attrValueTypeName, "color")) { // 颜色值
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_indicator_color)) {
                    lineIndicator.setIndicatorColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_indicator_background_color)) {
                    lineIndicator.setBackgroundColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            }
        }
    }
}
