/*
 * Registers the xuikit skin deployers with SkinResDeployerFactory in one call. init has to run
 * before views are skinned, or their attribute names have no deployer to route to.
 */
package com.calvilia.skin.xskinload.ext.xuikit;

/**
 * desc :换肤属性注册器
 */
public class XUikitAttrsRegister {
    //-1被忽略
    public static final int IGNORE_MINUS_VALUE = -1;

    /**
     * Calls each deployer's static register in turn. Each call adds its own set of attribute-name
     * keys.
     */
    public static void init() {
        XToolBarLayoutDeployer.register();
        BottomBarDeployer.register();
        CommonItemViewDeployer.register();
        CommonSectionDeployer.register();
        HeadArcViewDeployer.register();
        LineIndicatorDeployer.register();
        WaveSideBarDeployer.register();
        RaisedLayoutDeployer.register();
    }

}
