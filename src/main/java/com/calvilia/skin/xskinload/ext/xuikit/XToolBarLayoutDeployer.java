/*
 * Applies skin colors and images to XToolBarLayout views for the skin engine. register() binds one
 * shared instance to fifteen toolbar attribute names in SkinResDeployerFactory, and the engine
 * then calls deploy with a view, one SkinAttr and a resource manager. deploy branches first on the
 * value type name ("color", "drawable" or "mipmap") and then on the attribute name. It resolves
 * attrValueRefId through the manager and passes the result to the matching toolbar setter. A color
 * value can skin all fifteen names, while drawable and mipmap values reach only the six icon and
 * background slots.
 */
package com.calvilia.skin.xskinload.ext.xuikit;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;
import com.calvilia.xuikit.toolbar.XToolBarLayout;

/**
 * Holds no state, so the single instance built in register can serve every toolbar view and
 * attribute.
 */
public class XToolBarLayoutDeployer implements ISkinResDeployer {

    /**
     * Registers one instance under every toolbar attribute name that deploy handles, so the
     * factory can route them here.
     */
    public static void register() {
        // 注册部署器
        XToolBarLayoutDeployer deployer = new XToolBarLayoutDeployer();
        // Each name in this array must also have a branch in deploy to have any effect, and a
        // branch in deploy is only reached if its name is registered here.
        for (String attrName : new String[]{XUikitAttrNames.xp_toolbar_title_textColor,
                XUikitAttrNames.xp_toolbar_backIcon, XUikitAttrNames.xp_toolbar_closeIcon,
                XUikitAttrNames.xp_toolbar_backIcon_background, XUikitAttrNames.xp_toolbar_closeIcon_background,
                XUikitAttrNames.xp_toolbar_backIcon_colorFilter, XUikitAttrNames.xp_toolbar_closeIcon_colorFilter,
                XUikitAttrNames.xp_toolbar_menu_optionIcon, XUikitAttrNames.xp_toolbar_menu_optionIconBackground,
                XUikitAttrNames.xp_toolbar_menu_optionIcon_colorFilter, XUikitAttrNames.xp_toolbar_popupMenuItem_iconColorFilter,
                XUikitAttrNames.xp_toolbar_popupMenuItem_dividerColor, XUikitAttrNames.xp_toolbar_popupMenuItem_textColor,
                XUikitAttrNames.xp_toolbar_popupMenuItem_layoutPressedColor, XUikitAttrNames.xp_toolbar_popupMenu_backgroundColor}) {
            // The factory is keyed by the attribute name string, so all fifteen keys map to this
            // same deployer object.
            SkinResDeployerFactory.registerDeployer(attrName, deployer);
        }
    }

    /**
     * Only XToolBarLayout views are changed. For other view types, unknown names and unknown type
     * names the call returns without doing anything.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager manager) {
        // A null view returns early. attr and manager are used without a null check.
        if (view == null) {
            return;
        }
        // The instanceof test keeps the cast below from failing when a toolbar attribute name was
        // collected on some other view class.
        if (view instanceof XToolBarLayout) {
            XToolBarLayout toolBarLayout = (XToolBarLayout) view;
            // The string literal is the receiver of equals, so a null attrValueTypeName matches no
            // branch instead of throwing.
            if ("color".equals(attr.attrValueTypeName)) {
                // The title text color and all color-filter and popup-menu names are read only
                // here. A drawable or mipmap value for them is ignored.
                if (XUikitAttrNames.xp_toolbar_title_textColor.equals(attr.attrName)) {
                    // Setters that take a Drawable get the color wrapped in a new ColorDrawable.
                    // For example, a color resource for xp_toolbar_backIcon makes the back icon a
                    // solid block of that color. Setters that take an int get the color directly.
                    toolBarLayout.setTitleTextColor(manager.getColor(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_backIcon.equals(attr.attrName)) {
                    // 返回按钮
                    toolBarLayout.setBackIcon(new ColorDrawable(manager.getColor(attr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon.equals(attr.attrName)) {
                    // 关闭按钮
                    toolBarLayout.setCloseIcon(new ColorDrawable(manager.getColor(attr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_backIcon_background.equals(attr.attrName)) {
                    //  返回按钮背景
                    toolBarLayout.setBackIconBackground(new ColorDrawable(manager.getColor(attr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon_background.equals(attr.attrName)) {
                    //  关闭按钮背景
                    toolBarLayout.setCloseIconBackground(new ColorDrawable(manager.getColor(attr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_backIcon_colorFilter.equals(attr.attrName)) {
                    //  返回按钮 colorFilter
                    toolBarLayout.setBackIconColorFilter(manager.getColor(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon_colorFilter.equals(attr.attrName)) {
                    //  关闭按钮 colorFilter
                    toolBarLayout.setCloseIconColorFilter(manager.getColor(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIcon.equals(attr.attrName)) {
                    //  更多按钮
                    toolBarLayout.setOptionDrawable(new ColorDrawable(manager.getColor(attr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIconBackground.equals(attr.attrName)) {
                    //  更多按钮背景
                    toolBarLayout.setOptionBackground(new ColorDrawable(manager.getColor(attr.attrValueRefId)));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIcon_colorFilter.equals(attr.attrName)) {
                    //  更多按钮 colorFilter
                    toolBarLayout.setOptionColor(manager.getColor(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_popupMenuItem_iconColorFilter.equals(attr.attrName)) {
                    //  更多按钮弹窗 item icon 颜色过滤
                    toolBarLayout.setPopupMenuItemIconColorFilter(manager.getColor(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_popupMenuItem_dividerColor.equals(attr.attrName)) {
                    //  更多按钮弹窗 item 分割线颜色
                    toolBarLayout.setPopupMenuItemDividerColor(manager.getColor(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_popupMenuItem_textColor.equals(attr.attrName)) {
                    //  更多按钮弹窗item文字颜色
                    toolBarLayout.setPopupMenuItemTextColor(manager.getColor(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_popupMenuItem_layoutPressedColor.equals(attr.attrName)) {
                    //  更多按钮弹窗item 背景高亮色
                    toolBarLayout.setPopupMenuItemLayoutPressedColor(manager.getColor(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_popupMenu_backgroundColor.equals(attr.attrName)) {
                    //  更多按钮弹窗背景色
                    toolBarLayout.setPopupMenuBackgroundColor(manager.getColor(attr.attrValueRefId));
                }

            } else if ("drawable".equals(attr.attrValueTypeName)) {
                // Here attrValueRefId is resolved with getDrawable. The six names below are the
                // same slots that the color branch fills with a ColorDrawable.
                if (XUikitAttrNames.xp_toolbar_backIcon.equals(attr.attrName)) {
                    // 返回按钮
                    toolBarLayout.setBackIcon(manager.getDrawable(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon.equals(attr.attrName)) {
                    // 关闭按钮
                    toolBarLayout.setCloseIcon(manager.getDrawable(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_backIcon_background.equals(attr.attrName)) {
                    //  返回按钮背景
                    toolBarLayout.setBackIconBackground(manager.getDrawable(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon_background.equals(attr.attrName)) {
                    //  关闭按钮背景
                    toolBarLayout.setCloseIconBackground(manager.getDrawable(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIcon.equals(attr.attrName)) {
                    //  更多按钮
                    toolBarLayout.setOptionDrawable(manager.getDrawable(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIconBackground.equals(attr.attrName)) {
                    //  更多按钮背景
                    toolBarLayout.setOptionBackground(manager.getDrawable(attr.attrValueRefId));
                }
            } else if ("mipmap".equals(attr.attrValueTypeName)) {
                // Mipmap values fill the same slots as drawable values but are loaded through
                // getDrawableForMipmap. Any other type name leaves the view unchanged.
                if (XUikitAttrNames.xp_toolbar_backIcon.equals(attr.attrName)) {
                    // 返回按钮
                    toolBarLayout.setBackIcon(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon.equals(attr.attrName)) {
                    // 关闭按钮
                    toolBarLayout.setCloseIcon(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_backIcon_background.equals(attr.attrName)) {
                    //  返回按钮背景
                    toolBarLayout.setBackIconBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_closeIcon_background.equals(attr.attrName)) {
                    //  关闭按钮背景
                    toolBarLayout.setCloseIconBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIcon.equals(attr.attrName)) {
                    //  更多按钮
                    toolBarLayout.setOptionDrawable(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XUikitAttrNames.xp_toolbar_menu_optionIconBackground.equals(attr.attrName)) {
                    //  更多按钮背景
                    toolBarLayout.setOptionBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                }
            }
        }
    }
}
