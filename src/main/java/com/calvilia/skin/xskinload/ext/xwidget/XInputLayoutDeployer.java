/*
 * Applies skin colors and icons to InputLayout views. register binds seven attribute names to one
 * shared instance in SkinResDeployerFactory, and the factory's deployer is then called with a
 * view, the parsed SkinAttr and a resource manager. deploy branches first on the resource type
 * name (color, drawable or mipmap), then on the attribute name. It fetches the value by
 * attrValueRefId through the matching ISkinResourceManager lookup and passes it to an InputLayout
 * setter. Other view types, and type and name pairs with no branch, are left unchanged.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.view.View;

import com.calvilia.common.widget.input.InputLayout;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

public class XInputLayoutDeployer implements ISkinResDeployer {
    /**
     * One instance serves all seven names; it has no fields, so reusing it across views carries no
     * state from one call to the next.
     */
    public static void register() {
        XInputLayoutDeployer deployer = new XInputLayoutDeployer();
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_eyeIconColorFilter, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_clearIconColorFilter, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_eyeOpenDrawable, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_eyeCloseDrawable, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_clearDrawable, deployer);

        // 兼容google原生的 没有修饰的属性
        SkinResDeployerFactory.registerDeployer(XAttrNames.textColor, deployer);
        // textColor and textColorHint are plain names without the xp_ prefix.
        // XTextColorDeployer.register binds the same two names, and XWidgetAttrsRegister.init
        // calls that method before this one.
        SkinResDeployerFactory.registerDeployer(XAttrNames.textColorHint, deployer);
    }

    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        // A null view returns before attr is read, so it never reaches a resource lookup.
        if (view == null) return;
        if ("color".equals(attr.attrValueTypeName)) {
            // color
            if (view instanceof InputLayout) {
                // With type color, textColor and textColorHint set the text and hint colors, and
                // the two ColorFilter names tint the eye and clear icons. An icon drawable name
                // arriving with type color matches none of these branches and does nothing.
                if (XAttrNames.textColor.equals(attr.attrName)) {
                    ((InputLayout) view).setTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.textColorHint.equals(attr.attrName)) {
                    ((InputLayout) view).setHintTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_eyeIconColorFilter.equals(attr.attrName)) {
                    ((InputLayout) view).setEyeIconColorFilter(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_clearIconColorFilter.equals(attr.attrName)) {
                    ((InputLayout) view).setClearIconColorFilter(skinResourceManager.getColor(attr.attrValueRefId));
                }
            }
        } else if ("drawable".equals(attr.attrValueTypeName)) {
            // drawable
            if (view instanceof InputLayout) {
                // The drawable and mipmap branches choose the same three setters and differ only
                // in fetching through getDrawable or getDrawableForMipmap, so a new icon attribute
                // needs a case in both.
                if (XAttrNames.xp_eyeOpenDrawable.equals(attr.attrName)) {
                    ((InputLayout) view).setEyeOpenDrawable(skinResourceManager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_eyeCloseDrawable.equals(attr.attrName)) {
                    ((InputLayout) view).setEyeCloseDrawable(skinResourceManager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_clearDrawable.equals(attr.attrName)) {
                    ((InputLayout) view).setClearDrawable(skinResourceManager.getDrawable(attr.attrValueRefId));
                }
            }
        } else if ("mipmap".equals(attr.attrValueTypeName)) {
            // mipmap
            if (view instanceof InputLayout) {
                if (XAttrNames.xp_eyeOpenDrawable.equals(attr.attrName)) {
                    ((InputLayout) view).setEyeOpenDrawable(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_eyeCloseDrawable.equals(attr.attrName)) {
                    ((InputLayout) view).setEyeCloseDrawable(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_clearDrawable.equals(attr.attrName)) {
                    ((InputLayout) view).setClearDrawable(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                }
            }
        }
    }
}
