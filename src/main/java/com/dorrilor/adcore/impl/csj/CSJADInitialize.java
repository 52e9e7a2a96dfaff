/*
 * Starts the CSJ ad SDK with a configuration built from the app id. init hands that configuration
 * to TTAdSdk.init and only logs whether the asynchronous start succeeded or failed, so the caller
 * gets no result back.
 */
package com.dorrilor.adcore.impl.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dorrilor.adcore.base.IADInitialize;
import com.dorrilor.adcore.utils.ADLog;

/**
 * Initializes the CSJ ad SDK with the app id. appKey and args are not used here.
 */
public class CSJADInitialize implements IADInitialize {

    @Override
    public void init(Context context, String appId, String appKey, String... args) {
        ADLog.d("CSJADInitialize init -->" + " appId:" + appId);
        // Any exception thrown while starting the SDK is printed and swallowed, so init never
        // throws to its caller.
        try {
            TTAdSdk.init(context, config(appId), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    ADLog.d("CSJADInitialize init -->" + " success:" + TTAdSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    ADLog.d("CSJADInitialize init -->" + " failed: code:" + code + ", message:" + msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the SDK configuration. Apart from the app id every setting is fixed, and debug
     * logging is switched on every time.
     */
    private TTAdConfig config(String appId) {
        return new TTAdConfig.Builder().appId(appId).useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 6, 5, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)  //是否支持多进程
                .needClearTaskReset().build();
    }


}
