package com.calvilia.skin.xskinloader.skinInterface;

import android.view.View;

import com.calvilia.skin.xskinloader.entity.SkinAttr;

/**
 * Applies one skinned attribute to a view, taking the values from the resource manager.
 */
public interface ISkinResDeployer {
    void deploy(View view, SkinAttr attr, ISkinResourceManager manager);
}
