/*
 * Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), an ad service that can't be had
 * here: only the classes and members the app's ad provider calls. Init succeeds; every load
 * delivers, on the main thread, an ad whose view is a plain placeholder marked "广告", and the
 * listeners hear what the user does with it: shown, clicked, skipped, time over after SPLASH_MILLIS,
 * and for a reward video, completed and reward verified when it is closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

public class TTAdSdk {
    public static final long SPLASH_MILLIS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        MAIN.post(() -> {
            if (config == null || config.appId == null || config.appId.isEmpty()) {
                if (callback != null) callback.fail(4000, "appId is empty");
                return;
            }
            initSuccess = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return AdNative::new;
    }

    /** The placeholder every ad shows. */
    static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(0xFFE0E0E0);
        view.setContentDescription("广告");
        return view;
    }

    private static final class AdNative implements TTAdNative {
        private final Context context;

        AdNative(Context context) {
            this.context = context;
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            // Every load here succeeds at once on the main thread and ignores the slot, so onError
            // and onTimeout are never heard; the SDK fetches the ad over the network and reports
            // failures and timeouts through those callbacks.
            MAIN.post(() -> {
                TTRewardVideoAd ad = new RewardAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }

        @Override
        public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
            MAIN.post(() -> {
                View view = placeholder(context, "广告 " + slot.getCodeId());
                listener.onBannerAdLoad(() -> view);
            });
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            MAIN.post(() -> {
                View view = placeholder(context, "广告 " + slot.getCodeId());
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd() {
                    @Override
                    public View getExpressAdView() {
                        return view;
                    }

                    @Override
                    public void setDownloadListener(TTAppDownloadListener l) {
                        if (l != null) l.onIdle();
                    }

                    // The video listener is dropped in this stub, so it hears no playback events;
                    // the SDK reports the express ad's video events to it.
                    @Override
                    public void setVideoAdListener(ExpressVideoAdListener l) {
                    }

                    @Override
                    public void render() {
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void destroy() {
                        if (view.getParent() instanceof FrameLayout) ((FrameLayout) view.getParent()).removeView(view);
                    }
                }));
            });
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
            MAIN.post(() -> listener.onSplashAdLoad(new SplashAd(context)));
        }
    }

    /** A splash placeholder with a skip button; its time is over after SPLASH_MILLIS on screen. */
    private static final class SplashAd implements TTSplashAd {
        private final FrameLayout view;
        private final TextView skip;
        private TTSplashAd.AdInteractionListener listener;
        private boolean done;

        SplashAd(Context context) {
            view = new FrameLayout(context);
            view.addView(placeholder(context, "开屏广告"), new FrameLayout.LayoutParams(-1, -1));
            skip = placeholder(context, "跳过");
            view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, 1);
            });
            skip.setOnClickListener(v -> finish(true));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow(v, 1);
                    MAIN.postDelayed(() -> finish(false), SPLASH_MILLIS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        private void finish(boolean skipped) {
            if (done || listener == null) return;
            done = true;
            if (skipped) listener.onAdSkip();
            else listener.onAdTimeOver();
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashInteractionListener(TTSplashAd.AdInteractionListener listener) {
            this.listener = listener;
        }
    }

    /** A reward video shown as a full-screen placeholder; closing it completes it. */
    private static final class RewardAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout root = new FrameLayout(activity);
            TextView video = placeholder(activity, "激励视频广告");
            video.setOnClickListener(v -> {
                if (listener != null) listener.onAdVideoBarClick();
            });
            root.addView(video, new FrameLayout.LayoutParams(-1, -1));
            TextView close = placeholder(activity, "关闭");
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            close.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(root);
            // Closing the dialog at any moment counts here as a finished video with a verified
            // reward, and onSkippedVideo and onVideoError never come; the SDK plays a real video
            // and verifies the reward by its own rules.
            dialog.setOnDismissListener(d -> {
                if (listener == null) return;
                listener.onVideoComplete();
                listener.onRewardVerify(true, 100, "金币", 0, "");
                listener.onAdClose();
            });
            dialog.show();
            if (listener != null) listener.onAdShow();
        }
    }
}
