/*
 * Applies skin resources to BottomBarItem tab views. register() builds one deployer and registers
 * it with SkinResDeployerFactory under each bottom-bar attribute name. deploy() later receives a
 * view, the SkinAttr for one attribute and the resource manager, and pushes the resolved value
 * into the matching BottomBarItem setter. Dispatch has two levels: first the resource type name
 * (color, drawable or mipmap), then the attribute name. Any pair that matches no branch leaves the
 * view unchanged.
 */
package com.calvilia.skin.xskinload.ext.xuikit;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;
import com.calvilia.xuikit.tabbar.BottomBarItem;

public class BottomBarDeployer implements ISkinResDeployer {
    /**
     * The deployer keeps no fields, so a single instance is shared by all twelve registrations
     * below.
     */
    public static void register() {
        BottomBarDeployer deployer = new BottomBarDeployer();
        /// icon
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_iconSelectedColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_iconNormalColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_iconNormal, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_iconSelected, deployer);

        /// text
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_textSelectedColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_textNormalColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_textColor, deployer);

        /// notify unread
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_unreadTextColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_unreadTextBackground, deployer);

        ///notify msg
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_msgTextColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_msgTextBackground, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_btr_notifyPointBackgroundColor, deployer);
    }


    /**
     * The view is changed only when it is a BottomBarItem; any resource type other than the three
     * below returns without effect. Every branch resolves attr.attrValueRefId through
     * skinResourceManager when deploy runs, rather than holding a value from an earlier call.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        // A null view is ignored. attr is read without a check, so it must not be null.
        if (view == null)
            return;
        if (view instanceof BottomBarItem) {
            BottomBarItem barItem = (BottomBarItem) view;
            // TextUtils.equals is null-safe, so a null attrValueTypeName matches none of the three
            // literals and the call does nothing. In this branch, setters that take a color get
            // the resolved int directly, while slots that take a Drawable get it wrapped in a
            // ColorDrawable.
            if (TextUtils.equals(attr.attrValueTypeName, "color")) { // 颜色值
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_iconNormal)) {
                    // Example: an iconNormal attribute typed color resolves to an int, and the
                    // icon slot receives a solid ColorDrawable of that color instead of an image.
                    // The same name typed drawable or mipmap is handled in the branches below.
                    barItem.setIconNormalDrawable(new ColorDrawable(skinResourceManager.getColor(attr.attrValueRefId)));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_iconSelected)) {
                    barItem.setIconSelectedDrawable(new ColorDrawable(skinResourceManager.getColor(attr.attrValueRefId)));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_iconSelectedColor)) {
                    barItem.setIconSelectedColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_iconNormalColor)) {
                    barItem.setIconNormalColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_textSelectedColor)) {
                    barItem.setTextSelectedColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_textColor)) {
                    // The xp_btr_textColor name sets the normal, unselected text color, the
                    // counterpart of textSelectedColor above.
                    barItem.setTextNormalColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_unreadTextColor)) {
                    barItem.setUnreadTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_unreadTextBackground)) {
                    // The unread badge background takes a Drawable, so a color value is wrapped
                    // here. The drawable and mipmap branches set the same slot from an image
                    // resource.
                    barItem.setUnreadTextBg(new ColorDrawable(skinResourceManager.getColor(attr.attrValueRefId)));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_msgTextColor)) {
                    barItem.setMsgTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_msgTextBackground)) {
                    // The message badge background follows the same wrapping rule as the unread
                    // one.
                    barItem.setMsgTextBg(new ColorDrawable(skinResourceManager.getColor(attr.attrValueRefId)));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_notifyPointBackgroundColor)) {
                    // Unlike the two badge backgrounds, the notify point takes the color int
                    // directly and has no drawable or mipmap form.
                    barItem.setNotifyPointBgColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            } else if (TextUtils.equals(attr.attrValueTypeName, "drawable")) { // 背景
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_iconNormal)) {
                    barItem.setIconNormalDrawable(skinResourceManager.getDrawable(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_iconSelected)) {
                    barItem.setIconSelectedDrawable(skinResourceManager.getDrawable(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_unreadTextBackground)) {
                    barItem.setUnreadTextBg(skinResourceManager.getDrawable(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_msgTextBackground)) {
                    barItem.setMsgTextBg(skinResourceManager.getDrawable(attr.attrValueRefId));
                }
            } else if (TextUtils.equals(attr.attrValueTypeName, "mipmap")) { // 背景
                // These are the same slots as the drawable branch, but they are resolved through
                // getDrawableForMipmap for mipmap resources.
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_iconNormal)) {
                    barItem.setIconNormalDrawable(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_iconSelected)) {
                    barItem.setIconSelectedDrawable(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_unreadTextBackground)) {
                    barItem.setUnreadTextBg(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_btr_msgTextBackground)) {
                    barItem.setMsgTextBg(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                }
            }
        }
    }
}
