/*
 * Holds six string settings for one Alibaba account and is registered in EasyConfig under its own
 * class, because getName returns Alibaba.class. Every setter returns the same instance so calls
 * can be chained, and nothing is checked, so any field may be null.
 */
package com.elremex.base.config;

public class Alibaba implements IConfig<Alibaba> {
    private String appId;
    private String appSecret;

    private String seller;
    private String partner;

    private String rsa2_private;
    private String rsa_private;

    /**
     * Stores the arguments in order with no checks. EasyConfig keeps a reference to this object,
     * so a setter called after registration changes what later getConfig callers see.
     */
    public Alibaba(String appId, String appSecret, String seller, String partner, String rsa2_private, String rsa_private) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.seller = seller;
        this.partner = partner;
        this.rsa2_private = rsa2_private;
        this.rsa_private = rsa_private;
    }

    public String getRsa2_private() {
        return rsa2_private;
    }

    public Alibaba setRsa2_private(String rsa2_private) {
        this.rsa2_private = rsa2_private;
        return this;
    }

    public String getRsa_private() {
        return rsa_private;
    }

    public Alibaba setRsa_private(String rsa_private) {
        this.rsa_private = rsa_private;
        return this;
    }

    public String getSeller() {
        return seller;
    }

    public Alibaba setSeller(String seller) {
        this.seller = seller;
        return this;
    }

    public String getPartner() {
        return partner;
    }

    public Alibaba setPartner(String partner) {
        this.partner = partner;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public Alibaba setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public Alibaba setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    /**
     * Serves as the registry key in EasyConfig.addConfig, so a second configAlibaba call replaces
     * the first and getConfig(Alibaba.class) finds it.
     */
    @Override
    public Class<Alibaba> getName() {
        return Alibaba.class;
    }
}
