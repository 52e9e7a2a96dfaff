/*
 * Loads CSJ reward video, banner, native express and splash ads for the slot described by the
 * ADParam given at construction, puts them on screen and forwards the SDK's events to an
 * ADCallback. Each get*AD call first stores the activity and callback in inherited fields and
 * starts the inherited timer. It then builds an AdSlot from the position id and loads through a
 * new TTAdNative. The SDK listeners cancel that timer and either show the ad or pass the same
 * request to nextADProvider. The inherited isTimeout and isInterrupt flags decide whether a late
 * SDK answer still counts, and isCanCallback gates the playback events sent to the caller.
 */
package com.dorrilor.adcore.impl.csj;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dorrilor.adcore.base.ADCallback;
import com.dorrilor.adcore.base.ADLifecycleObserver;
import com.dorrilor.adcore.base.IADProvider;
import com.dorrilor.adcore.bean.ADParam;
import com.dorrilor.adcore.bean.NativeExpressADParam;
import com.dorrilor.adcore.bean.SplashADParam;
import com.dorrilor.adcore.utils.ADErrorCode;
import com.dorrilor.adcore.utils.ADLog;
import com.dorrilor.adcore.utils.ADUtils;

import java.util.List;

/**
 * Each get*AD call falls back to nextADProvider on failure and passes along the same activity and
 * callback. The caller only receives an error once the last provider in the chain fails, with
 * an ADErrorCode.
 */
public class CSJADProvider extends IADProvider {

    private static final String TAG = "CSJADProvider";

    /**
     * Holds the most recent native express ad so the lifecycle observer registered in
     * getNativeExpressAD can destroy it when the activity is destroyed. Each successful native
     * load overwrites it.
     */
    private TTNativeExpressAd mttNativeExpressAd;

    /**
     * Set when a reward video, banner or splash ad has loaded. onRewardVideoCached shows the
     * reward video only if this is already true.
     */
    private boolean isAdLoaded = false;


    /**
     * Set once a reward video is cached, a native video has loaded or a splash ad has loaded.
     */
    private boolean isAdCached = false;


    /**
     * The ADParam goes to the base class, and every loader below reads it back as mADParam.
     */
    public CSJADProvider(ADParam adParam) {
        super(adParam);
        ADLog.d("CSJADProvider:: adParam: " + adParam);
    }


    @Override
    public void getRewardVideoAD(AppCompatActivity activity, ADCallback callback) {
        // Stored in inherited fields so listener code that runs later, such as
        // onRewardVideoCached, can reach the callback through mCallback.
        this.mActivity = activity;
        this.mCallback = callback;
        // The listeners below cancel this timer when the SDK answers, then read isTimeout to
        // decide whether that answer still counts.
        mTimerHelper.startTimer();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The express size is requested as 500 by 500 and the image size as the full screen size
        // from ADUtils. The reward name and the amount of 100 are fixed values sent to the SDK.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(super.mADParam.getPosId())
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(ADUtils.getScreenWidth(activity), ADUtils.getScreenHeight(activity))
                .setRewardName("金币")
                .setRewardAmount(100)
                .setOrientation(1)
                .build();
        // The request is asynchronous. The ad is not shown when it loads but in
        // onRewardVideoCached, after its video has been downloaded.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                ADLog.d("CSJADProvider:: onError: code " + code + "-----message:" + message);
                mTimerHelper.cancelTimer();
                // Falls back to the next provider only while neither isInterrupt nor isTimeout is
                // set. Otherwise the chain stops here and a fixed AD_LOAD_ERROR is reported.
                if (!isInterrupt && !isTimeout) {
                    if (nextADProvider != null) {
                        nextADProvider.getRewardVideoAD(activity, callback);
                    } else {
                        if (callback != null) {
                            callback.onError(ADErrorCode.AD_LOAD_ERROR, "" + message);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onError(ADErrorCode.AD_LOAD_ERROR, "广告加载错误");
                    }
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ADLog.d("CSJADProvider:: onRewardVideoAdLoad: ");
                isAdLoaded = true;
                // The interaction listener is attached as soon as the ad loads, so it is already
                // in place when onRewardVideoCached calls showRewardVideoAd.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Each playback event in this listener reaches the caller only when the
                        // inherited isCanCallback check passes and a callback was given.
                        if (isCanCallback() && callback != null) {
                            callback.onADShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (isCanCallback() && callback != null) {
                            callback.onADClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        mTimerHelper.cancelTimer();
                        if (isCanCallback() && callback != null) {
                            callback.onADClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        ADLog.d("CSJADProvider:: onVideoComplete: ");
                        if (isCanCallback() && callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        ADLog.d("CSJADProvider:: onVideoError: ");
                        // A playback failure falls back like a load error, but only isTimeout is
                        // checked. A video that was already cached, with isInterrupt set, can
                        // therefore still hand the request to nextADProvider. After a timeout
                        // nothing is reported at all.
                        mTimerHelper.cancelTimer();
                        if (!isTimeout) {
                            if (nextADProvider != null) {
                                nextADProvider.getRewardVideoAD(activity, callback);
                            } else {
                                if (callback != null) {
                                    callback.onError(ADErrorCode.VIDEO_LOAD_FAILED, "视频加载错误");
                                }
                            }
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        ADLog.d("CSJADProvider:: onRewardVerify: verify=" + rewardVerify + ", code=" + code + ", msg=" + msg);
                        // The caller is rewarded only when the SDK reports the reward as verified.
                        // The amount, name and code it returns are only logged.
                        if (rewardVerify && isCanCallback() && callback != null) {
                            callback.onReward();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (isCanCallback() && callback != null) {
                            callback.onADSkip();
                        }
                    }
                });
            }

            // This no-argument overload does nothing; the overload that receives the ad does the
            // caching work.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                //视频下载完成
                ADLog.d("CSJADProvider:: onRewardVideoCached: ");
                mTimerHelper.cancelTimer();
                // If the inherited timeout has already fired, the cached video is dropped: it is
                // never shown and no flag is set.
                if (!isTimeout) {
                    isInterrupt = true; //中断定时器
                    isAdCached = true;
                    // Showing needs both events. If the load callback has not set isAdLoaded yet,
                    // the video is marked cached but is not shown here.
                    if (isAdLoaded) {
                        // On the main thread the video is shown first, then onVideoCached is
                        // reported through mCallback.
                        ADUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if(ttRewardVideoAd!=null){
                                   ttRewardVideoAd.showRewardVideoAd(activity);
                                }
                                if(mCallback!=null){
                                    mCallback.onVideoCached();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void getBannerAD(AppCompatActivity activity, ADCallback callback) {
        this.mActivity = activity;
        this.mCallback = callback;
        mTimerHelper.startTimer();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Only the position id is set; no size is requested for banners.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mADParam.getPosId())
                .build();
        adNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                // Unlike the reward and native loaders, a banner load error falls back or reports
                // without checking isInterrupt or isTimeout.
                mTimerHelper.cancelTimer();
                ADLog.e("CSJADProvider:: onError: code:" + code + "=== msg:" + message);
                if (nextADProvider != null) {
                    nextADProvider.getBannerAD(activity, mCallback);
                } else {
                    if (mCallback != null) {
                        mCallback.onError(ADErrorCode.AD_LOAD_ERROR, "BannerView load error");
                    }
                }
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                mTimerHelper.cancelTimer();
                // After a timeout the loaded banner is dropped silently: no view is added and no
                // callback fires.
                if (!isTimeout) {
                    View adView = ad.getBannerView();
                    if (adView != null) {
                        isInterrupt = true;
                        isAdLoaded = true;
                        // Replaces whatever the container held. A null container reports
                        // AD_CONTAINER_NULL and does not fall back.
                        if (mADParam.getContainer() != null) {
                            mADParam.getContainer().removeAllViews();
                            mADParam.getContainer().addView(adView);
                            if (mCallback != null) {
                                mCallback.onADShow();
                            }
                        } else {
                            if (mCallback != null) {
                                mCallback.onError(ADErrorCode.AD_CONTAINER_NULL, "Banner AD ViewGroup container is null reference ");
                            }
                        }
                    } else {
                        // A load callback that returns no banner view is handled the same way as a
                        // load error.
                        if (nextADProvider != null) {
                            nextADProvider.getBannerAD(activity, mCallback);
                        } else {
                            if (mCallback != null) {
                                mCallback.onError(ADErrorCode.AD_LOAD_ERROR, "BannerView load error");
                            }
                        }

                    }

                }
            }
        });
    }


    @Override
    public void getNativeExpressAD(AppCompatActivity activity, ADCallback callback) {
        this.mActivity = activity;
        this.mCallback = callback;
        mTimerHelper.startTimer();
        // Each call registers a new observer that destroys whatever ad mttNativeExpressAd holds
        // when the activity is destroyed, so repeated calls on one activity add several observers.
        activity.getLifecycle().addObserver(new ADLifecycleObserver() {
            @Override
            public void onDestroy() {
                if (mttNativeExpressAd != null) {
                    mttNativeExpressAd.destroy();
                }
            }
        });

        // A plain ADParam is wrapped in a NativeExpressADParam so its width and height getters can
        // be read below.
        final NativeExpressADParam adParam;
        if (mADParam instanceof NativeExpressADParam) {
            adParam = (NativeExpressADParam) mADParam;
        } else {
            adParam = new NativeExpressADParam(mADParam);
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // A width of 0 means unset, and the screen width from ADUtils is used instead. Either
        // value then goes through ADUtils.px2dp. The height is passed to the slot unchanged.
        float expressViewWidth = ADUtils.px2dp(activity, adParam.getAdViewWidth() == 0 ? ADUtils.getScreenWidth(activity) : adParam.getAdViewWidth());
        AdSlot adSlot = new AdSlot.Builder().
                setCodeId(mADParam.getPosId()).setSupportDeepLink(true)
                .setAdCount(1)
                // 模板广告需要设置期望个性化模板广告的大小,单位dp,代表广告宽度和高度。不为0，使用个性化模板广告；为0，上个页面设置的样式控制
                .setExpressViewAcceptedSize(expressViewWidth, adParam.getAdViewHeight()).build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mTimerHelper.cancelTimer();
                // Once isInterrupt or isTimeout is set, an error reports a fixed AD_LOAD_ERROR and
                // the chain stops, as in the reward loader.
                if (isInterrupt || isTimeout) {
                    if (mCallback != null) {
                        mCallback.onError(ADErrorCode.AD_LOAD_ERROR, "广告加载错误");
                    }
                } else {
                    if (nextADProvider != null) {
                        // The fallback is given mActivity, the activity stored at the start of
                        // this call.
                        nextADProvider.getNativeExpressAD(mActivity, mCallback);
                    } else {
                        if (mCallback != null) {
                            mCallback.onError(ADErrorCode.AD_LOAD_ERROR, "" + message);
                        }
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used, and the timer stops once it is in its container. A
                // null or empty list produces no callback and leaves the timer running.
                if (ads != null && !ads.isEmpty()) {
                    TTNativeExpressAd ad = ads.get(0);
                    // Kept in the field so the observer registered above can destroy this ad.
                    mttNativeExpressAd = ad;
                    View adView = ad.getExpressAdView();
                    ViewGroup container = adParam.getContainer();
                    if (container != null) {
                        container.removeAllViews();
                        // The container's previous children are removed, and the ad view is added
                        // to fill it in both directions.
                        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        mTimerHelper.cancelTimer();
                        ad.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {

                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            // A failed download reports APP_DOWNLOAD_FAILED without the
                            // isCanCallback check that onInstalled applies.
                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                if (callback != null) {
                                    callback.onError(ADErrorCode.APP_DOWNLOAD_FAILED, "软件下载错误");
                                }
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                if (isCanCallback()) {
                                    if (callback != null) {
                                        callback.onAppInstall(fileName, appName);
                                    }
                                }
                            }
                        });

                        ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                            @Override
                            public void onVideoLoad() {
                                mTimerHelper.cancelTimer();
                                if (!isTimeout) {
                                    isInterrupt = true; //中断定时器
                                    isAdCached = true; //视频已就绪
                                    if (isCanCallback()) { //如果有回调则才执行
                                        if (callback != null) {
                                            callback.onADLoaded();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onVideoError(int errorCode, int extraCode) {
                                // As in the reward loader, only isTimeout is checked. A playback
                                // error can therefore pass the request to nextADProvider even
                                // after onADShow was reported for this ad.
                                mTimerHelper.cancelTimer();
                                //视频播放失败后，继续加载其他
                                if (!isTimeout) {
                                    if (nextADProvider != null) {
                                        nextADProvider.getNativeExpressAD(mActivity, callback);
                                    } else {
                                        if (callback != null) {
                                            callback.onError(ADErrorCode.VIDEO_LOAD_FAILED, "视频加载错误");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onVideoAdStartPlay() {
                                //视频开始播放
                                if (isCanCallback() && callback != null) {
                                    callback.onADExpose();
                                }
                            }

                            @Override
                            public void onVideoAdPaused() {

                            }

                            @Override
                            public void onVideoAdContinuePlay() {

                            }

                            @Override
                            public void onProgressUpdate(long current, long duration) {

                            }

                            @Override
                            public void onVideoAdComplete() {
                                //视频播放完成
                                if (isCanCallback()) {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            }

                            @Override
                            public void onClickRetry() {

                            }
                        });
                        ad.render(); // 需要在render 之前设置 Listener
                        // onADShow is reported as soon as render is requested, without waiting for
                        // any render result.
                        if (mCallback != null) {
                            mCallback.onADShow();
                        }
                    } else {
                        // A null container reports AD_CONTAINER_NULL and does not fall back to the
                        // next provider.
                        if (mCallback != null) {
                            mCallback.onError(ADErrorCode.AD_CONTAINER_NULL, "Banner AD ViewGroup container is null reference ");
                        }
                    }

                }
            }
        });
    }


    @Override
    public void getSplashAD(final AppCompatActivity activity, ADCallback callback) {
        this.mActivity = activity;
        this.mCallback = callback;
        mTimerHelper.startTimer();
        // Only a SplashADParam is handled. With any other parameter type the call does nothing
        // more: the timer started above keeps running and no callback fires.
        if (this.mADParam instanceof SplashADParam) {
            final SplashADParam splashADParam = (SplashADParam) mADParam;
            ADLog.d("CSJADProvider:: SplashADParam: " + splashADParam.toString());
            ADLog.d("CSJADProvider:: SplashADParam: posId " + splashADParam.getPosId());
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            // The image size requested is the full screen size from ADUtils.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(splashADParam.getPosId())
                    .setImageAcceptedSize(ADUtils.getScreenWidth(activity), ADUtils.getScreenHeight(activity))
                    .build();
            adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    ADLog.d("CSJADProvider:: onError: code=" + code);
                    ADLog.d("CSJADProvider:: onError: message=" + message);
                    mTimerHelper.cancelTimer();
                    // Splash errors check only isTimeout, not isInterrupt. When the chain ends,
                    // the error is VIDEO_LOAD_FAILED with the SDK message appended.
                    if (!isTimeout) {
                        if (nextADProvider != null) {
                            nextADProvider.getSplashAD(activity, callback);
                        } else {
                            if (callback != null) {
                                callback.onError(ADErrorCode.VIDEO_LOAD_FAILED, "视频加载错误：" + message);
                            }
                        }
                    }
                }

                // The SDK's own timeout is handled like a load error: fall back, or report
                // VIDEO_LOAD_FAILED.
                @Override
                public void onTimeout() {
                    ADLog.d("CSJADProvider:: onTimeout: ");
                    mTimerHelper.cancelTimer();
                    if (!isTimeout) {
                        if (nextADProvider != null) {
                            nextADProvider.getSplashAD(activity, callback);
                        } else {
                            if (callback != null) {
                                callback.onError(ADErrorCode.VIDEO_LOAD_FAILED, "视频加载超时");
                            }
                        }
                    }

                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    ADLog.d("CSJADProvider:: CJS onSplashAdLoad: ad=" + ad);
                    // A null ad is handled like a load error and returns before any flag is set or
                    // any view is touched.
                    if (ad == null) {
                        mTimerHelper.cancelTimer();
                        if (!isTimeout) {
                            if (nextADProvider != null) {
                                nextADProvider.getSplashAD(activity, callback);
                            } else {
                                if (callback != null) {
                                    callback.onError(ADErrorCode.VIDEO_LOAD_FAILED, "视频加载错误");
                                }
                            }
                        }
                        return;
                    } else {
                        mTimerHelper.cancelTimer();
                        isInterrupt = true; //中断定时器
                        isAdCached = true; //视频已就绪
                        isAdLoaded = true;
                    }
                    // The view is attached on the UI thread. The container is made visible, the
                    // skip view is hidden and the container is emptied before the splash view is
                    // added.
                    mActivity.runOnUiThread(() -> {
                        View view = ad.getSplashView();
                        try {
                            // addView refuses a view that already has a parent, so the splash view
                            // is detached first. Any failure while detaching is only printed, and
                            // the steps below still run.
                            ViewParent parent = view.getParent();
                            if (parent != null) {
                                ((ViewGroup) parent).removeView(view);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        splashADParam.getContainer().setVisibility(View.VISIBLE);
                        splashADParam.getSkipView().setVisibility(View.GONE);
                        splashADParam.getContainer().removeAllViews();
                        //把图片显示到界面上
                        splashADParam.getContainer().addView(view);
                    });

                    // The interaction listener is set right after the UI work is posted. Each
                    // event reaches the caller only when isCanCallback passes and a callback was
                    // given.
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            ADLog.d("CSJADProvider:: onAdClicked: ");
                            if (isCanCallback() && callback != null) {
                                callback.onADClick();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            ADLog.d("CSJADProvider:: onAdShow: ");
                            if (isCanCallback() && callback != null) {
                                callback.onADShow();
                            }
                        }

                        @Override
                        public void onAdSkip() {
                            ADLog.d("CSJADProvider:: onAdSkip: ");
                            if (isCanCallback() && callback != null) {
                                callback.onADSkip();
                            }
                        }

                        @Override
                        public void onAdTimeOver() {
                            ADLog.d("CSJADProvider:: onAdTimeOver: ");
                            if (isCanCallback() && callback != null) {
                                callback.onComplete();
                            }
                        }
                    });

                }
            });
        }
    }


    /**
     * Requests through getInsertAD do nothing: no timer is started, nothing is loaded and the
     * callback is never called.
     */
    @Override
    public void getInsertAD(AppCompatActivity activity, ADCallback callback) {

    }

}
