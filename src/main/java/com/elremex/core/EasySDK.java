package com.elremex.core;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.elremex.base.login.LoginCallback;
import com.elremex.base.login.LoginParam;
import com.elremex.base.login.LogoutCallback;
import com.elremex.base.pay.ConsumeCallback;
import com.elremex.base.pay.PayCallback;
import com.elremex.base.pay.PayParam;
import com.elremex.base.pay.PayResult;

/**
 * EasySDK
 * @description 聚合支付SDK接入类
 */
public final class EasySDK {
    private Context mContext;

    public static EasySDK get() {
        return Holder._instance;
    }

    private static final class Holder {
        private static final EasySDK _instance = new EasySDK();
    }

    /**
     * Throws if an instance already exists, so only the Holder initializer can build one; any
     * second construction, such as through reflection, fails.
     */
    private EasySDK() {
        if (Holder._instance != null) {
            throw new RuntimeException("EasySDK waring");
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 初始化
     * @param context context
     */
    public void init(Context context) {
        // Stored as given and returned by getContext; null until init runs.
        this.mContext = context;
    }


    /**
     * 开始支付
     * @param activity   activity
     * @param payParam   payParam
     * @param payCallback payCallback
     */
    public void pay(AppCompatActivity activity, PayParam payParam, PayCallback payCallback) {
        // All calls go to the shared PayManager singleton, which keeps providers per activity.
        PayManager.getInstance().pay(activity,payParam,payCallback);
    }


    /**
     * 消耗订单
     * @param activity 当前
     * @param payResult   订单数据
     * @param consumeCallback   消耗回调
     */
    public void consume(AppCompatActivity activity, PayResult payResult, ConsumeCallback consumeCallback) {
        PayManager.getInstance().consume(activity,payResult,consumeCallback);
    }

    /**
     * 登录
     * @param activity   activity
     * @param param      param
     * @param callback   callback
     */
    public void login(AppCompatActivity activity, LoginParam param, LoginCallback callback) {
        LoginManager.getInstance().login(activity, param, callback);
    }


    /**
     * 登出
     * @param activity      activity
     * @param callback      callback
     */
    public void logout(AppCompatActivity activity, LogoutCallback callback) {
        LoginManager.getInstance().logout(activity, callback);
    }

    /**
     * 转发Activity结果给登录和支付
     * @param activity   activity
     * @param requestCode   requestCode
     * @param resultCode    resultCode
     * @param data      data
     */
    public void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data) {
        // Both managers always receive every result. Each forwards only to the provider of its own
        // current type, and does nothing when no type is set.
        LoginManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        PayManager.getInstance().onActivityResult(activity,requestCode, resultCode, data);
    }


}
