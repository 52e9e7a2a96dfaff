/*
 * Applies skin resources to CommonSection headers. register() shares one deployer across twelve
 * section attribute names in SkinResDeployerFactory, and deploy() maps each SkinAttr onto a
 * CommonSection setter, branching first on resource type and then on attribute name. The title and
 * more icons accept color, drawable or mipmap values. Their color filters, text colors and icon
 * background colors accept only color values.
 */
package com.calvilia.skin.xskinload.ext.xuikit;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;
import com.calvilia.xuikit.cells.CommonSection;

public class CommonSectionDeployer implements ISkinResDeployer {
    /**
     * No fields are kept, so the single instance can serve each registration.
     */
    public static void register() {
        CommonSectionDeployer deployer = new CommonSectionDeployer();
        //  mTitleIcon,  mMoreIcon ,mTitleView, mMoreView
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_titleIcon, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_moreIcon, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_moreIconColorFilter, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_titleIconColorFilter, deployer);
        // mTitleIconBg,  mMoreIconBg
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_titleIconBgColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_moreIconBgColor, deployer);

        // Start and end colors are registered separately from the single background colors above,
        // and deploy sends each to its own setter, so each arrives in its own call.
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_titleIconBgStartColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_titleIconBgEndColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_moreIconBgEndColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_moreIconBgStartColor, deployer);

        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_titleTextColor, deployer);
        SkinResDeployerFactory.registerDeployer(XUikitAttrNames.xp_section_moreTextColor, deployer);
    }

    /**
     * Each value is resolved from attr.attrValueRefId through skinResourceManager when the call
     * runs. A view that is not a CommonSection, a type other than color, drawable or mipmap, or an
     * unmatched name returns without change.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        // A null view is ignored. attr is read directly, so it must not be null.
        if (view == null)
            return;
        if (view instanceof CommonSection) {
            CommonSection section = (CommonSection) view;
            // A null type name matches none of the literals, since TextUtils.equals treats null as
            // equal only to null. Under color, the two icons get a ColorDrawable and the other
            // names get the raw color int.
            if (TextUtils.equals(attr.attrValueTypeName, "color")) { // 颜色值
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_titleIcon)) {
                    // Example: titleIcon typed color replaces the title icon with a solid block of
                    // that color, whereas titleIconColorFilter passes the color int to
                    // setTitleIconColorFilter without creating a Drawable.
                    section.setTitleIcon(new ColorDrawable(skinResourceManager.getColor(attr.attrValueRefId)));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_moreIcon)) {
                    section.setMoreIcon(new ColorDrawable(skinResourceManager.getColor(attr.attrValueRefId)));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_titleIconColorFilter)) {
                    section.setTitleIconColorFilter(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_moreIconColorFilter)) {
                    section.setMoreIconColorFilter(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_titleTextColor)) {
                    section.setTitleTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_moreTextColor)) {
                    section.setMoreTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_titleIconBgColor)) {
                    // The icon background can be given here as one color, or as start and end
                    // colors in the four branches that follow; each name maps to exactly one
                    // setter.
                    section.setTitleIconBackgroundColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_moreIconBgColor)) {
                    section.setMoreIconBackgroundColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_titleIconBgStartColor)) {
                    section.setTitleIconBackgroundStartColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_titleIconBgEndColor)) {
                    section.setTitleIconBackgroundEndColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_moreIconBgStartColor)) {
                    section.setMoreIconBackgroundStartColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_moreIconBgEndColor)) {
                    section.setMoreIconBackgroundEndColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            } else if (TextUtils.equals(attr.attrValueTypeName, "drawable")) { // 背景
                // Only the two icons have image forms; any color-only name typed drawable is
                // ignored.
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_titleIcon)) {
                    section.setTitleIcon(skinResourceManager.getDrawable(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_moreIcon)) {
                    section.setMoreIcon(skinResourceManager.getDrawable(attr.attrValueRefId));
                }
            } else if (TextUtils.equals(attr.attrValueTypeName, "mipmap")) { // 背景
                // These are the same two icons as the drawable branch, looked up through
                // getDrawableForMipmap.
                if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_titleIcon)) {
                    section.setTitleIcon(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (TextUtils.equals(attr.attrName, XUikitAttrNames.xp_section_moreIcon)) {
                    section.setMoreIcon(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                }
            }
        }
    }
}
