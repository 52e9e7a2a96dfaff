/*
 * Receives the result the WeChat app sends back after a pay request and relays it to the callback
 * held by the shared WXPayHelper instance. onCreate reads the app id from EasyConfig, builds an
 * IWXAPI and passes it the launching intent. onNewIntent does the same for intents delivered to an
 * existing instance. The SDK then calls onReq or onResp on this activity, and both close it once
 * handled. Only pay responses are mapped to callbacks: success, communication error, user cancel,
 * and every other code as a failure.
 */
package com.elremex.pay.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elremex.base.code.EasyCode;
import com.elremex.base.config.EasyConfig;
import com.elremex.base.config.Wechat;
import com.elremex.base.pay.PayResult;
import com.elremex.base.pay.PayType;
import com.elremex.base.utils.EasyLog;

public class WXPayEntryBaseActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXPayEntryBaseActivity.class.getSimpleName();
    private IWXAPI api;
    private Activity mActivity;
    private String APP_ID;
    private String APP_SECRET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EasyLog.d(TAG, "onCreate");

        mActivity = this;
        Wechat wechat = EasyConfig.getConfig(Wechat.class);
        // Fails at launch when no Wechat config was registered, because the app id is needed
        // before the intent can be handled.
        if (wechat == null) {
            throw new RuntimeException("Wechat 参数未配置，请初始化 EasyConfig.configWechat(xxx) 后重试！");
        }

        APP_ID = wechat.getAppId();
        APP_SECRET = wechat.getAppSecret();

        EasyLog.d(TAG, "wechatAppId:" + APP_ID);
        // The api built here is also used by onNewIntent, which assumes onCreate has already run.
        api = WXAPIFactory.createWXAPI(mActivity, APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EasyLog.d(TAG, "onNewIntent");
        // setIntent keeps getIntent() returning the newest intent instead of the one that first
        // launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        EasyLog.d(TAG, "req:" + req);
        // Requests from the WeChat app are not acted on; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        EasyLog.d(TAG, "onPayFinish, resp.errCode = " + resp.errCode);

        // Responses of any other type skip the switch and reach finish() without calling any
        // callback.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //成功
                    EasyLog.d(TAG, "Wechat pay success");
                    // The cast holds because the type check above limits this branch to pay
                    // responses.
                    PayResp payResp = (PayResp) resp;
                    PayResult payResult = new PayResult();
                    payResult.setPayType(PayType.WECHAT);
                    payResult.setExt(payResp.extData);
                    // The prepay id from the response is reported as the order id, not a merchant
                    // order number.
                    payResult.setOrderId(payResp.prepayId);

                    // The callback is whatever WXPayHelper.pay last stored; if getInstance has to
                    // build a new helper here, for example after unregister, it is null and the
                    // result is only logged.
                    if (WXPayHelper.getInstance(mActivity).getPayCallback() != null) {
                        WXPayHelper.getInstance(mActivity).getPayCallback().onSuccess(payResult);
                    }
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    //错误
                    EasyLog.e(TAG, "Wechat pay failed,case:" + "BaseResp.ErrCode.ERR_COMM");
                    if (WXPayHelper.getInstance(mActivity).getPayCallback() != null) {
                        WXPayHelper.getInstance(mActivity).getPayCallback().onError(EasyCode.ERROR_PAY_FAILED, "Wechat pay failed,case:" + "BaseResp.ErrCode.ERR_COMM");
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //取消
                    EasyLog.e(TAG, "Wechat pay canceled");
                    if (WXPayHelper.getInstance(mActivity).getPayCallback() != null) {
                        WXPayHelper.getInstance(mActivity).getPayCallback().onCancel(PayType.WECHAT);
                    }
                    break;
                // Any code other than the three handled above is reported as ERROR_PAY_FAILED with
                // a fixed message.
                default:
                    EasyLog.d(TAG, "Wechat pay failed,case:" + "default");
                    if (WXPayHelper.getInstance(mActivity).getPayCallback() != null) {
                        WXPayHelper.getInstance(mActivity).getPayCallback().onError(EasyCode.ERROR_PAY_FAILED, "Wechat pay failed,case:" + "default");
                    }
                    break;
            }
        }
        // Runs for every response, pay or not, so this activity never stays open after a callback.
        finish();
    }
}
