package com.calvilia.skin.xskinload.ext.xuikit;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;
import com.calvilia.xuikit.toolbar.XToolBarLayout;

/**
 * Applies skin resources to an XToolBarLayout. The setter is chosen by the attribute name and by
 * the resource type (color, drawable or mipmap) that the value refers to.
 */
public class XToolBarLayoutDeployer implements ISkinResDeployer {

    /**
     * Registers one instance under every toolbar attribute name that deploy handles, so the
     * factory can route them here.
     */
    public static void register() {
        // 注册部署器
        XToolBarLayoutDeployer deployer = new XToolBarLayoutDeployer();
        for (String attrName : new String[]{XUikitAttrNames.xp_toolbar_title_textColor,
                XUikitAttrNames.xp_toolbar_backIcon, XUikitAttrNames.xp_toolbar_closeIcon,
                XUikitAttrNames.xp_toolbar_backIcon_background, XUikitAttrNames.xp_toolbar_closeIcon_background,
                XUikitAttrNames.xp_toolbar_backIcon_colorFilter, XUikitAttrNames.xp_toolbar_closeIcon_colorFilter,
                XUikitAttrNames.xp_toolbar_menu_optionIcon, XUikitAttrNames.xp_toolbar_menu_optionIconBackground,
                XUikitAttrNames.xp_toolbar_menu_optionIcon_colorFilter, XUikitAttrNames.xp_toolbar_popupMenuItem_iconColorFilter,
                XUikitAttrNames.xp_toolbar_popupMenuItem_dividerColor, XUikitAttrNames.xp_toolbar_popupMenuItem_textColor,
                XUikitAttrNames.xp_toolbar_popupMenuItem_layoutPressedColor, XUikitAttrNames.xp_toolbar_popupMenu_backgroundColor}) {
            SkinResDeployerFactory.registerDeployer(attrName, deployer);
        }
    }

    @Override
    public void deploy(View view, SkinAttr mSkinAttr, ISkinResourceManager manager) {
        // A null view is skipped quietly, so a skin switch does not fail on it.
        if (view == null) {
            return;
        }
        // Views of any other type are ignored, so this deployer can be handed any view without a
        // cast error.
        if (view instanceof XToolBarLayout) {
            XToolBarLayout mCommonItemView = (XToolBarLayout) view;
            // For colour values, the icon and background slots get a ColorDrawable filled with the
            // colour. The colour-filter, text and popup slots take the raw colour int. The title
            // text colour is applied only through this branch.
            if ("color".equals(mSkinAttr.attrValueTypeName)) {
                if (XUikitAttrNames.xp_toolbar_title_textColor.equals(mSkinAttr.attrName)) {
                    // The reference id is resolved through the manager, so the colour comes from
                    // the active skin rather than the app's own resources.
                    mCommonItemView.setTitleTextColor(manager.getColor(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_backIcon.equals(mSkinAttr.attrName)) {
                    // 返回按钮
                    mCommonItemView.setBackIcon(new ColorDrawable(manager.getColor(mSkinAttr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon.equals(mSkinAttr.attrName)) {
                    // 关闭按钮
                    mCommonItemView.setCloseIcon(new ColorDrawable(manager.getColor(mSkinAttr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_backIcon_background.equals(mSkinAttr.attrName)) {
                    //  返回按钮背景
                    mCommonItemView.setBackIconBackground(new ColorDrawable(manager.getColor(mSkinAttr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon_background.equals(mSkinAttr.attrName)) {
                    //  关闭按钮背景
                    mCommonItemView.setCloseIconBackground(new ColorDrawable(manager.getColor(mSkinAttr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_backIcon_colorFilter.equals(mSkinAttr.attrName)) {
                    //  返回按钮 colorFilter
                    mCommonItemView.setBackIconColorFilter(manager.getColor(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon_colorFilter.equals(mSkinAttr.attrName)) {
                    //  关闭按钮 colorFilter
                    mCommonItemView.setCloseIconColorFilter(manager.getColor(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIcon.equals(mSkinAttr.attrName)) {
                    //  更多按钮
                    mCommonItemView.setOptionDrawable(new ColorDrawable(manager.getColor(mSkinAttr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIconBackground.equals(mSkinAttr.attrName)) {
                    //  更多按钮背景
                    mCommonItemView.setOptionBackground(new ColorDrawable(manager.getColor(mSkinAttr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIcon_colorFilter.equals(mSkinAttr.attrName)) {
                    //  更多按钮 colorFilter
                    mCommonItemView.setOptionColor(manager.getColor(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_popupMenuItem_iconColorFilter.equals(mSkinAttr.attrName)) {
                    //  更多按钮弹窗 item icon 颜色过滤
                    mCommonItemView.setPopupMenuItemIconColorFilter(manager.getColor(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_popupMenuItem_dividerColor.equals(mSkinAttr.attrName)) {
                    //  更多按钮弹窗 item 分割线颜色
                    mCommonItemView.setPopupMenuItemDividerColor(manager.getColor(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_popupMenuItem_textColor.equals(mSkinAttr.attrName)) {
                    //  更多按钮弹窗item文字颜色
                    mCommonItemView.setPopupMenuItemTextColor(manager.getColor(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_popupMenuItem_layoutPressedColor.equals(mSkinAttr.attrName)) {
                    //  更多按钮弹窗item 背景高亮色
                    mCommonItemView.setPopupMenuItemLayoutPressedColor(manager.getColor(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_popupMenu_backgroundColor.equals(mSkinAttr.attrName)) {
                    //  更多按钮弹窗背景色
                    mCommonItemView.setPopupMenuBackgroundColor(manager.getColor(mSkinAttr.attrValueRefId));
                }

            } else if ("drawable".equals(mSkinAttr.attrValueTypeName)) {
                // Drawable values cover only the icon and background slots. Colour-filter, text
                // and popup attributes with a drawable type leave the view unchanged.
                if (XUikitAttrNames.xp_toolbar_backIcon.equals(mSkinAttr.attrName)) {
                    // 返回按钮
                    mCommonItemView.setBackIcon(manager.getDrawable(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon.equals(mSkinAttr.attrName)) {
                    // 关闭按钮
                    mCommonItemView.setCloseIcon(manager.getDrawable(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_backIcon_background.equals(mSkinAttr.attrName)) {
                    //  返回按钮背景
                    mCommonItemView.setBackIconBackground(manager.getDrawable(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon_background.equals(mSkinAttr.attrName)) {
                    //  关闭按钮背景
                    mCommonItemView.setCloseIconBackground(manager.getDrawable(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIcon.equals(mSkinAttr.attrName)) {
                    //  更多按钮
                    mCommonItemView.setOptionDrawable(manager.getDrawable(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIconBackground.equals(mSkinAttr.attrName)) {
                    //  更多按钮背景
                    mCommonItemView.setOptionBackground(manager.getDrawable(mSkinAttr.attrValueRefId));
                }
            } else if ("mipmap".equals(mSkinAttr.attrValueTypeName)) {
                // Mipmap values fill the same slots as drawable values but are loaded through
                // getDrawableForMapmip. Any other type name leaves the view unchanged.
                if (XUikitAttrNames.xp_toolbar_backIcon.equals(mSkinAttr.attrName)) {
                    // 返回按钮
                    mCommonItemView.setBackIcon(manager.getDrawableForMapmip(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon.equals(mSkinAttr.attrName)) {
                    // 关闭按钮
                    mCommonItemView.setCloseIcon(manager.getDrawableForMapmip(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_backIcon_background.equals(mSkinAttr.attrName)) {
                    //  返回按钮背景
                    mCommonItemView.setBackIconBackground(manager.getDrawableForMapmip(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon_background.equals(mSkinAttr.attrName)) {
                    //  关闭按钮背景
                    mCommonItemView.setCloseIconBackground(manager.getDrawableForMapmip(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIcon.equals(mSkinAttr.attrName)) {
                    //  更多按钮
                    mCommonItemView.setOptionDrawable(manager.getDrawableForMapmip(mSkinAttr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIconBackground.equals(mSkinAttr.attrName)) {
                    //  更多按钮背景
                    mCommonItemView.setOptionBackground(manager.getDrawableForMapmip(mSkinAttr.attrValueRefId));
                }
            }
        }
    }
}
