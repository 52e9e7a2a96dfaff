package com.elremex.base.pay;

/**
 * The payment channels. Each value names its provider: "wechat" gives
 * com.elremex.pay.wechat.WechatPayProvider.
 */
public enum PayType {
    WECHAT("wechat");

    private final String value;

    PayType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
