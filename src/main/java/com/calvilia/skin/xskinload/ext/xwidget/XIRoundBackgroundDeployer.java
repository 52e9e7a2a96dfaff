/*
 * Applies skin colors and images to views of type XIRoundBackground. register maps twenty
 * attribute names to one shared instance in SkinResDeployerFactory: the fifteen background names
 * that XIBackgroundDeployer also registers, plus five state border colors. deploy, called per view
 * and attribute, branches on the value type, then checks that the view is an XIRoundBackground,
 * then matches the attribute name. Only then does it resolve the resource through the manager for
 * the chosen setter. Combinations it does not cover, including a view of another type, leave the
 * view unchanged.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.view.View;

import com.calvilia.common.widget.cardview.XIRoundBackground;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

/**
 * 圆角背景更换
 */
public class XIRoundBackgroundDeployer implements ISkinResDeployer {

    /**
     * Several names here are also registered by XIBackgroundDeployer, and xp_borderColor by
     * XILayoutResDeployer. How a name registered twice is resolved is not decided in this class,
     * so check SkinResDeployerFactory before relying on both.
     */
    public static void register() {
        XIRoundBackgroundDeployer deployer = new XIRoundBackgroundDeployer();

        // This is the normal-state name. Like the four state names below it, it accepts color,
        // drawable or mipmap values in deploy.
        SkinResDeployerFactory.registerDeployer(XAttrNames.background, deployer);

        // These are the pressed, activated, checked and unenabled states; each name selects the
        // matching state setter in deploy.
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_pressedBackground, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_activatedBackground, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_checkedBackground, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_unEnabledBackground, deployer);

        // These are gradient start and end pairs for the normal state and each of the four other
        // states. deploy applies them only for color values.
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

        // 边框颜色
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_borderColor, deployer);
        // These border names, like xp_borderColor above, are handled only in the color branch, one
        // setter per state. A drawable or mipmap value under them is dropped.
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_activatedBorderColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_checkedBorderColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_pressedBorderColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_unEnabledBorderColor, deployer);

    }

    /**
     * attr must be non-null, since its fields are read unchecked; a null view fails instanceof and
     * nothing happens. Example: type color with attrName xp_pressedBorderColor resolves
     * attrValueRefId with getColor and calls setPressedBorderColor. The same name with type
     * drawable matches no branch and returns without any manager call.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager manager) {
        // Putting the literal first makes a null type name match nothing instead of throwing.
        if ("color".equals(attr.attrValueTypeName)) {
            // The type check sits inside each value-type branch, so a view that is not an
            // XIRoundBackground never triggers a manager call.
            if (view instanceof XIRoundBackground) {
                // One else-if chain covers all twenty names, background colors first and border
                // colors last. The first match wins, and getColor runs only for the matched name.
                if (XAttrNames.background.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setNormalBackgroundColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setPressedBackgroundColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setActivatedBackgroundColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setCheckedBackgroundColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setUnEnabledBackgroundColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_backgroundGradientStartColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setBackgroundGradientStartColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_backgroundGradientEndColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setBackgroundGradientEndColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedBackgroundStartColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setPressedBackgroundGradientStartColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedBackgroundEndColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setPressedBackgroundGradientEndColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedBackgroundStartColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setCheckedBackgroundGradientStartColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedBackgroundEndColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setCheckedBackgroundGradientEndColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedBackgroundStartColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setActivatedBackgroundGradientStartColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedBackgroundEndColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setActivatedBackgroundGradientEndColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledBackgroundStartColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setUnEnabledBackgroundGradientStartColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledBackgroundEndColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setUnEnabledBackgroundGradientEndColor(manager.getColor(attr.attrValueRefId));
                }


                // 边框
                else if (XAttrNames.xp_borderColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setBorderColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedBorderColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setActivatedBorderColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedBorderColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setCheckedBorderColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedBorderColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setPressedBorderColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledBorderColor.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setUnEnabledBorderColor(manager.getColor(attr.attrValueRefId));
                }
            }
        } else if ("drawable".equals(attr.attrValueTypeName)) {
            // Only the five state background names map to drawable setters here.
            if (view instanceof XIRoundBackground) {
                // The setter is chosen before the lookup, so an unmatched name costs no resource
                // load.
                if (XAttrNames.background.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setNormalBackground(manager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setPressedBackground(manager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setActivatedBackground(manager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setCheckedBackground(manager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setUnEnabledBackground(manager.getDrawable(attr.attrValueRefId));
                }
            }
        } else if ("mipmap".equals(attr.attrValueTypeName)) {
            // Same targets as the drawable branch, loaded through getDrawableForMipmap.
            if (view instanceof XIRoundBackground) {
                // This list matches the drawable branch, so a state image behaves alike whether
                // the skin stores it as drawable or mipmap.
                if (XAttrNames.background.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setNormalBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setPressedBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setActivatedBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setCheckedBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledBackground.equals(attr.attrName)) {
                    ((XIRoundBackground) view).setUnEnabledBackground(manager.getDrawableForMipmap(attr.attrValueRefId));
                }
            }
        }
    }
}
