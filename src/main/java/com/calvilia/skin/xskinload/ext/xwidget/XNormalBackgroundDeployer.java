/*
 * Sets the plain View background from a skin color, drawable or mipmap resource, and registers
 * under the background name only. Views that implement XIBackground or XIRoundBackground are
 * excluded in every branch, so this deployer never changes their background.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.view.View;

import com.calvilia.common.widget.cardview.XIBackground;
import com.calvilia.common.widget.cardview.XIRoundBackground;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

/**
 * 原生的 background 部署器
 */
public class XNormalBackgroundDeployer implements ISkinResDeployer {

    public static void register() {
        SkinResDeployerFactory.registerDeployer(XAttrNames.background, new XNormalBackgroundDeployer());
    }

    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        // The type name chooses the lookup. color goes through getColor to setBackgroundColor;
        // drawable goes through getDrawable and mipmap through getDrawableForMipmap, both to
        // setBackground. Any other type name is ignored.
        if ("color".equals(attr.attrValueTypeName)) {
            // color
            if (XAttrNames.background.equals(attr.attrName) && !(view instanceof XIBackground) && !(view instanceof XIRoundBackground)) {
                view.setBackgroundColor(skinResourceManager.getColor(attr.attrValueRefId));
            }
        } else if ("drawable".equals(attr.attrValueTypeName)) {
            if (XAttrNames.background.equals(attr.attrName) && !(view instanceof XIBackground) && !(view instanceof XIRoundBackground)) {
                if (XAttrNames.background.equals(attr.attrName)) {
                    view.setBackground(skinResourceManager.getDrawable(attr.attrValueRefId));
                }
            }
        } else if ("mipmap".equals(attr.attrValueTypeName)) {
            if (XAttrNames.background.equals(attr.attrName) && !(view instanceof XIBackground) && !(view instanceof XIRoundBackground)) {
                if (XAttrNames.background.equals(attr.attrName)) {
                    view.setBackground(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                }
            }
        }
    }
}
