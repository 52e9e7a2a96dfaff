/*
 * init calls each widget deployer's static register in sequence, binding all their attribute names
 * in SkinResDeployerFactory.
 */
package com.calvilia.skin.xskinload.ext.xwidget;

public class XWidgetAttrsRegister {


    // 不处理更改的 减去的 属性值
    public static final int IGNORE_MINUS_VALUE = -1;


    /**
     * Makes twelve register calls. XTextColorDeployer and XInputLayoutDeployer both bind textColor
     * and textColorHint, and XInputLayoutDeployer is called later.
     */
    public static void init() {
        XColorFilterDeployer.register();
        XNormalBackgroundDeployer.register();
        XIBackgroundDeployer.register();
        XIRoundBackgroundDeployer.register();
        XILayoutResDeployer.register();
        XImageSrcDeployer.register();
        XProgressBarDeployer.register();
        XTextColorDeployer.register();
        XSwitchButtonDeployer.register();
        XSmoothCheckBoxDeployer.register();
        XShineButtonDeployer.register();
        XInputLayoutDeployer.register();
    }

}
