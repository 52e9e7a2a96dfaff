package com.calvilia.common.widget.cardview;

import com.calvilia.common.widget.utils.XCardHelper;

/**
 * A card: rounded corners that clip the content, a shadow, a border (solid or gradient), a divider
 * on each side and a colour outside the corners; every setter goes to its XCardHelper.
 * In updateXxxDivider(start, end, thickness, color) a -1 keeps the current value.
 */
public interface XILayout {
    XCardHelper getCardHelper();

    default void setShadowColor(int color) { getCardHelper().setShadowColor(color); }

    default void setBorderColor(int color) { getCardHelper().setBorderColor(color); }

    default void setBorderGradientStartColor(int color) { getCardHelper().setBorderGradientStartColor(color); }

    default void setBorderGradientEndColor(int color) { getCardHelper().setBorderGradientEndColor(color); }

    default void setOuterNormalColor(int color) { getCardHelper().setOuterNormalColor(color); }

    default void updateTopDivider(int start, int end, int thickness, int color) { getCardHelper().updateDivider(XCardHelper.TOP, start, end, thickness, color); }

    default void updateBottomDivider(int start, int end, int thickness, int color) { getCardHelper().updateDivider(XCardHelper.BOTTOM, start, end, thickness, color); }

    default void updateLeftDivider(int start, int end, int thickness, int color) { getCardHelper().updateDivider(XCardHelper.LEFT, start, end, thickness, color); }

    default void updateRightDivider(int start, int end, int thickness, int color) { getCardHelper().updateDivider(XCardHelper.RIGHT, start, end, thickness, color); }
}
