/*
 * Applies a skinned text color to WaveSideBar. register() puts one deployer under the single
 * sidebar text color name, and deploy() resolves that color and passes it to setTextColor.
 */
package com.calvilia.skin.xskinload.ext.xuikit;

import android.text.TextUtils;
import android.view.View;

import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;
import com.calvilia.xuikit.sidebar.WaveSideBar;

public class WaveSideBarDeployer implements ISkinResDeployer {
    public static void register() {
        WaveSideBarDeployer deployer = new WaveSideBarDeployer();
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_sidebar_text_color, deployer);
    }

    /**
     * Only a WaveSideBar with a color-typed attribute of that name is changed. Drawable, mipmap or
     * null types are ignored, and the int is resolved from attr.attrValueRefId on each call.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        // A null view is ignored. attr is read directly, so it must not be null.
        if (view == null)
            return;
        if (view instanceof WaveSideBar) {
            WaveSideBar sideBar = (WaveSideBar) view;
            if (TextUtils.equals(attr.attrValueTypeName, "color")) { // 颜色值
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_sidebar_text_color)) {
                    sideBar.setTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            }
        }
    }
}
