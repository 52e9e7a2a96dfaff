package com.elremex.babyfoods;

import com.calvilia.common.utils.cache.CacheHelper;
import com.calvilia.xhttp.HttpHelper;
import com.calvilia.xlog.XLog;
import com.dorrilor.adcore.base.ADApplication;

/**
 * The app's Application: sets up each part of the app once, at start.
 */
public class BabyFoodsApplication extends ADApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        XLog.setLogEnable(BuildConfig.DEBUG);
        HttpHelper.init(this, BuildConfig.DEBUG);
        CacheHelper.init(this);
    }
}
