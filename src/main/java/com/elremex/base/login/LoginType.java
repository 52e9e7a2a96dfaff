package com.elremex.base.login;

/**
 * The login channels. Each value names its provider: "wechat" gives
 * com.elremex.login.wechat.WechatLoginProvider.
 */
public enum LoginType {
    WECHAT("wechat");

    private final String value;

    LoginType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
