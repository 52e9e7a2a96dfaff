/*
 * Recolors XSmoothCheckBox views. register binds the tick, checked, unchecked and unchecked-stroke
 * color names to one shared instance. When the type name is color and the view is an
 * XSmoothCheckBox, deploy resolves the color through getColor and applies it with the matching
 * setter.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.view.View;

import com.calvilia.common.widget.checkbox.XSmoothCheckBox;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

public class XSmoothCheckBoxDeployer implements ISkinResDeployer {
    /**
     * A name registered here without a matching branch in deploy is passed over silently, so a new
     * color attribute needs both a registerDeployer call and a branch below.
     */
    public static void register() {
        XSmoothCheckBoxDeployer deployer = new XSmoothCheckBoxDeployer();
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_cbox_color_tick, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_cbox_color_checked, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_cbox_color_unchecked, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_cbox_color_unchecked_stroke, deployer);
    }

    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        if (view == null) return;
        // Only color resources are read; values of type drawable or mipmap for these names leave
        // the checkbox unchanged.
        if ("color".equals(attr.attrValueTypeName)) {
            // color
            if (view instanceof XSmoothCheckBox) {
                if (XAttrNames.xp_cbox_color_tick.equals(attr.attrName)) {
                    ((XSmoothCheckBox) view).setTickColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_cbox_color_checked.equals(attr.attrName)) {
                    ((XSmoothCheckBox) view).setCheckedColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_cbox_color_unchecked.equals(attr.attrName)) {
                    ((XSmoothCheckBox) view).setUnCheckedColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_cbox_color_unchecked_stroke.equals(attr.attrName)) {
                    ((XSmoothCheckBox) view).setUnCheckedStrokeColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            }
        }
    }
}
