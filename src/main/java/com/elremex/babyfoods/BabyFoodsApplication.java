/*
 * Runs the app's start-up in onCreate. The logging flags follow BuildConfig.DEBUG. Networking,
 * cache, routing, the web-view cache, ads, the SDK, data collection and theme are then set up in
 * the order written. Start-up ends by loading a saved skin.
 */
package com.elremex.babyfoods;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$chrome;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import com.calvilia.chrome.cache.WebViewCacheManager;
import com.calvilia.common.utils.cache.CacheHelper;
import com.calvilia.skin.xskinloader.SkinManager;
import com.calvilia.xhttp.HttpHelper;
import com.calvilia.xlog.XLog;
import com.dorrilor.adcore.ADManager;
import com.dorrilor.adcore.base.ADApplication;
import com.elremex.base.config.EasyConfig;
import com.elremex.base.utils.EasyLog;
import com.elremex.core.EasySDK;
import com.gardenia.base.ADHelper;
import com.gardenia.base.theme.SkinModel;
import com.gardenia.base.utils.DataCollector;
import com.gardenia.base.utils.ThemeUtils;

/**
 * The app's Application: sets up each part of the app once, at start.
 */
public class BabyFoodsApplication extends ADApplication {

    @Override
    public void onCreate() {
        // The ADApplication base runs its own start-up first.
        super.onCreate();
        XLog.setLogEnable(BuildConfig.DEBUG);
        HttpHelper.init(this, BuildConfig.DEBUG);
        CacheHelper.init(this);
        initRouter();
        WebViewCacheManager.getInstance().init(this);
        ADManager.setDebug(BuildConfig.DEBUG);
        ADHelper.getInstance().init(this);
        EasyLog.setDebugEnable(BuildConfig.DEBUG);
        EasySDK.get().init(this);
        // Passes the app id and secret from string resources to EasyConfig.
        EasyConfig.configWechat(getString(R.string.wechat_app_id), getString(R.string.wechat_app_secret));
        DataCollector.INSTANCE.preInit(this);
        DataCollector.INSTANCE.init(this);
        // ThemeUtils is set up before its skin model is read. A skin is loaded only when a model
        // with a path exists; otherwise the default look stays.
        ThemeUtils.INSTANCE.init(this);
        SkinModel skin = ThemeUtils.INSTANCE.getSkinModel();
        if (skin != null && skin.getPath() != null) {
            SkinManager.get().loadSkin(skin.getPath());
        }
    }

    /**
     * ARouter with the route groups registered by code, so that no scan of the APK is needed:
     * ARouter's own services first (its interceptor service is looked up during init), then the
     * app's groups.
     */
    private void initRouter() {
        // The log and debug switches are set before ARouter.init, which is where ARouter reads
        // them.
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            ARouter.init(this);
            LogisticsCenter.addRouteGroupDynamic("main", new ARouter$$Group$$main());
            LogisticsCenter.addRouteGroupDynamic("chrome", new ARouter$$Group$$chrome());
            LogisticsCenter.addRouteGroupDynamic("user", new ARouter$$Group$$user());
        } catch (ReflectiveOperationException e) {
            // A failure here is rethrown unchecked, so the app stops at start instead of running
            // without routes.
            throw new IllegalStateException(e);
        }
    }
}
