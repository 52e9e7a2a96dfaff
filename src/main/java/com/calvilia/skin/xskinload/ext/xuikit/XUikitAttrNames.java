/*
 * Declares the attribute-name strings that xuikit deployers register under and compare against
 * SkinAttr.attrName. Each constant's value is exactly its own field name, so one string serves
 * both as the factory routing key and as the name matched inside deploy. As interface fields they
 * are implicitly public static final.
 */
package com.calvilia.skin.xskinload.ext.xuikit;

/**
 * Renaming a value here changes the key that deployers register under, so deploy methods comparing
 * against the old string would stop matching.
 */
public interface XUikitAttrNames {
    /**
     * Paired with the LineIndicatorDeployer registered in XUikitAttrsRegister.init.
     */
    String xp_indicator_color = "xp_indicator_color";
    String xp_indicator_background_color = "xp_indicator_background_color";

    /**
     * The same string, like xp_shadowColor below, is also declared in XAttrNames, so both
     * constants name one factory key.
     */
    String xp_backgroundColor = "xp_backgroundColor";
    String xp_shadowColor = "xp_shadowColor";

    /**
     * The section group pairs each image name with a color-filter name, and each background with a
     * start and an end color.
     */
    String xp_section_moreIcon = "xp_section_moreIcon";
    String xp_section_moreIconColorFilter = "xp_section_moreIconColorFilter";
    String xp_section_moreTextColor = "xp_section_moreTextColor";
    String xp_section_moreIconBgColor = "xp_section_moreIconBgColor";
    String xp_section_moreIconBgStartColor = "xp_section_moreIconBgStartColor";
    String xp_section_moreIconBgEndColor = "xp_section_moreIconBgEndColor";
    String xp_section_titleIcon = "xp_section_titleIcon";
    String xp_section_titleIconColorFilter = "xp_section_titleIconColorFilter";
    String xp_section_titleTextColor = "xp_section_titleTextColor";
    String xp_section_titleIconBgColor = "xp_section_titleIconBgColor";
    String xp_section_titleIconBgStartColor = "xp_section_titleIconBgStartColor";
    String xp_section_titleIconBgEndColor = "xp_section_titleIconBgEndColor";

    /**
     * The item-view names follow the same pattern: an image, its color filter and text colors.
     */
    String xp_itemview_icon = "xp_itemview_icon";
    String xp_itemview_icon_colorFilter = "xp_itemview_icon_colorFilter";
    String xp_itemview_title_textColor = "xp_itemview_title_textColor";
    String xp_itemview_subtext_textColor = "xp_itemview_subtext_textColor";
    String xp_itemview_arrow = "xp_itemview_arrow";
    String xp_itemview_arrow_colorFilter = "xp_itemview_arrow_colorFilter";
    // 底部栏
    String xp_btr_textNormalColor = "xp_btr_textNormalColor";
    /**
     * Selected and normal states have separate keys for text, icon color and icon image.
     */
    String xp_btr_textSelectedColor = "xp_btr_textSelectedColor";
    String xp_btr_iconNormalColor = "xp_btr_iconNormalColor";
    String xp_btr_iconSelectedColor = "xp_btr_iconSelectedColor";
    String xp_btr_unreadTextColor = "xp_btr_unreadTextColor";
    String xp_btr_msgTextColor = "xp_btr_msgTextColor";
    String xp_btr_unreadTextBackground = "xp_btr_unreadTextBackground";
    String xp_btr_msgTextBackground = "xp_btr_msgTextBackground";
    String xp_btr_notifyPointBackgroundColor = "xp_btr_notifyPointBackgroundColor";
    String xp_btr_iconNormal = "xp_btr_iconNormal";
    String xp_btr_iconSelected = "xp_btr_iconSelected";
    String xp_btr_textColor = "xp_btr_textColor";
    // 侧边栏
    String xp_sidebar_text_color = "xp_sidebar_text_color";
    // 头部弧形面板
    String xp_arc_startColor = "xp_arc_startColor";
    String xp_arc_endColor = "xp_arc_endColor";


    // 切换器背景色--关闭状态
    String xp_itemview_switcher_bgColor_switchOff = "xp_itemview_switcher_bgColor_switchOff";
    // 切换器背景色--打开状态
    String xp_itemview_switcher_bgColor_switchOn = "xp_itemview_switcher_bgColor_switchOn";
    // 切换器图标色
    String xp_itemview_switcher_iconColor_switch = "xp_itemview_switcher_iconColor_switch";
    /**
     * From here on, these are the fifteen names that XToolBarLayoutDeployer.register binds. Adding
     * a toolbar name here has no effect until it is added to that array and to deploy.
     */
    String xp_toolbar_title_textColor = "xp_toolbar_title_textColor";
    String xp_toolbar_backIcon = "xp_toolbar_backIcon";
    String xp_toolbar_closeIcon = "xp_toolbar_closeIcon";
    String xp_toolbar_backIcon_background = "xp_toolbar_backIcon_background";
    String xp_toolbar_closeIcon_background = "xp_toolbar_closeIcon_background";
    String xp_toolbar_backIcon_colorFilter = "xp_toolbar_backIcon_colorFilter";
    String xp_toolbar_closeIcon_colorFilter = "xp_toolbar_closeIcon_colorFilter";

    /**
     * The option-menu trio covers the icon image, its background and a color filter.
     */
    String xp_toolbar_menu_optionIcon = "xp_toolbar_menu_optionIcon";
    String xp_toolbar_menu_optionIconBackground = "xp_toolbar_menu_optionIconBackground";
    String xp_toolbar_menu_optionIcon_colorFilter = "xp_toolbar_menu_optionIcon_colorFilter";

    /**
     * Popup-menu names are all handled only as color values by XToolBarLayoutDeployer.
     */
    String xp_toolbar_popupMenuItem_iconColorFilter = "xp_toolbar_popupMenuItem_iconColorFilter";
    String xp_toolbar_popupMenuItem_dividerColor = "xp_toolbar_popupMenuItem_dividerColor";
    String xp_toolbar_popupMenuItem_textColor = "xp_toolbar_popupMenuItem_textColor";
    String xp_toolbar_popupMenuItem_layoutPressedColor = "xp_toolbar_popupMenuItem_layoutPressedColor";
    String xp_toolbar_popupMenu_backgroundColor = "xp_toolbar_popupMenu_backgroundColor";


}
