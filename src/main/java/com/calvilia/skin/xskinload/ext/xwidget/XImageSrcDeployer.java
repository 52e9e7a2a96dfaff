/*
 * Applies skin images to image views for two attribute names, src and xp_checked_src, both
 * registered in SkinResDeployerFactory to one shared instance. deploy first branches on the value
 * type. A color value is resolved with getColor and wrapped in a new ColorDrawable, while drawable
 * and mipmap values are passed on as drawables directly. Within each branch it tests the view
 * against XCheckBox, then XCheckedImageView, then ImageView, and calls the setter that matches the
 * attribute name.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.calvilia.common.widget.checkbox.XCheckBox;
import com.calvilia.common.widget.view.XCheckedImageView;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

/**
 * 图片资源更换
 */
public class XImageSrcDeployer implements ISkinResDeployer {

    public static void register() {
        XImageSrcDeployer deployer = new XImageSrcDeployer();
        SkinResDeployerFactory.registerDeployer(XAttrNames.src, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_checked_src, deployer);
    }

    /**
     * attr must be non-null. Example: type color with attrName xp_checked_src on an XCheckBox
     * calls setCheckedDrawable with a new ColorDrawable of the resolved color. The same attribute
     * on a plain ImageView matches nothing and is ignored.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager manager) {
        // A null view returns here before any field of attr is read.
        if (view == null) {
            return;
        }
        // A new ColorDrawable is created on each call, so views never share one color drawable
        // from this method.
        if ("color".equals(attr.attrValueTypeName)) {
            // The widget-specific types are tested before ImageView. Because of the else-if chain,
            // a view matching one of them never reaches the generic branch, so its normal and
            // checked images go through its own setters.
            if (view instanceof XCheckBox) {
                if (XAttrNames.src.equals(attr.attrName)) {
                    ((XCheckBox) view).setNormalImageDrawable(new ColorDrawable(manager.getColor(attr.attrValueRefId)));
                } else if (XAttrNames.xp_checked_src.equals(attr.attrName)) {
                    ((XCheckBox) view).setCheckedDrawable(new ColorDrawable(manager.getColor(attr.attrValueRefId)));
                }
            } else if (view instanceof XCheckedImageView) {
                if (XAttrNames.src.equals(attr.attrName)) {
                    ((XCheckedImageView) view).setNormalImageDrawable(new ColorDrawable(manager.getColor(attr.attrValueRefId)));
                } else if (XAttrNames.xp_checked_src.equals(attr.attrName)) {
                    ((XCheckedImageView) view).setCheckedDrawable(new ColorDrawable(manager.getColor(attr.attrValueRefId)));
                }
            } else if (view instanceof ImageView) {
                // A plain ImageView has one image, so only src applies; xp_checked_src has no
                // target here.
                if (XAttrNames.src.equals(attr.attrName)) {
                    ((ImageView) view).setImageDrawable(new ColorDrawable(manager.getColor(attr.attrValueRefId)));
                }
            }
        } else if ("drawable".equals(attr.attrValueTypeName)) {
            // Same dispatch as the color branch, but the manager's drawable is passed as is
            // instead of wrapping a color.
            if (view instanceof XCheckBox) {
                if (XAttrNames.src.equals(attr.attrName)) {
                    ((XCheckBox) view).setNormalImageDrawable(manager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_checked_src.equals(attr.attrName)) {
                    ((XCheckBox) view).setCheckedDrawable(manager.getDrawable(attr.attrValueRefId));
                }
            } else if (view instanceof XCheckedImageView) {
                if (XAttrNames.src.equals(attr.attrName)) {
                    ((XCheckedImageView) view).setNormalImageDrawable(manager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_checked_src.equals(attr.attrName)) {
                    ((XCheckedImageView) view).setCheckedDrawable(manager.getDrawable(attr.attrValueRefId));
                }
            } else if (view instanceof ImageView) {
                if (XAttrNames.src.equals(attr.attrName)) {
                    ((ImageView) view).setImageDrawable(manager.getDrawable(attr.attrValueRefId));
                }
            }
        } else if ("mipmap".equals(attr.attrValueTypeName)) {
            // Same dispatch as the drawable branch, with the image loaded through
            // getDrawableForMipmap.
            if (view instanceof XCheckBox) {
                if (XAttrNames.src.equals(attr.attrName)) {
                    ((XCheckBox) view).setNormalImageDrawable(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_checked_src.equals(attr.attrName)) {
                    ((XCheckBox) view).setCheckedDrawable(manager.getDrawableForMipmap(attr.attrValueRefId));
                }
            } else if (view instanceof XCheckedImageView) {
                if (XAttrNames.src.equals(attr.attrName)) {
                    ((XCheckedImageView) view).setNormalImageDrawable(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_checked_src.equals(attr.attrName)) {
                    ((XCheckedImageView) view).setCheckedDrawable(manager.getDrawableForMipmap(attr.attrValueRefId));
                }
            } else if (view instanceof ImageView) {
                if (XAttrNames.src.equals(attr.attrName)) {
                    ((ImageView) view).setImageDrawable(manager.getDrawableForMipmap(attr.attrValueRefId));
                }
            }
        }
    }
}
