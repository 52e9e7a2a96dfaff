package com.elremex.babyfoods.wxapi;

import com.elremex.lib.wechat.WXEntryBaseActivity;

/**
 * The activity the WeChat app calls back with a login or share result; WeChat finds it by this
 * name under the application id.
 */
public class WXEntryActivity extends WXEntryBaseActivity {
}
