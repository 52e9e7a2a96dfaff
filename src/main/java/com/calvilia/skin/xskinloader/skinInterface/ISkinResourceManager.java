package com.calvilia.skin.xskinloader.skinInterface;

import android.graphics.drawable.Drawable;

/**
 * The current skin's values, asked for by the app's own resource ids.
 */
public interface ISkinResourceManager {
    int getColor(int resId);

    Drawable getDrawable(int resId);

    /** The drawable of the mipmap resource resId. */
    Drawable getDrawableForMipmap(int resId);
}
