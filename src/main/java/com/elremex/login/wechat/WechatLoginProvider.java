/*
 * Runs WeChat login for the host activity. It first checks that WeChat is installed, then starts
 * the login through WeChatUtils, and later receives the outcome as an in-app broadcast whose
 * extras it turns into a LoginResult. Three members share state: init sets mActivity, login sets
 * mLoginCallBack, and the receiver reads that callback when the broadcast arrives. init must run
 * before login, onCreate or onDestroy, since all of them use mActivity. Results can only arrive
 * between onCreate, which registers the receiver, and onDestroy, which unregisters it.
 */
package com.elremex.login.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elremex.base.code.EasyCode;
import com.elremex.base.login.LoginCallback;
import com.elremex.base.login.LoginParam;
import com.elremex.base.login.LoginProvider;
import com.elremex.base.login.LoginResult;
import com.elremex.base.login.LoginType;
import com.elremex.base.login.LogoutCallback;
import com.elremex.base.utils.EasyApkUtils;
import com.elremex.base.utils.EasyLog;
import com.elremex.lib.wechat.WeChatUtils;

public class WechatLoginProvider implements LoginProvider {
    /**
     * Set only by init, so it is null until then, and login, onCreate and onDestroy would throw on
     * it.
     */
    private AppCompatActivity mActivity;
    /**
     * Holds the callback of the latest login that passed the install check. A newer login replaces
     * it, and nothing clears it, so every later broadcast is reported to whichever callback was
     * stored last.
     */
    private LoginCallback mLoginCallBack;

    public WechatLoginProvider() {
    }

    @Override
    public void init(AppCompatActivity activity, String... params) {
        this.mActivity = activity;
        // Registers the provider with the activity's lifecycle so its lifecycle methods follow the
        // activity.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void login(LoginParam param, LoginCallback callback) {
        // When WeChat is missing, the new callback is not stored, so mLoginCallBack keeps any
        // earlier caller's callback.
        if (!EasyApkUtils.isWechatInstalled(mActivity)) {
            if (callback != null) {
                callback.onError(EasyCode.APP_NOT_EXIST, "Wechat is not installed, please try again after installing Wechat");
            }
            return;
        }
        // Stored before the login starts so the broadcast that carries the result can find it.
        this.mLoginCallBack = callback;
        WeChatUtils.getInstance(mActivity).login();
    }

    @Override
    public void logout(LogoutCallback callback) {
        // Reports success at once without contacting WeChat. Unlike login, it does not check
        // callback for null, so a null callback throws.
        callback.onSuccess(LoginType.WECHAT);
    }

    @Override
    public void onCreate() {
        IntentFilter intentFilter = new IntentFilter();
        // The action is the app's package name followed by the shared suffix, so the sender must
        // build the same string for the broadcast to match.
        intentFilter.addAction(mActivity.getPackageName() + WeChatUtils.ACTION_WECHAT_LOGIN_OR_BIND);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(mActivity, mWechatReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        EasyLog.d("action: " + mActivity.getPackageName() + WeChatUtils.ACTION_WECHAT_LOGIN_OR_BIND);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. If onCreate never ran, Android throws
        // IllegalArgumentException because the receiver is not registered.
        mActivity.unregisterReceiver(mWechatReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    /**
     * Reads every login extra from the broadcast, logs them with the tokens masked, and then picks
     * success, failure or cancel from the error code.
     */
    private final BroadcastReceiver mWechatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EasyLog.d("收到了微信授权后的广播: " + intent);
            if (intent != null) {
                // A missing error code is handled as a failed login.
                int errorCode = intent.getIntExtra(WeChatUtils.key_errorCode, WeChatUtils.ERROR_CODE_LOGIN_WECHAT_FAILURE);
                // Each string extra missing from the intent comes back as null and is passed on as
                // null.
                String message = intent.getStringExtra(WeChatUtils.key_message);
                String flag = intent.getStringExtra(WeChatUtils.key_flag);
                String openId = intent.getStringExtra(WeChatUtils.key_openId);
                String appId = intent.getStringExtra(WeChatUtils.key_appId);
                String language = intent.getStringExtra(WeChatUtils.key_language);
                String userId = intent.getStringExtra(WeChatUtils.key_userId);
                String nickName = intent.getStringExtra(WeChatUtils.key_nickname);
                String avatar = intent.getStringExtra(WeChatUtils.key_avatar);
                String sex = intent.getStringExtra(WeChatUtils.key_sex);

                String wxAccessToken = intent.getStringExtra(WeChatUtils.key_access_token);
                String refreshToken = intent.getStringExtra(WeChatUtils.key_refresh_token);
                String expiresIn = intent.getStringExtra(WeChatUtils.key_expires_in);

                String country = intent.getStringExtra(WeChatUtils.key_country);
                String province = intent.getStringExtra(WeChatUtils.key_province);
                String city = intent.getStringExtra(WeChatUtils.key_city);

                EasyLog.d("flag: " + flag);
                EasyLog.d("message: " + message);
                EasyLog.d("key_error_code: " + errorCode);
                EasyLog.d("openId: " + openId);
                EasyLog.d("appId: " + appId);
                EasyLog.d("userId: " + userId);
                EasyLog.d("nickName: " + nickName);
                EasyLog.d("avatar: " + avatar);
                EasyLog.d("sex: " + sex);

                // Only whether a token is present is logged; its value is replaced by asterisks.
                EasyLog.d("accessToken: " + (wxAccessToken != null ? "***" : null));
                EasyLog.d("refreshToken: " + (refreshToken != null ? "***" : null));
                EasyLog.d("expiresIn: " + expiresIn);
                EasyLog.d("province: " + province);
                EasyLog.d("country: " + country);
                EasyLog.d("city: " + city);
                EasyLog.d("language: " + language);

                // Codes other than success, failure and cancel are ignored, and the callback gets
                // no answer.
                switch (errorCode) {
                    case WeChatUtils.ERROR_CODE_LOGIN_WECHAT_SUCCESS:
                        // A success code is reported only when the flag marks a login or a bind.
                        // With any other flag, or no flag, the callback hears nothing.
                        if (WeChatUtils.FLAG_WECHAT_LOGIN.equals(flag) || WeChatUtils.FLAG_WECHAT_BIND.equals(flag)) {
                            if (mLoginCallBack != null) {
                                LoginResult result = new LoginResult();
                                result.setUserId(userId);
                                result.setOpenId(userId);
                                result.setUserName(nickName);
                                result.setAvatar(avatar);
                                // Maps "1" to "M" and "2" to "F". Anything else, including null or
                                // "0", becomes "U".
                                result.setSex("1".equals(sex) ? "M" : "2".equals(sex) ? "F" : "U");
                                result.setToken(wxAccessToken);
                                result.setCountry(country);
                                result.setProvince(province);
                                result.setCity(city);
                                result.setLanguage(language);
                                // The expiry is passed on as the raw string from the extra,
                                // without being parsed.
                                result.setExpireTime(expiresIn);
                                result.setLoginType(LoginType.WECHAT);
                                mLoginCallBack.onSuccess(result);
                            }
                        }
                        break;
                    case WeChatUtils.ERROR_CODE_LOGIN_WECHAT_FAILURE:
                        if (mLoginCallBack != null) {
                            // The failure code reaches the caller as ERROR_LOGIN_FAILED.
                            mLoginCallBack.onError(EasyCode.ERROR_LOGIN_FAILED, "Wechat Login failed");
                        }
                        break;
                    case WeChatUtils.ERROR_CODE_LOGIN_WECHAT_CANCEL: // 用户主动取消
                        if (mLoginCallBack != null) {
                            // The cancel case reports the login type, not an error code.
                            mLoginCallBack.onCancel(LoginType.WECHAT);
                        }
                        break;
                }
            }
        }
    };

}
