/*
 * Applies skinned text and hint colors to views that show text. register binds textColor,
 * textColorHint and four state color names to one shared instance. deploy handles only the type
 * color. An instanceof chain picks the first matching class among XTextView, XRoundTextView,
 * XButton, XRoundButton, XCheckedTextView and XEditText, and each of these takes the normal,
 * pressed, activated, checked and unenabled colors through its own setters. A plain TextView, the
 * last case, takes textColor alone. After the chain, a separate check sets the hint color on any
 * TextView.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

import android.view.View;
import android.widget.TextView;

import com.calvilia.common.widget.roundview.XRoundButton;
import com.calvilia.common.widget.roundview.XRoundTextView;
import com.calvilia.common.widget.view.XButton;
import com.calvilia.common.widget.view.XCheckedTextView;
import com.calvilia.common.widget.view.XEditText;
import com.calvilia.common.widget.view.XTextView;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

public class XTextColorDeployer implements ISkinResDeployer {


    public static void register() {
        XTextColorDeployer deployer = new XTextColorDeployer();
        // textColor and textColorHint are also bound by XInputLayoutDeployer.register, which
        // XWidgetAttrsRegister.init calls after this method.
        SkinResDeployerFactory.registerDeployer(XAttrNames.textColor, deployer);
        // The pressed, activated, checked and unenabled names take effect only on the six X
        // classes. A plain TextView that receives one of them is left unchanged.
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_pressedTextColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_activatedTextColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_checkedTextColor, deployer);
        SkinResDeployerFactory.registerDeployer(XAttrNames.xp_unEnabledTextColor, deployer);

        // 兼容google原生的 没有修饰的属性
        SkinResDeployerFactory.registerDeployer(XAttrNames.textColorHint, deployer);
    }

    @Override
    public void deploy(View view, SkinAttr attr, ISkinResourceManager skinResourceManager) {
        if (view == null) return;
        // A null view returns before any lookup. A type name other than color skips everything, so
        // drawable or mipmap values for these names are ignored.
        if ("color".equals(attr.attrValueTypeName)) {
            // color
            if (view instanceof XTextView) {
                // Order matters in this chain: the first class that matches wins, so a view that
                // is an instance of two of these types is handled only by the earlier branch. On
                // the X classes, textColor goes to setNormalTextColor rather than
                // TextView.setTextColor.
                if (XAttrNames.textColor.equals(attr.attrName)) {
                    ((XTextView) view).setNormalTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedTextColor.equals(attr.attrName)) {
                    ((XTextView) view).setPressedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedTextColor.equals(attr.attrName)) {
                    ((XTextView) view).setActivatedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedTextColor.equals(attr.attrName)) {
                    ((XTextView) view).setCheckedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledTextColor.equals(attr.attrName)) {
                    ((XTextView) view).setUnEnabledTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            } else if (view instanceof XRoundTextView) {
                // Same five names as the XTextView branch, routed to the XRoundTextView setters of
                // the same names. A new state name has to be added to every one of these branches
                // to keep them alike.
                if (XAttrNames.textColor.equals(attr.attrName)) {
                    ((XRoundTextView) view).setNormalTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedTextColor.equals(attr.attrName)) {
                    ((XRoundTextView) view).setPressedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedTextColor.equals(attr.attrName)) {
                    ((XRoundTextView) view).setActivatedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedTextColor.equals(attr.attrName)) {
                    ((XRoundTextView) view).setCheckedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledTextColor.equals(attr.attrName)) {
                    ((XRoundTextView) view).setUnEnabledTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            } else if (view instanceof XButton) {
                // XButton uses the same five-name mapping and is reached only if the view is
                // neither an XTextView nor an XRoundTextView.
                if (XAttrNames.textColor.equals(attr.attrName)) {
                    ((XButton) view).setNormalTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedTextColor.equals(attr.attrName)) {
                    ((XButton) view).setPressedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedTextColor.equals(attr.attrName)) {
                    ((XButton) view).setActivatedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedTextColor.equals(attr.attrName)) {
                    ((XButton) view).setCheckedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledTextColor.equals(attr.attrName)) {
                    ((XButton) view).setUnEnabledTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            } else if (view instanceof XRoundButton) {
                // XRoundButton uses the same mapping and is reached only after the three earlier
                // class tests fail.
                if (XAttrNames.textColor.equals(attr.attrName)) {
                    ((XRoundButton) view).setNormalTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedTextColor.equals(attr.attrName)) {
                    ((XRoundButton) view).setPressedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedTextColor.equals(attr.attrName)) {
                    ((XRoundButton) view).setActivatedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedTextColor.equals(attr.attrName)) {
                    ((XRoundButton) view).setCheckedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledTextColor.equals(attr.attrName)) {
                    ((XRoundButton) view).setUnEnabledTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            } else if (view instanceof XCheckedTextView) {
                // XCheckedTextView uses the same mapping; its checked color comes from
                // xp_checkedTextColor like the others.
                if (XAttrNames.textColor.equals(attr.attrName)) {
                    ((XCheckedTextView) view).setNormalTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedTextColor.equals(attr.attrName)) {
                    ((XCheckedTextView) view).setPressedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedTextColor.equals(attr.attrName)) {
                    ((XCheckedTextView) view).setActivatedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedTextColor.equals(attr.attrName)) {
                    ((XCheckedTextView) view).setCheckedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledTextColor.equals(attr.attrName)) {
                    ((XCheckedTextView) view).setUnEnabledTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            } else if (view instanceof XEditText) {
                // XEditText is the last X class tested and uses the same mapping, before the plain
                // TextView fallback.
                if (XAttrNames.textColor.equals(attr.attrName)) {
                    ((XEditText) view).setNormalTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_pressedTextColor.equals(attr.attrName)) {
                    ((XEditText) view).setPressedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_activatedTextColor.equals(attr.attrName)) {
                    ((XEditText) view).setActivatedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_checkedTextColor.equals(attr.attrName)) {
                    ((XEditText) view).setCheckedTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                } else if (XAttrNames.xp_unEnabledTextColor.equals(attr.attrName)) {
                    ((XEditText) view).setUnEnabledTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            } else if (view instanceof TextView) {
                // Plain TextView fallback. Only textColor is applied, through setTextColor; the
                // four state names do nothing here.
                if (XAttrNames.textColor.equals(attr.attrName)) {
                    ((TextView) view).setTextColor(skinResourceManager.getColor(attr.attrValueRefId));
                }
            }


            // Runs after the chain whichever branch matched, so textColorHint reaches every
            // TextView, including the X classes above when they are TextView subclasses. A view
            // that is not a TextView drops the name. No branch above tests textColorHint, so one
            // call sets at most one color. For example, a plain TextView given textColorHint skips
            // the setTextColor case, because the name differs, and sets its hint here.
            if (XAttrNames.textColorHint.equals(attr.attrName) && view instanceof TextView) {
                ((TextView) view).setHintTextColor(skinResourceManager.getColor(attr.attrValueRefId));
            }
        }
    }
}
