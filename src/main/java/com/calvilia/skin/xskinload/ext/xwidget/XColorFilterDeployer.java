/*
 * Applies color filters to image views during skinning, for two attribute names bound in register:
 * xp_colorFilter and tint. deploy acts only on color-typed values and resolves them through the
 * manager. xp_colorFilter goes to the first matching class among XImageView, XRoundImageView and
 * XCircleImageView. tint goes to any ImageView through ImageView.setColorFilter(int).
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.view.View;
import android.widget.ImageView;

import com.calvilia.common.widget.roundview.XCircleImageView;
import com.calvilia.common.widget.roundview.XRoundImageView;
import com.calvilia.common.widget.view.XImageView;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

public class XColorFilterDeployer implements ISkinResDeployer {

    // 注册
    public static void register() {
        // A single stateless instance serves both keys.
        XColorFilterDeployer deployer = new XColorFilterDeployer();
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_colorFilter, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.tint, deployer);
    }

    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager manager) {
        if (view == null) {
            return;
        }
        // Drawable and mipmap values for these names are ignored, as are null type names.
        if ("color".equals(attr.attrValueTypeName)) {
            if (XAttrNames.xp_colorFilter.equals(attr.attrName)) {
                // The checks run in this order, and only the first match is applied. XImageView
                // gets setColorFilterOverride, not setColorFilter.
                if (view instanceof XImageView) {
                    ((XImageView) view).setColorFilterOverride(manager.getColor(attr.attrValueRefId));
                } else if (view instanceof XRoundImageView) {
                    ((XRoundImageView) view).setColorFilter(manager.getColor(attr.attrValueRefId));
                } else if (view instanceof XCircleImageView) {
                    ((XCircleImageView) view).setColorFilter(manager.getColor(attr.attrValueRefId));
                }
            } else if (XAttrNames.tint.equals(attr.attrName)) {
                // Any ImageView subclass qualifies, so tint reaches more views than
                // xp_colorFilter. The framework's int overload of setColorFilter uses SRC_ATOP
                // blending.
                if (view instanceof ImageView) {
                    ((ImageView) view).setColorFilter(manager.getColor(attr.attrValueRefId));
                }
            }
        }

    }

}
