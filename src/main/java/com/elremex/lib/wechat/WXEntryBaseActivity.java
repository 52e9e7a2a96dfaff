/*
 * Receives the results that the WeChat SDK sends back to the app and turns them into a single
 * broadcast that only this app receives. onCreate takes the shared IWXAPI, app id and secret from
 * the WeChatUtils singleton, registers the app, and passes the launch intent to handleIntent,
 * which calls back onReq or onResp. onResp branches on the error code and on the transaction tag
 * that WeChatUtils set on the request. A successful login or bind exchanges the returned code
 * through two chained HTTP GETs, first for a token and then for the user profile, before
 * broadcasting. Failures broadcast an error intent built by makeIntent.
 */
package com.elremex.lib.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvilia.xhttp.HttpHelper;
import com.calvilia.xhttp.callback.StringCallBack;
import com.calvilia.xhttp.exception.HttpError;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.elremex.base.utils.EasyLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WXEntryBaseActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXEntryBaseActivity.class.getSimpleName();

    /**
     * The singleton's IWXAPI instance, shared with WeChatUtils rather than created here, so it is
     * registered under the same app id.
     */
    private IWXAPI api;

    /**
     * Both stay empty until onCreate copies them from WeChatUtils; requestUserInfo sends them as
     * the appid and secret query parameters.
     */
    private String APP_ID = "";
    private String APP_SECRET = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EasyLog.d(TAG, "onCreate");
        // getInstance throws a RuntimeException when no Wechat config exists; this activity is
        // used only if it is the first caller to create the singleton.
        this.api = WeChatUtils.getInstance(this).getWxApi();
        APP_ID = WeChatUtils.getInstance(this).getWxAppId();
        APP_SECRET = WeChatUtils.getInstance(this).getWxAppSecret();
        // Must run after APP_ID is assigned, because registerApp uses it before the launch intent
        // is dispatched.
        regToWx();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EasyLog.d(TAG, "onNewIntent");
        // setIntent keeps getIntent() current, and handleIntent dispatches the new intent to onReq
        // or onResp again.
        this.setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasyLog.d(TAG, "onDestroy");
    }

    @Override
    public void onReq(BaseReq req) {
        EasyLog.d(TAG, "req:" + req);
        // Requests coming from WeChat are only logged before the activity closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        EasyLog.d(TAG, "resp.resp errorCode:" + resp.errCode);
        EasyLog.d(TAG, "resp.resp errorStr:" + resp.errStr);
        EasyLog.d(TAG, "resp.resp transaction:" + resp.transaction);
        EasyLog.d(TAG, "resp.resp openId:" + resp.openId);
        // transaction can be null; the success branch checks for null, and the other branches call
        // constant.equals(transaction), which tolerates null.
        String transaction = resp.transaction;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 用户同意
                EasyLog.d(TAG, "Success");
                EasyLog.d(TAG, "transaction:" + resp.transaction);
                if (transaction != null) {
                    // Bind and login both go on to requestUserInfo with FLAG_WECHAT_LOGIN and the
                    // success code, while a share only logs; the broadcast is sent later from the
                    // HTTP callbacks.
                    if (transaction.equals(WeChatUtils.TRANSACTION_TYPE_BIND_WEIXIN)) {
                        // The cast relies on the bind tag being set only on the SendAuth.Req built
                        // in WeChatUtils.sendOAuthReqForBindWX.
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        final String code = authResp.code;
                        String language = authResp.lang;
                        // At this point the intent holds only the code, state and language; the
                        // profile extras are added once both requests succeed.
                        Intent intent = makeIntent(code, authResp.state, language, WeChatUtils.FLAG_WECHAT_LOGIN, WeChatUtils.ERROR_CODE_LOGIN_WECHAT_SUCCESS, "Success");
                        // 绑定微信
                        requestUserInfo(code, intent);
                    } else if (transaction.equals(WeChatUtils.TRANSACTION_TYPE_SHARE_WEIXIN)) {
                        // 分享微信
                        EasyLog.d(TAG, "onResp--> ERR_OK: complete share Wechat  http request");
                    }

                    // 登录微信
                    if (transaction.equals(WeChatUtils.TRANSACTION_TYPE_LOGIN_WEIXIN)) {
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        final String code = authResp.code;
                        String language = authResp.lang;
                        // The state comes back as the "none" that WeChatUtils.sendOAuthReq put on
                        // the request.
                        String state = authResp.state;
                        EasyLog.d("state:" + state);
                        EasyLog.d("code:" + code);
                        EasyLog.d("language:" + language);
                        Intent intent = makeIntent(code, state, language, WeChatUtils.FLAG_WECHAT_LOGIN, WeChatUtils.ERROR_CODE_LOGIN_WECHAT_SUCCESS, "Success");
                        requestUserInfo(code, intent);
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 判定为用户取消授权
                EasyLog.d(TAG, "User canceled");
                // A cancel is broadcast only for the login transaction; cancelled bind or share
                // responses close the activity without a broadcast.
                if (WeChatUtils.TRANSACTION_TYPE_LOGIN_WEIXIN.equals(transaction)) {
                    sendBroadcast(makeIntent("", "", "", WeChatUtils.FLAG_WECHAT_LOGIN, WeChatUtils.ERROR_CODE_LOGIN_WECHAT_CANCEL, "User canceled"));
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 授权失败.
                EasyLog.d(TAG, "Auth denied");
                if (WeChatUtils.TRANSACTION_TYPE_LOGIN_WEIXIN.equals(transaction)) {
                    // Denied, banned and unknown errors all report ERROR_CODE_LOGIN_WECHAT_FAILURE
                    // (-4); only the message text tells them apart.
                    sendBroadcast(makeIntent("", "", "", WeChatUtils.FLAG_WECHAT_LOGIN, WeChatUtils.ERROR_CODE_LOGIN_WECHAT_FAILURE, "Auth denied"));
                }
                break;
            case BaseResp.ErrCode.ERR_BAN:
                // The APK signature is not consistent with the WeChat background configuration signature
                EasyLog.d(TAG, "The APK signature is not consistent with the WeChat background configuration signature");
                if (WeChatUtils.TRANSACTION_TYPE_LOGIN_WEIXIN.equals(transaction)) {
                    sendBroadcast(makeIntent("", "", "", WeChatUtils.FLAG_WECHAT_LOGIN, WeChatUtils.ERROR_CODE_LOGIN_WECHAT_FAILURE,
                            "The APK signature is not consistent with the WeChat background configuration signature"));
                }
                break;
            default:
                EasyLog.d(TAG, "Unknow error");
                if (WeChatUtils.TRANSACTION_TYPE_LOGIN_WEIXIN.equals(transaction)) {
                    sendBroadcast(makeIntent("", "", "", WeChatUtils.FLAG_WECHAT_LOGIN, WeChatUtils.ERROR_CODE_LOGIN_WECHAT_FAILURE, "Unknow error"));
                }
                break;
        }
        // Runs for every error code, so the activity closes before the network replies arrive; the
        // callbacks still call sendBroadcast afterwards.
        finish();
    }

    /**
     * Exchanges the code at oauth2/access_token for access_token and openid, then calls
     * sns/userinfo with both. A missing required key makes getString throw JSONException, which a
     * catch turns into a failure broadcast carrying the exception message. An HTTP error does the
     * same through onFailure. The prepared intent is broadcast only after both steps succeed.
     */
    private void requestUserInfo(final String code, final Intent intent) {
        Map<String, Object> map = new HashMap();
        map.put("appid", APP_ID);
        map.put("secret", APP_SECRET);
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        HttpHelper.get("https://api.weixin.qq.com/sns/oauth2/access_token").params(map).execute(new StringCallBack() {
            @Override
            public void onSuccess(int status, String result) {
                EasyLog.d("requestUserInfo: status:" + status + ", result: " + result);
                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    final String access_token = jsonObject.getString("access_token");
                    final String expires_in = jsonObject.getString("expires_in");
                    final String refresh_token = jsonObject.getString("refresh_token");
                    // The unionid key is optional: optString returns "" when it is absent, and the
                    // value is kept as a fallback for the user id.
                    final String unionId = jsonObject.optString("unionid");
                    final String openId = jsonObject.getString("openid");
                    // 请求用户信息
                    Map<String, Object> userParams = new HashMap();
                    userParams.put("access_token", access_token);
                    userParams.put("openid", openId);
                    HttpHelper.get("https://api.weixin.qq.com/sns/userinfo").params(userParams).execute(new StringCallBack() {
                        @Override
                        public void onSuccess(int status, String result) {
                            try {
                                EasyLog.d("userinfo : " + result);
                                final JSONObject jsonObject = new JSONObject(result);
                                final String nickname = jsonObject.getString("nickname");
                                // sex defaults to 0 when it is missing and is later stored as a
                                // string, for example "0".
                                final int sex = jsonObject.optInt("sex", 0);
                                final String country = jsonObject.getString("country"); // 国家
                                final String city = jsonObject.getString("city");  // 城市
                                final String province = jsonObject.getString("province"); // 省份
                                final String avatar = jsonObject.getString("headimgurl"); // 用户头像
                                // Prefers the unionid from the profile and falls back to the token
                                // response's value. For example, if the profile has no unionid and
                                // the token reply had "u1", userId is "u1"; if neither has one, it
                                // is "".
                                final String userId = jsonObject.optString("unionid", unionId);
                                // 格式化数据并发送通知
                                intent.putExtra(WeChatUtils.key_userId, userId);
                                intent.putExtra(WeChatUtils.key_openId, openId);
                                intent.putExtra(WeChatUtils.key_nickname, nickname);
                                intent.putExtra(WeChatUtils.key_avatar, avatar);
                                intent.putExtra(WeChatUtils.key_sex, String.valueOf(sex));
                                intent.putExtra(WeChatUtils.key_access_token, access_token);
                                intent.putExtra(WeChatUtils.key_refresh_token, refresh_token);
                                // JSONObject.getString converts a numeric expires_in to text, so
                                // receivers read it as a String extra.
                                intent.putExtra(WeChatUtils.key_expires_in, expires_in);
                                intent.putExtra(WeChatUtils.key_country, country);
                                intent.putExtra(WeChatUtils.key_province, province);
                                intent.putExtra(WeChatUtils.key_city, city);
                                sendBroadcast(intent);
                            } catch (Exception e) {
                                // Failure intents carry empty code, state and language, and the
                                // exception message.
                                sendBroadcast(makeIntent("", "", "", WeChatUtils.FLAG_WECHAT_LOGIN, WeChatUtils.ERROR_CODE_LOGIN_WECHAT_FAILURE, e.getMessage()));
                            }
                        }

                        @Override
                        public void onFailure(HttpError t) {
                            sendBroadcast(makeIntent("", "", "", WeChatUtils.FLAG_WECHAT_LOGIN, WeChatUtils.ERROR_CODE_LOGIN_WECHAT_FAILURE, t.getMessage()));
                        }
                    });
                } catch (Exception e) {
                    sendBroadcast(makeIntent("", "", "", WeChatUtils.FLAG_WECHAT_LOGIN, WeChatUtils.ERROR_CODE_LOGIN_WECHAT_FAILURE, e.getMessage()));
                }
            }

            @Override
            public void onFailure(HttpError t) {
                sendBroadcast(makeIntent("", "", "", WeChatUtils.FLAG_WECHAT_LOGIN, WeChatUtils.ERROR_CODE_LOGIN_WECHAT_FAILURE, t.getMessage()));
            }
        });
    }

    /**
     * The action is the package name plus the suffix. For example, "com.example.app" gives
     * "com.example.app.action.elremex.wechat.login_or_bind". setPackage limits delivery to this
     * app's receivers. errorCode is an int extra; all other extras are strings.
     */
    private Intent makeIntent(String code, String state, String language, String flag, int errCode, String message) {
        // 结果回调
        Intent intent = new Intent();
        intent.setAction(getPackageName() + WeChatUtils.ACTION_WECHAT_LOGIN_OR_BIND);
        intent.setPackage(getPackageName());
        intent.putExtra(WeChatUtils.key_message, message);
        intent.putExtra(WeChatUtils.key_errorCode, errCode);
        intent.putExtra(WeChatUtils.key_flag, flag);
        intent.putExtra(WeChatUtils.key_state, state);
        intent.putExtra(WeChatUtils.key_code, code);
        intent.putExtra(WeChatUtils.key_language, language);
        return intent;
    }

    /**
     * Registration comes before handleIntent so the SDK knows the app id when it dispatches the
     * launch intent.
     */
    private void regToWx() {
        api.registerApp(APP_ID);
        this.api.handleIntent(getIntent(), this);
    }
}
