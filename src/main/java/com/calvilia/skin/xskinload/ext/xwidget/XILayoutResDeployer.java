/*
 * Applies skin colors to XILayout views. register maps nine attribute names to one shared instance
 * in SkinResDeployerFactory. deploy, called per view and attribute, resolves the color through the
 * manager and hands it to the matching XILayout setter or divider update. Only values typed color
 * are handled, so any other type, a view that is not an XILayout, or an unknown name leaves the
 * view untouched.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.view.View;

import com.calvilia.common.widget.cardview.XILayout;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

/**
 * 扩展
 */
public class XILayoutResDeployer implements ISkinResDeployer {

    /**
     * One instance, with no fields, serves all nine names.
     */
    public static void register() {
        XILayoutResDeployer deployer = new XILayoutResDeployer();
        // xp_borderColor is also registered by XIRoundBackgroundDeployer; each of the two acts
        // only on its own view type.
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_shadowColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_borderColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_borderGradientStartColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_borderGradientEndColor, deployer);

        // 四个方向的划分线
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_bottomDividerColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_topDividerColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_leftDividerColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_rightDividerColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_outerNormalColor, deployer);

    }

    /**
     * attr must not be null; a null view fails the instanceof test and is ignored. Example: type
     * color with attrName xp_topDividerColor calls updateTopDivider with -1, -1, -1 and the
     * resolved color.
     */
    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager manager) {
        if ("color".equals(attr.attrValueTypeName)) {
            if (view instanceof XILayout) {
                // The four divider names call update methods rather than setters. The three
                // leading arguments are fixed at -1, and only the last one comes from the skin.
                if (XAttrNames.xp_shadowColor.equals(attr.attrName)) {
                    ((XILayout) view).setShadowColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_borderColor.equals(attr.attrName)) {
                    ((XILayout) view).setBorderColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_borderGradientStartColor.equals(attr.attrName)) {
                    ((XILayout) view).setBorderGradientStartColor(manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_borderGradientEndColor.equals(attr.attrName)) {
                    ((XILayout) view).setBorderGradientEndColor(manager.getColor(attr.attrValueRefId));
                }
                // 四个方向的划线
                else if (XAttrNames.xp_bottomDividerColor.equals(attr.attrName)) {
                    ((XILayout) view).updateBottomDivider(-1, -1, -1, manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_topDividerColor.equals(attr.attrName)) {
                    ((XILayout) view).updateTopDivider(-1, -1, -1, manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_leftDividerColor.equals(attr.attrName)) {
                    ((XILayout) view).updateLeftDivider(-1, -1, -1, manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_rightDividerColor.equals(attr.attrName)) {
                    ((XILayout) view).updateRightDivider(-1, -1, -1, manager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_outerNormalColor.equals(attr.attrName)) {
                    ((XILayout) view).setOuterNormalColor(manager.getColor(attr.attrValueRefId));
                }
            }
        }
    }
}
