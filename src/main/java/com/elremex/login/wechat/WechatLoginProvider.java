package com.elremex.login.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elremex.base.login.LoginCallback;
import com.elremex.base.login.LoginParam;
import com.elremex.base.login.LoginProvider;
import com.elremex.base.login.LoginResult;
import com.elremex.base.login.LoginType;
import com.elremex.base.login.LogoutCallback;
import com.elremex.base.utils.EasyApkUtils;
import com.elremex.base.utils.EasyLog;
import com.elremex.lib.wechat.WeChatUtils;

/**
 * Login provider for WeChat. The authorization result arrives as an in-app broadcast, and the
 * receiver turns it into a call on the callback saved by the last login.
 */
public class WechatLoginProvider implements LoginProvider {
    private AppCompatActivity mActivity;
    private LoginCallback mLoginCallBack;

    public WechatLoginProvider() {
    }

    @Override
    public void init(AppCompatActivity activity, String... params) {
        this.mActivity = activity;
        // The receiver is registered in onCreate and removed in onDestroy, and both depend on this
        // observer being added to the activity lifecycle.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void login(LoginParam param, LoginCallback callback) {
        // mActivity is set only by init, so init must run first. When WeChat is missing, the error
        // goes straight to the callback, which is not stored.
        if (!EasyApkUtils.isWechatInstalled(mActivity)) {
            if (callback != null) {
                callback.onError(-109, "Wechat is not installed, please try again after installing Wechat");
            }
            return;
        }
        // Only one callback is kept. A second login before the first result arrives replaces it,
        // and the earlier caller never hears back.
        this.mLoginCallBack = callback;
        WeChatUtils.getInstance(mActivity).login();
    }

    @Override
    public void logout(LogoutCallback callback) {
        // Reports success at once without clearing any WeChat state. A null callback throws here.
        callback.onSuccess(LoginType.WECHAT);
    }

    @Override
    public void onCreate() {
        IntentFilter intentFilter = new IntentFilter();
        // The action includes the package name, so it differs per app. The sender of the result
        // must build exactly the same string.
        intentFilter.addAction(mActivity.getPackageName() + ".action.elremex.wechat.login_or_bind");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        ContextCompat.registerReceiver(mActivity, mWechatReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        EasyLog.d("action: " + mActivity.getPackageName() + ".action.elremex.wechat.login_or_bind");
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
        // This must pair with the registration in onCreate. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        mActivity.unregisterReceiver(mWechatReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    private final BroadcastReceiver mWechatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EasyLog.d("收到了微信授权后的广播: " + intent);
            if (intent != null) {
                // A missing errorCode defaults to -4, so it is handled as a failed login.
                int error_code = intent.getIntExtra("errorCode", -4);
                String message = intent.getStringExtra("message");
                String flag = intent.getStringExtra("flag");
                String openId = intent.getStringExtra("openId");
                String appId = intent.getStringExtra("appId");
                String language = intent.getStringExtra("language");
                String userId = intent.getStringExtra("userId");
                String nickName = intent.getStringExtra("nickname");
                String avatar = intent.getStringExtra("avatar");
                String sex = intent.getStringExtra("sex");

                String wxAccessToken = intent.getStringExtra("access_token");
                String refreshToken = intent.getStringExtra("refresh_token");
                String expiresIn = intent.getStringExtra("expires_in");

                String country = intent.getStringExtra("country");
                String province = intent.getStringExtra("province");
                String city = intent.getStringExtra("city");

                EasyLog.d("flag: " + flag);
                EasyLog.d("message: " + message);
                EasyLog.d("key_error_code: " + error_code);
                EasyLog.d("openId: " + openId);
                EasyLog.d("appId: " + appId);
                EasyLog.d("userId: " + userId);
                EasyLog.d("nickName: " + nickName);
                EasyLog.d("avatar: " + avatar);
                EasyLog.d("sex: " + sex);

                // Tokens are logged only as present or null, never by value.
                EasyLog.d("accessToken: " + (wxAccessToken != null ? "***" : null));
                EasyLog.d("refreshToken: " + (refreshToken != null ? "***" : null));
                EasyLog.d("expiresIn: " + expiresIn);
                EasyLog.d("province: " + province);
                EasyLog.d("country: " + country);
                EasyLog.d("city: " + city);
                EasyLog.d("language: " + language);

                // Codes other than 0, -4 and -2 are ignored, and the callback gets no answer.
                switch (error_code) {
                    case 0:
                        // A success broadcast carrying any other flag is dropped without a
                        // callback.
                        if ("flag.elremex.auth.wechat.login".equals(flag) || "flag.elremex.auth.wechat.bind".equals(flag)) {
                            if (mLoginCallBack != null) {
                                LoginResult result = new LoginResult();
                                result.setUserId(userId);
                                result.setOpenId(userId);
                                result.setUserName(nickName);
                                result.setAvatar(avatar);
                                // "1" maps to M and "2" to F. Anything else, null included,
                                // becomes U.
                                result.setSex("1".equals(sex) ? "M" : "2".equals(sex) ? "F" : "U");
                                result.setToken(wxAccessToken);
                                result.setCountry(country);
                                result.setProvince(province);
                                result.setCity(city);
                                result.setLanguage(language);
                                result.setExpireTime(expiresIn);
                                result.setLoginType(LoginType.WECHAT);
                                mLoginCallBack.onSuccess(result);
                            }
                        }
                        break;
                    case -4:
                        if (mLoginCallBack != null) {
                            // The failure code -4 reaches the caller as 2002.
                            mLoginCallBack.onError(2002, "Wechat Login failed");
                        }
                        break;
                    case -2: // 用户主动取消
                        if (mLoginCallBack != null) {
                            mLoginCallBack.onCancel(LoginType.WECHAT);
                        }
                        break;
                }
            }
        }
    };

}
