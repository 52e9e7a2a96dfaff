/*
 * Adapts WXPayHelper to the PayProvider interface. init adds this provider as an observer of the
 * host activity's lifecycle and creates the helper. pay hands off to the helper, and onDestroy
 * unregisters it. The other hooks and consume are empty, because the result comes back through
 * WXPayEntryBaseActivity.
 */
package com.elremex.pay.wechat;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.elremex.base.pay.ConsumeCallback;
import com.elremex.base.pay.PayCallback;
import com.elremex.base.pay.PayParam;
import com.elremex.base.pay.PayProvider;
import com.elremex.base.pay.PayResult;

public class WechatPayProvider implements PayProvider {

    private AppCompatActivity mActivity;

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void init(AppCompatActivity activity, String... params) {
        activity.getLifecycle().addObserver(this);
        // init must run before pay, because mActivity is what getInstance uses if no helper exists
        // yet.
        mActivity = activity;
        // Builds the helper early, so the app id is registered with WeChat before the first pay
        // call.
        WXPayHelper.getInstance(mActivity);
    }

    @Override
    public void pay(PayParam param, PayCallback payCallback) {
        WXPayHelper.getInstance(mActivity).pay(param, payCallback);
    }

    @Override
    public void consume(PayResult payResult, ConsumeCallback consumeCallback) {

    }

    @Override
    public void onDestroy() {
        // unregister clears the static helper, so a later pay through this provider builds a new
        // one bound to mActivity.
        WXPayHelper.getInstance(mActivity).unregister();
    }
}
