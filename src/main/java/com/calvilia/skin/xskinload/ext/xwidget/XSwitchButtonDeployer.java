/*
 * Skins XSwitchButton views from color, drawable and mipmap resources. register binds eight names,
 * in a thumb group and a background group, to one shared instance. deploy branches on the resource
 * type name and then on attr.attrName. It resolves attrValueRefId through the ISkinResourceManager
 * lookup for that type and calls the matching XSwitchButton setter. Anything else leaves the view
 * as it is.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.view.View;

import com.calvilia.common.widget.switcher.XSwitchButton;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

public class XSwitchButtonDeployer implements ISkinResDeployer {

    public static void register() {
        XSwitchButtonDeployer deployer = new XSwitchButtonDeployer();

        // Thumb group: one drawable name and four state colors (plain, checked, pressed and
        // unenabled), each of which deploy routes to its own setter.
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_swb_thumbDrawable, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_swb_thumbColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_swb_thumbCheckedColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_swb_thumbPressedColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_swb_thumbUnEnabledColor, deployer);

        // Background group: one drawable name, applied through setBackDrawable, plus separate
        // colors for the switched-on and switched-off states.
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_swb_backgroundDrawable, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_swb_backgroundColor_switchOn, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_swb_backgroundColor_switchOff, deployer);
    }

    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        // A null view returns before any lookup; a view that is not an XSwitchButton passes
        // through every branch without a change.
        if (view == null) return;
        if ("color".equals(attr.attrValueTypeName)) {
            // color
            if (view instanceof XSwitchButton) {
                // Six color names are handled here. If a skin supplies one of the two drawable
                // names with type color, nothing matches, no setter runs and the view keeps its
                // current value.
                if (XAttrNames.xp_swb_thumbColor.equals(attr.attrName)) {
                    ((XSwitchButton) view).setThumbColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_swb_thumbCheckedColor.equals(attr.attrName)) {
                    ((XSwitchButton) view).setThumbCheckedColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_swb_thumbPressedColor.equals(attr.attrName)) {
                    ((XSwitchButton) view).setThumbPressedColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_swb_thumbUnEnabledColor.equals(attr.attrName)) {
                    ((XSwitchButton) view).setThumbUnEnabledColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_swb_backgroundColor_switchOn.equals(attr.attrName)) {
                    ((XSwitchButton) view).setBackgroundSwitchOnColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_swb_backgroundColor_switchOff.equals(attr.attrName)) {
                    ((XSwitchButton) view).setBackgroundSwitchOffColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            }
        } else if ("drawable".equals(attr.attrValueTypeName)) {
            // drawable
            if (view instanceof XSwitchButton) {
                // Only the thumb and background drawable names are read as drawables. A color name
                // that arrives with a drawable value is ignored here, just as in the mipmap
                // branch.
                if (XAttrNames.xp_swb_thumbDrawable.equals(attr.attrName)) {
                    ((XSwitchButton) view).setThumbDrawable(skinResourceManager.getDrawable(attr.attrValueRefId));
                } else if (XAttrNames.xp_swb_backgroundDrawable.equals(attr.attrName)) {
                    ((XSwitchButton) view).setBackDrawable(skinResourceManager.getDrawable(attr.attrValueRefId));
                }
            }
        } else if ("mipmap".equals(attr.attrValueTypeName)) { // mipmap
            if (view instanceof XSwitchButton) {
                // Same targets as the drawable branch; only the lookup changes to
                // getDrawableForMipmap.
                if (XAttrNames.xp_swb_thumbDrawable.equals(attr.attrName)) {
                    ((XSwitchButton) view).setThumbDrawable(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                } else if (XAttrNames.xp_swb_backgroundDrawable.equals(attr.attrName)) {
                    ((XSwitchButton) view).setBackDrawable(skinResourceManager.getDrawableForMipmap(attr.attrValueRefId));
                }
            }
        }
    }
}
