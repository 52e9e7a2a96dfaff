/*
 * Applies skinned shadow and background colors to RaisedLayout. register() shares one deployer
 * under two color attribute names, and deploy() passes the resolved color to setShadowColor or
 * setBgColor.
 */
package com.calvilia.skin.xskinload.ext.xuikit;

import android.text.TextUtils;
import android.view.View;

import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;
import com.calvilia.xuikit.raised.RaisedLayout;

public class RaisedLayoutDeployer implements ISkinResDeployer {
    /**
     * The deployer holds no state, so one instance covers both names.
     */
    public static void register() {
        RaisedLayoutDeployer deployer = new RaisedLayoutDeployer();
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_shadowColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_backgroundColor, deployer);
    }

    /**
     * Only a RaisedLayout with a color-typed attribute is changed; any other type or name returns
     * without effect. The color int is looked up from attr.attrValueRefId on each call.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        // A null view is ignored. attr is read directly, so it must not be null.
        if (view == null)
            return;
        if (view instanceof RaisedLayout) {
            RaisedLayout raisedBorder = (RaisedLayout) view;
            if (TextUtils.equals(attr.attrValueTypeName, "color")) { // 颜色值
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_shadowColor)) {
                    raisedBorder.setShadowColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_backgroundColor)) {
                    raisedBorder.setBgColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            }
        }
    }
}
