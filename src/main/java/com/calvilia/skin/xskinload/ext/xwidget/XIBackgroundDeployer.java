/*
 * Applies skin colors and images to views of type XIBackground, one attribute at a time. register
 * creates one instance and passes it to SkinResDeployerFactory for fifteen attribute names, so
 * every registration points to the same object. deploy is called with a view, a SkinAttr holding
 * the attribute name, value type and resource id, and a resource manager. It picks a branch by
 * value type, then checks the view type, then matches the attribute name, and asks the manager for
 * the resource only once a setter has been chosen. Any combination it does not recognise is
 * ignored without error.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.view.View;

import com.calvilia.common.widget.cardview.XIBackground;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

/**
 * 背景更换
 */
public class XIBackgroundDeployer implements ISkinResDeployer {

    /**
     * Creates one instance and passes it for every name; the class has no fields, so sharing it
     * carries nothing from one view to the next.
     */
    public static void register() {
        XIBackgroundDeployer deployer = new XIBackgroundDeployer();

        // The plain background name sets the normal state, and the four names below set the
        // pressed, activated, checked and unenabled states. Each of these five accepts a color,
        // drawable or mipmap value in deploy.
        SkinResDeployerFactory.registerDeployer(XAttrNames.background, deployer);

        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_pressedBackground, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_activatedBackground, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_checkedBackground, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_unEnabledBackground, deployer);

        // The remaining ten names are gradient start and end colors, one pair per state. deploy
        // handles them only when the value type is color, so a drawable or mipmap value under
        // these names changes nothing.
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_backgroundGradientStartColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_backgroundGradientEndColor, deployer);

        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_pressedBackgroundStartColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_pressedBackgroundEndColor, deployer);

        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_checkedBackgroundStartColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_checkedBackgroundEndColor, deployer);

        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_activatedBackgroundStartColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_activatedBackgroundEndColor, deployer);

        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_unEnabledBackgroundStartColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_unEnabledBackgroundEndColor, deployer);
    }

    /**
     * attr must not be null, because its fields are read without a check. A null view, or one that
     * is not an XIBackground, fails every instanceof test and the method does nothing. Example:
     * value type color with attrName background resolves attrValueRefId through getColor and calls
     * setNormalBackgroundColor. The same name with type drawable calls setNormalBackground
     * instead.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager manager) {
        // The literal sits on the left of equals, so a null attrValueTypeName matches no branch
        // instead of throwing.
        if ("color".equals(attr.attrValueTypeName)) {
            if (view instanceof XIBackground) {
                // The name constant is compared first for the same reason. The chain stops at the
                // first match, and a name outside the fifteen falls through without any getColor
                // call.
                if (XAttrNames.background.equals(attr.attrName)) {
                    ((XIBackground) view).setNormalBackgroundColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setPressedBackgroundColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setActivatedBackgroundColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setCheckedBackgroundColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setUnEnabledBackgroundColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_backgroundGradientStartColor.equals(attr.attrName)) {
                    ((XIBackground) view).setBackgroundGradientStartColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_backgroundGradientEndColor.equals(attr.attrName)) {
                    ((XIBackground) view).setBackgroundGradientEndColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedBackgroundStartColor.equals(attr.attrName)) {
                    ((XIBackground) view).setPressedBackgroundGradientStartColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedBackgroundEndColor.equals(attr.attrName)) {
                    ((XIBackground) view).setPressedBackgroundGradientEndColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedBackgroundStartColor.equals(attr.attrName)) {
                    ((XIBackground) view).setCheckedBackgroundGradientStartColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedBackgroundEndColor.equals(attr.attrName)) {
                    ((XIBackground) view).setCheckedBackgroundGradientEndColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedBackgroundStartColor.equals(attr.attrName)) {
                    ((XIBackground) view).setActivatedBackgroundGradientStartColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedBackgroundEndColor.equals(attr.attrName)) {
                    ((XIBackground) view).setActivatedBackgroundGradientEndColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledBackgroundStartColor.equals(attr.attrName)) {
                    ((XIBackground) view).setUnEnabledBackgroundGradientStartColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledBackgroundEndColor.equals(attr.attrName)) {
                    ((XIBackground) view).setUnEnabledBackgroundGradientEndColor(manager.getColor(attr.attrValueRefId));
                }
            }
        } else if ("drawable".equals(attr.attrValueTypeName)) {
            // Only the five state names map to drawable setters; gradient names with this value
            // type reach no setter.
            if (view instanceof XIBackground) {
                if (XAttrNames.background.equals(attr.attrName)) {
                    ((XIBackground) view).setNormalBackground(manager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setPressedBackground(manager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setActivatedBackground(manager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setCheckedBackground(manager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setUnEnabledBackground(manager.getDrawable(attr.attrValueRefId));
                }
            }
        } else if ("mipmap".equals(attr.attrValueTypeName)) {
            // Same five targets as the drawable branch, but the image is loaded through
            // getDrawableForMipmap.
            if (view instanceof XIBackground) {
                // Keeping this list the same as the drawable branch makes a state image behave
                // alike whether the skin stores it under drawable or mipmap.
                if (XAttrNames.background.equals(attr.attrName)) {
                    ((XIBackground) view).setNormalBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setPressedBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setActivatedBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setCheckedBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledBackground.equals(attr.attrName)) {
                    ((XIBackground) view).setUnEnabledBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                }
            }
        }
    }
}
