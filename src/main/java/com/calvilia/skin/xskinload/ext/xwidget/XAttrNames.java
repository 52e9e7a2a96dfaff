/*
 * Lists the attribute names that xwidget deployers register under and compare against
 * SkinAttr.attrName. Each constant's value equals its field name. Entries without the xp_ prefix
 * carry the same names as Android's framework view attributes. The xp_ entries are custom
 * attributes of the common widgets. The strings are the keys in SkinResDeployerFactory, so a value
 * declared both here and in XUikitAttrNames names one shared key.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

/**
 * Interface fields are implicitly public static final, which lets the constants work in equals
 * checks and registerDeployer calls without an instance.
 */
public interface XAttrNames {
    // 背景
    String background = "background";
    // 文字颜色
    String textColor = "textColor";
    /**
     * src has no companion constant here. Tint handling for images is keyed by tint below.
     */
    String src = "src";
    // 视图染色
    String tint = "tint";

    /**
     * The checkbox and shine-button colors are grouped by state: unchecked, checked, tick and
     * stroke.
     */
    String xp_textColor = "xp_textColor";
    String xp_cbox_color_unchecked = "xp_cbox_color_unchecked";
    String xp_cbox_color_tick = "xp_cbox_color_tick";
    String xp_shine_checked_color = "xp_shine_checked_color";
    String xp_cbox_color_checked = "xp_cbox_color_checked";
    String xp_cbox_color_unchecked_stroke = "xp_cbox_color_unchecked_stroke";
    String xp_shine_normal_color = "xp_shine_normal_color";
    String xp_checked_src = "xp_checked_src";

    /**
     * This is the second key that XColorFilterDeployer handles. Unlike tint, it applies only to
     * three specific image view classes.
     */
    String xp_colorFilter = "xp_colorFilter";
    String xp_shine_big_shine_color = "xp_shine_big_shine_color";
    String xp_shine_small_shine_color = "xp_shine_small_shine_color";
    /**
     * Switch-button names distinguish the on/off backgrounds, the thumb states, and drawable
     * variants for the background and thumb.
     */
    String xp_swb_backgroundColor_switchOn = "xp_swb_backgroundColor_switchOn";
    String xp_swb_backgroundColor_switchOff = "xp_swb_backgroundColor_switchOff";
    String xp_swb_thumbColor = "xp_swb_thumbColor";
    String xp_swb_thumbUnEnabledColor = "xp_swb_thumbUnEnabledColor";
    String xp_swb_thumbCheckedColor = "xp_swb_thumbCheckedColor";
    String xp_swb_thumbPressedColor = "xp_swb_thumbPressedColor";
    String xp_swb_backgroundDrawable = "xp_swb_backgroundDrawable";
    String xp_swb_thumbDrawable = "xp_swb_thumbDrawable";

    /**
     * Same name as the framework hint-color attribute.
     */
    String textColorHint = "textColorHint";

    /**
     * Also declared with the same value in XUikitAttrNames.
     */
    String xp_backgroundColor = "xp_backgroundColor";
    String xp_borderColor = "xp_borderColor";
    String xp_borderErrorColor = "xp_borderErrorColor";
    String xp_borderLoadingColor = "xp_borderLoadingColor";
    /**
     * State colors repeat one pattern of background, border and text for each of pressed, checked,
     * unEnabled and activated.
     */
    String xp_pressedBackground = "xp_pressedBackground";
    String xp_pressedBorderColor = "xp_pressedBorderColor";
    String xp_pressedTextColor = "xp_pressedTextColor";
    String xp_checkedBackground = "xp_checkedBackground";
    String xp_checkedBorderColor = "xp_checkedBorderColor";
    String xp_checkedTextColor = "xp_checkedTextColor";
    String xp_unEnabledBackground = "xp_unEnabledBackground";
    String xp_unEnabledBorderColor = "xp_unEnabledBorderColor";
    String xp_unEnabledTextColor = "xp_unEnabledTextColor";
    String xp_activatedBackground = "xp_activatedBackground";
    String xp_activatedBorderColor = "xp_activatedBorderColor";
    String xp_activatedTextColor = "xp_activatedTextColor";
    String xp_shadowColor = "xp_shadowColor";

    String xp_blockColor = "xp_blockColor";
    String xp_borderNoTextColor = "xp_borderNoTextColor";
    String xp_cursorColor = "xp_cursorColor";
    /**
     * Start/end pairs come as two keys each, one per end of a gradient-named property.
     */
    String xp_borderGradientStartColor = "xp_borderGradientStartColor";
    String xp_borderGradientEndColor = "xp_borderGradientEndColor";
    String xp_pressedBackgroundStartColor = "xp_pressedBackgroundStartColor";
    String xp_pressedBackgroundEndColor = "xp_pressedBackgroundEndColor";

    String xp_progressColor = "xp_progressColor";

    String xp_backgroundGradientStartColor = "xp_backgroundGradientStartColor";
    String xp_backgroundGradientEndColor = "xp_backgroundGradientEndColor";
    String xp_checkedBackgroundStartColor = "xp_checkedBackgroundStartColor";
    String xp_checkedBackgroundEndColor = "xp_checkedBackgroundEndColor";
    String xp_unEnabledBackgroundStartColor = "xp_unEnabledBackgroundStartColor";
    String xp_unEnabledBackgroundEndColor = "xp_unEnabledBackgroundEndColor";
    String xp_activatedBackgroundStartColor = "xp_activatedBackgroundStartColor";
    String xp_activatedBackgroundEndColor = "xp_activatedBackgroundEndColor";
    /**
     * Password-eye and clear-icon names pair each drawable with a separate color-filter key.
     */
    String xp_eyeOpenDrawable = "xp_eyeOpenDrawable";
    String xp_eyeCloseDrawable = "xp_eyeCloseDrawable";
    String xp_eyeIconColorFilter = "xp_eyeIconColorFilter";
    String xp_clearDrawable = "xp_clearDrawable";
    String xp_clearIconColorFilter = "xp_clearIconColorFilter";
    /**
     * There is one divider color key for each of the four sides.
     */
    String xp_topDividerColor = "xp_topDividerColor";
    String xp_bottomDividerColor = "xp_bottomDividerColor";
    String xp_leftDividerColor = "xp_leftDividerColor";
    String xp_rightDividerColor = "xp_rightDividerColor";
    String xp_outerNormalColor = "xp_outerNormalColor";

}
