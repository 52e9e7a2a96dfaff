/*
 * Wraps one process-wide IWXAPI registered with the configured app id and turns a PayParam into a
 * pay request for the WeChat app. getInstance builds the instance on its first call with the
 * activity passed then, and ignores the activity on later calls. pay stores the caller's callback
 * before sending, and WXPayEntryBaseActivity reads it back through getPayCallback to report the
 * outcome. unregister clears the static instance, so the next getInstance builds and registers a
 * fresh one.
 */
package com.elremex.pay.wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elremex.base.code.EasyCode;
import com.elremex.base.config.EasyConfig;
import com.elremex.base.config.Wechat;
import com.elremex.base.pay.PayCallback;
import com.elremex.base.pay.PayParam;
import com.elremex.base.utils.EasyLog;

public class WXPayHelper {

    /**
     * Null until the first getInstance call and again after unregister.
     */
    private static WXPayHelper wXPayHelper;
    private IWXAPI api;
    private PayCallback mPayCallback;
    private Activity activity;
    private String APP_ID;
    private String APP_SECRET;

    public WXPayHelper(Activity activity) {
        this.activity = activity;
        Wechat wechat = EasyConfig.getConfig(Wechat.class);

        APP_ID = wechat.getAppId();
        APP_SECRET = wechat.getAppSecret();
        initWXPAY();
    }

    public PayCallback getPayCallback() {
        return mPayCallback;
    }

    /**
     * 单例 获取
     */
    public static WXPayHelper getInstance(Activity act) {
        if (wXPayHelper == null) {
            wXPayHelper = new WXPayHelper(act);
        }
        return wXPayHelper;
    }

    private void initWXPAY() {
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), APP_ID);
        api.registerApp(APP_ID);
    }

    public void pay(PayParam param, PayCallback payCallback) {
        // The support check runs before the callback is stored, so an unsupported client gets
        // onError at once and mPayCallback keeps its earlier value.
        if (!isWXPaySupported()) {
            if (payCallback != null) {
                payCallback.onError(EasyCode.ERROR_PAY_FAILED, "This android os version is not support WXPay!");
            }
            return;
        }
        // Only one callback is held; a second pay before the first result arrives replaces it, and
        // the first result then goes to the newer callback.
        mPayCallback = payCallback;
        PayReq request = new PayReq();
        request.appId = APP_ID;
        request.partnerId = param.getPartnerid();
        request.prepayId = param.getPayOrderId();
        // Fixed package value that the WeChat app-pay request expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = param.getNoncestr();
        request.timeStamp = param.getTimeStamp();
        request.sign = param.getSign();
        request.extData = param.getExt();
        // True only means the request was handed to WeChat; the payment outcome arrives later in
        // WXPayEntryBaseActivity.onResp.
        boolean returnCode = api.sendReq(request);
        EasyLog.d("returnCode:" + returnCode);
    }

    public boolean isWXPaySupported() {
        int wxSdkVersion = api.getWXAppSupportAPI();
        // Compares the API level reported by the installed WeChat app with the minimum the SDK
        // requires for payment.
        return wxSdkVersion >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public void unregister() {
        // With a null api nothing is cleared, including the static instance.
        if (api != null) {
            api.unregisterApp();
            activity = null;
            mPayCallback = null;
            wXPayHelper = null;
        }
    }
}
