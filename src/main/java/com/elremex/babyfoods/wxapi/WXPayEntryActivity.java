package com.elremex.babyfoods.wxapi;

import com.elremex.pay.wechat.WXPayEntryBaseActivity;

/**
 * The activity the WeChat app calls back with a payment result; WeChat finds it by this name
 * under the application id.
 */
public class WXPayEntryActivity extends WXPayEntryBaseActivity {
}
