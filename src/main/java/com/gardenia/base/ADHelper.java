/*
 * Fetches the app's remote config, keeps its ad switch and parsed ad lists in a process-wide
 * singleton, and turns those lists into requests for reward-video, splash and native-express ads.
 * init must receive the Application first, since the fetch reads its package name and manifest
 * meta-data. initADData runs the fetch through initADConfig, starts ADManager with one ADConfig
 * per channel entry and then marks itself initialised; later calls answer from the cached switch
 * and lists. Each show method is gated on isShowAd, filters the cached AdParams by ad type and the
 * caller's tag, and relays or reacts to the ad manager's callbacks.
 */
package com.gardenia.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.calvilia.common.utils.utils.AppUtils;
import com.calvilia.common.widget.utils.XDisplayHelper;
import com.calvilia.xhttp.HttpHelper;
import com.calvilia.xhttp.bean.BaseResult;
import com.calvilia.xhttp.callback.StringCallBack;
import com.calvilia.xhttp.exception.HttpError;
import com.calvilia.xhttp.gson.GsonUtils;
import com.calvilia.xlog.XLog;
import com.gardenia.base.enties.AppConfig;
import com.gardenia.base.router.RouterPath;
import com.gardenia.base.router.RouterUtils;
import com.dorrilor.adcore.ADManager;
import com.dorrilor.adcore.base.ADCallback;
import com.dorrilor.adcore.bean.ADConfig;
import com.dorrilor.adcore.bean.ADParam;
import com.dorrilor.adcore.bean.NativeExpressADParam;
import com.dorrilor.adcore.bean.SplashADParam;
import com.dorrilor.adcore.utils.ADErrorCode;
import com.dorrilor.adcore.utils.ADType;

import java.util.ArrayList;
import java.util.List;

public class ADHelper {

    /**
     * Interface fields are implicitly static final, so the single instance is created when Holder
     * is first touched, under the JVM's class-initialisation locking.
     */
    interface Holder {
        ADHelper instance = new ADHelper();
    }

    public static ADHelper getInstance() {
        return Holder.instance;
    }


    /**
     * Filled by initADConfig with addAll and never cleared, so every parse that gets past the
     * isShowAd short-circuit appends to these lists.
     */
    private List<ADConfigBean.Data.AdConfigs> mAdConfigs = new ArrayList<>();
    private List<ADConfigBean.Data.AdParams> mAdParams = new ArrayList<>();
    private Application mApplication;
    /**
     * Server-side ad switch; false until a fetch reports otherwise, and it gates every show
     * method.
     */
    private boolean isShowAd = false;

    public boolean isShowAd() {
        return isShowAd;
    }

    public void init(Application application) {
        this.mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public interface OnInitCallback {
        void onSuccess(boolean isShowAd);

        void onFailed();
    }


    /**
     * Set only after ADManager has been initialised, so a failed fetch or one with no channel
     * entries lets a later initADData call try again.
     */
    private boolean isInit = false;

    /**
     * Example: on the first call the server reports showAD true with two channel entries,
     * ADManager gets two ADConfigs and the callback receives true; a second call then skips the
     * network and reports success only while isShowAd is true and both lists are non-empty.
     */
    public void initADData(final Context context, final OnInitCallback callback) throws RuntimeException {
        if (isInit) {
            // A previous run that set isInit with the switch off ends up here as onFailed rather
            // than onSuccess(false).
            if (isShowAd && mAdConfigs.size() > 0 && mAdParams.size() > 0) {
                if (callback != null) {
                    callback.onSuccess(true);
                }
            } else {
                if (callback != null) {
                    callback.onFailed();
                }
            }
            return;
        }
        initADConfig(new OnInitCallback() {
            @Override
            public void onSuccess(boolean isShowAd) {
                // The fetch can succeed without any channel entries, for example when the adParams
                // text lacks data; ADManager is then not started and isInit stays false.
                if (mAdConfigs.isEmpty()) {
                    if (callback != null) {
                        callback.onFailed();
                    }
                    return;
                }
                List<ADConfig> adConfigs = new ArrayList<>();
                for (ADConfigBean.Data.AdConfigs configBean : mAdConfigs) {
                    ADConfig adConfig = new ADConfig(configBean.getAdchannel(), configBean.getAppid(), configBean.getAppkey());
                    adConfigs.add(adConfig);
                }
                // Passing the application context keeps the caller's activity out of the ad
                // manager singleton.
                ADManager.getInstance().init(context.getApplicationContext(), adConfigs);
                if (callback != null) {
                    callback.onSuccess(isShowAd);
                }
                // Set after the callback has run, so a callback that calls initADData again would
                // start another fetch.
                isInit = true;
            }

            @Override
            public void onFailed() {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    public void initADConfig(final OnInitCallback callback) {
        // The base URL comes from a JVM system property with a built-in default, and the channel
        // from the APP_CHANNEL manifest meta-data with its own default; both params need
        // mApplication set by init.
        HttpHelper.post(System.getProperty("babyfoods.server", "http://203.0.113.10:8989") + "/config/app")
                .param("channel", AppUtils.getMetaDataString(mApplication, "APP_CHANNEL", "huawei"))
                .param("packageName", mApplication.getPackageName())
                .asJson()
                .execute(new StringCallBack() {
                    @Override
                    public void onSuccess(int code, String result) {
                        XLog.d("HttpHelper AdHelper==> post》 result:" + result);
                        BaseResult<AppConfig> bean = GsonUtils.fromJson(result, AppConfig.class);
                        // Once an earlier fetch has switched ads on, success is reported without
                        // reading the body, which keeps the cached lists from being appended a
                        // second time.
                        if (isShowAd) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                            return;
                        }
                        if (bean != null && bean.data != null) {
                            // The switch is stored before the nested text is parsed, so it holds
                            // even if that text carries no data.
                            isShowAd = bean.data.getShowAD();
                            String adParamsStr = bean.data.getAdParams();
                            XLog.d("HttpHelper AdHelper==> post》 AdParams:" + adParamsStr);
                            // adParams is itself a JSON document inside the response, so it is
                            // parsed a second time into ADConfigBean.
                            ADConfigBean adConfigList = new Gson().fromJson(adParamsStr, ADConfigBean.class);
                            if (adConfigList != null && adConfigList.getData() != null) {
                                mAdConfigs.addAll(adConfigList.getData().getAdConfigs());
                                mAdParams.addAll(adConfigList.getData().getAdParams());
                            }
                            // Success is reported even when nothing was added; initADData then
                            // fails on the empty channel list.
                            if (callback != null) {
                                callback.onSuccess(isShowAd);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpError e) {
                        XLog.d("HttpHelper AdHelper==> post》error :" + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
    }

    /**
     * With the switch off the caller gets AD_NOT_OPEN at once and ADManager is not called.
     */
    public void showRewardAD(AppCompatActivity activity, String adTag, final ADCallback adCallback) {
        if (!isShowAd) {
            if (adCallback != null) {
                adCallback.onError(ADErrorCode.AD_NOT_OPEN, "广告开关已关闭");
            }
            return;
        }
        List<ADParam> adParams = new ArrayList<>();
        for (ADConfigBean.Data.AdParams adParam : mAdParams) {
            // Placements are picked by type first and then by the caller's tag; all matches are
            // passed in stored order, and the list can be empty.
            if (String.valueOf(ADType.REWARD_VIDEO).equals(adParam.getAdtype())) {
                if (TextUtils.equals(adTag, adParam.getAdtag())) {
                    // adtype already equals the constant's text here, so parsing gives that type
                    // back as a number.
                    ADParam param = new ADParam(adParam.getAdtag(), adParam.getAdchannel(), Integer.parseInt(adParam.getAdtype()),
                            adParam.getPosid());
                    adParams.add(param);
                }
            }
        }
        // Each override calls the base handler first and then forwards the same event to the
        // caller, skipping the forward when adCallback is null.
        ADManager.getInstance().getRewardVideoAD(activity, adParams, new ADCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                if (adCallback != null) {
                    adCallback.onComplete();
                }
            }

            @Override
            public void onReward() {
                super.onReward();
                if (adCallback != null) {
                    adCallback.onReward();
                }
            }

            @Override
            public void onADSkip() {
                super.onADSkip();
                if (adCallback != null) {
                    adCallback.onADSkip();
                }
            }

            @Override
            public void onADClick() {
                super.onADClick();
                if (adCallback != null) {
                    adCallback.onADClick();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (adCallback != null) {
                    adCallback.onError(code, msg);
                }
            }

            @Override
            public void onADClose() {
                super.onADClose();
                if (adCallback != null) {
                    adCallback.onADClose();
                }
            }
        });

    }


    /**
     * The activity is finished whenever the splash flow ends: ads off, error, skip, completion or
     * close.
     */
    public void showSplashAD(final AppCompatActivity activity, String adTag, ViewGroup adContainer, View skipView, final int fetchDelay) {
        if (!isShowAd) {
            startMain(activity);
            XLog.d("广告未开启");
            return;
        }
        List<SplashADParam> adParams = new ArrayList<>();
        for (ADConfigBean.Data.AdParams adParam : mAdParams) {
            if (String.valueOf(ADType.SPLASH).equals(adParam.getAdtype())) {
                // Container, skip view and fetchDelay are copied into every matching placement.
                if (TextUtils.equals(adTag, adParam.getAdtag())) {
                    SplashADParam param = new SplashADParam(adParam.getAdtag(), adParam.getAdchannel(),
                            Integer.parseInt(adParam.getAdtype()),
                            adParam.getPosid(), adContainer, skipView, fetchDelay);
                    adParams.add(param);
                }
            }
        }
        ADManager.getInstance().getSplashAD(activity, adParams, new ADCallback() {
            @Override
            public void onADTick(long tick) {
                super.onADTick(tick);
                XLog.d("onADTick time: " + tick);
                XLog.d("onADTick fetchDelay: " + fetchDelay);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                XLog.d("onError: msg:" + msg);
                startMain(activity);
            }

            @Override
            public void onADSkip() {
                super.onADSkip();
                XLog.d("onADSkip");
                startMain(activity);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                XLog.d("onComplete");
                startMain(activity);
            }

            @Override
            public void onADShow() {
                super.onADShow();
                // The caller's skip view is hidden once the ad is on screen.
                skipView.setVisibility(View.GONE);
            }

            @Override
            public void onADClose() {
                super.onADClose();
                XLog.d("onADClose");
                startMain(activity);
            }
        });
    }

    /**
     * With the switch off the container is hidden, so no empty space is left for the ad.
     */
    public void showExpressAD(AppCompatActivity activity, String adTag, ViewGroup container) {
        if (!isShowAd) {
            container.setVisibility(View.GONE);
            return;
        }
        List<ADParam> adParams = new ArrayList<>();
        for (ADConfigBean.Data.AdParams adParam : mAdParams) {
            if (String.valueOf(ADType.NATIVE_EXPRESS).equals(adParam.getAdtype())) {
                if (TextUtils.equals(adTag, adParam.getAdtag())) {
                    NativeExpressADParam param = new NativeExpressADParam();
                    // Every matching placement asks for one ad sized 300 by 150 dp, converted to
                    // pixels for the activity's display.
                    param.setAdViewHeight(XDisplayHelper.dp2px(activity, 150.0F));
                    param.setAdViewWidth(XDisplayHelper.dp2px(activity, 300.0F));
                    param.setCount(1);
                    param.setAdChannel(adParam.getAdchannel());
                    param.setAdType(ADType.NATIVE_EXPRESS);
                    param.setContainer(container);
                    param.setPosId(adParam.getPosid());
                    adParams.add(param);
                }
            }
        }
        // These overrides only call the base handlers, so the caller receives no events from this
        // ad.
        ADManager.getInstance().getNativeExpressAD(activity, adParams, new ADCallback() {
            @Override
            public void onADClick() {
                super.onADClick();
            }

            @Override
            public void onADLoaded() {
                super.onADLoaded();
            }

            @Override
            public void onADShow() {
                super.onADShow();
            }

            @Override
            public void onADExpose() {
                super.onADExpose();
            }

            @Override
            public void onADClose() {
                super.onADClose();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }
        });
    }

    /**
     * Opens the main screen through the router, then finishes the current activity so that going
     * back does not return to it.
     */
    private void startMain(Activity currentActivity) {
        RouterUtils.navigation(RouterPath.MAIN_ACTIVITY, currentActivity);
        currentActivity.finish();
    }
}
