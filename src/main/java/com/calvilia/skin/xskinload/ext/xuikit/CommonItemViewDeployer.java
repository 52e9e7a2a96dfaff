/*
 * Applies skin resources to CommonItemView list cells. register() puts one shared deployer into
 * SkinResDeployerFactory under nine item-view attribute names, and deploy() later routes each
 * SkinAttr to a CommonItemView setter. Routing goes first by resource type (color, drawable or
 * mipmap) and then by attribute name. A view of another class, an unknown type or an unmatched
 * name changes nothing.
 */
package com.calvilia.skin.xskinload.ext.xuikit;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;
import com.calvilia.xuikit.cells.CommonItemView;

public class CommonItemViewDeployer implements ISkinResDeployer {
    /**
     * The instance has no state, so one object serves every name registered here.
     */
    public static void register() {
        CommonItemViewDeployer deployer = new CommonItemViewDeployer();
        // arrow,icon
        // colorFilter
        // title/subText
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_itemview_arrow, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_itemview_icon, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_itemview_icon_colorFilter, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_itemview_arrow_colorFilter, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_itemview_title_textColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_itemview_subtext_textColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_itemview_switcher_iconColor_switch, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_itemview_switcher_bgColor_switchOff, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_itemview_switcher_bgColor_switchOn, deployer);
    }


    /**
     * Each value is resolved from attr.attrValueRefId through skinResourceManager on every call.
     * The arrow and icon are the only Drawable slots, and they accept all three resource types.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        // A null view is ignored. attr is read directly, so it must not be null.
        if (view == null)
            return;
        if (view instanceof CommonItemView) {
            CommonItemView itemView = (CommonItemView) view;
            // A null attrValueTypeName fails all three TextUtils.equals tests. Under color, arrow
            // and icon are filled with a solid ColorDrawable, while the remaining names pass the
            // color int to a setter.
            if (TextUtils.equals(attr.attrValueTypeName, "color")) { // 颜色值
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_arrow)) {
                    // Example: an arrow attribute typed color puts a flat block of that color in
                    // the arrow slot. To keep the arrow image and apply a color filter, the
                    // separate arrow_colorFilter name routes to setArrowColorFilter two branches
                    // below.
                    itemView.setArrow(new ColorDrawable(skinResourceManager.getColor(attr.attrValueRefId)));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_icon)) {
                    itemView.setIcon(new ColorDrawable(skinResourceManager.getColor(attr.attrValueRefId)));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_icon_colorFilter)) {
                    itemView.setIconColorFilter(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_arrow_colorFilter)) {
                    itemView.setArrowColorFilter(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_title_textColor)) {
                    itemView.setTitleColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_subtext_textColor)) {
                    itemView.setSubTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_switcher_iconColor_switch)) {
                    // One color is used for the switcher icon, while the switcher background has
                    // separate on and off colors below.
                    itemView.setSwitcherIconColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_switcher_bgColor_switchOn)) {
                    itemView.setSwitcherOnColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_switcher_bgColor_switchOff)) {
                    itemView.setSwitcherOffColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            } else if (TextUtils.equals(attr.attrValueTypeName, "drawable")) { // 背景
                // Only arrow and icon have drawable forms; a colorFilter or textColor name typed
                // drawable matches nothing.
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_arrow)) {
                    itemView.setArrow(skinResourceManager.getDrawable(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_icon)) {
                    itemView.setIcon(skinResourceManager.getDrawable(attr.attrValueRefId));
                }
            } else if (TextUtils.equals(attr.attrValueTypeName, "mipmap")) { // 原始图片
                // These are the same two slots as the drawable branch, looked up through
                // getDrawableForMipmap.
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_arrow)) {
                    itemView.setArrow(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_itemview_icon)) {
                    itemView.setIcon(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                }
            }
        }
    }
}
