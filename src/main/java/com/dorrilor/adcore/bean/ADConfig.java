/*
 * Holds the settings for one ad channel: the channel name, app id, app key and optional extra
 * strings. ADManager ignores a config whose channel or app id is empty and hands the rest to the
 * channel's initializer.
 */
package com.dorrilor.adcore.bean;

public class ADConfig {

    private  String adChannel;
    private String appId;
    private String appKey;
    /**
     * Stays null with the first two constructors, and that null array is what IADInitialize.init
     * then receives as args.
     */
    private String[] extras;

    public ADConfig(){

    }
    public ADConfig(String adChannel, String appId) {
        this.adChannel = adChannel;
        this.appId = appId;
    }
    public ADConfig(String adChannel, String appId, String appKey, String... extras) {
        this.adChannel = adChannel;
        this.appId = appId;
        this.appKey = appKey;
        this.extras = extras;
    }
    public String getAdChannel() {
        return adChannel;
    }

    public void setAdChannel(String adChannel) {
        this.adChannel = adChannel;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String[] getExtras() {
        return extras;
    }

    public void setExtras(String... extras) {
        this.extras = extras;
    }
}
