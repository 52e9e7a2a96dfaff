/*
 * Holds the Wechat app id and secret, fixed by the constructor with no setters, and answers
 * getName with Wechat.class rather than a text name.
 */
package com.elremex.base.config;

/**
 * The Wechat keys, registered through EasyConfig.
 */
public class Wechat implements IConfig<Wechat> {
    private String appId;
    private String appSecret;

    public Wechat(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    @Override
    public Class<Wechat> getName() {
        return Wechat.class;
    }
}
