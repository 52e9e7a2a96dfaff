/*
 * Holds the QQ app id and secret, set only by the constructor and read through getters; getName
 * returns QQ.class itself rather than a text name.
 */
package com.elremex.base.config;

/**
 * The QQ keys, registered through EasyConfig.
 */
public class QQ implements IConfig<QQ> {
    private String appId;
    private String appSecret;

    public QQ(String appId, String appSecret) {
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
    public Class<QQ> getName() {
        return QQ.class;
    }
}
