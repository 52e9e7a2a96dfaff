/*
 * Describes one ad request: tag, channel, ad type, placement id and an optional container view.
 * ADManager uses the channel to find the provider class. IADProvider uses the type to pick which
 * request a timeout passes on. Setters return this so calls can be chained.
 */
package com.dorrilor.adcore.bean;

import android.view.ViewGroup;

import java.util.Objects;

public class ADParam {
    /**
     * adTag 广告标签
     * */
    protected String adTag;
    /**
     * adChannel 广告平台，广告提供方
     * */
    protected String adChannel;
    /**
     * adType 广告类型
     * */
    protected int adType;
    /**
     * posId 广告位id
     * */
    protected String posId;

    /**
     * Container view for the ad; it takes no part in equals, hashCode or toString.
     */
    protected ViewGroup container;

    public ADParam(String adTag, String adChannel, int adType, String posId) {
        this.adTag = adTag;
        this.adChannel = adChannel;
        this.adType = adType;
        this.posId = posId;
    }

    public ADParam(ViewGroup container, String adTag, String adChannel, int adType, String posId){
        this.container = container;
        this.adTag = adTag;
        this.adChannel = adChannel;
        this.adType = adType;
        this.posId = posId;
    }

    /**
     * All fields stay null, or 0 for adType, until set.
     */
    public ADParam()
    {

    }

    public ViewGroup getContainer() {
        return container;
    }

    public ADParam setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public String getAdTag() {
        return adTag;
    }

    public ADParam setAdTag(String adTag) {
        this.adTag = adTag;
        return this;
    }

    public String getAdChannel() {
        return adChannel;
    }

    public ADParam setAdChannel(String adChannel) {
        this.adChannel = adChannel;
        return this;
    }

    public int getAdType() {
        return adType;
    }

    public ADParam setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public String getPosId() {
        return posId;
    }

    public ADParam setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a SplashADParam never equals a plain ADParam with the
        // same four fields.
        if (o == null || getClass() != o.getClass()) return false;
        ADParam adParam = (ADParam) o;
        return adType == adParam.adType &&
                Objects.equals(adTag, adParam.adTag) &&
                Objects.equals(adChannel, adParam.adChannel) &&
                Objects.equals(posId, adParam.posId);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, keeping the two consistent when a param is a map
        // key or set element.
        return Objects.hash(adTag, adChannel, adType, posId);
    }

    @Override
    public String toString() {
        return "ADParam{" +
                "adTag='" + adTag + '\'' +
                ", adChannel='" + adChannel + '\'' +
                ", adType=" + adType +
                ", posId='" + posId + '\'' +
                '}';
    }
}
