/*
 * ADParam for splash ads that adds a skip view and a fetch delay; ADManager.getSplashAD takes a
 * list of these.
 */
package com.dorrilor.adcore.bean;

import android.view.View;
import android.view.ViewGroup;

public class SplashADParam extends ADParam {

    public SplashADParam()
    {
        super();
    }

    private View skipView;

    private int fetchDelay;

    public SplashADParam(String adTag, String adChannel, int adType, String posId, ViewGroup container, View skipView, int fetchDelay) {
        super(adTag, adChannel, adType, posId);
        // The four-argument super constructor leaves container unset, so it is assigned here.
        this.container = container;
        this.skipView = skipView;
        this.fetchDelay = fetchDelay;
    }

    public View getSkipView() {
        return skipView;
    }

    /**
     * Unlike ADParam's setters, these return void and can't be chained.
     */
    public void setSkipView(View skipView) {
        this.skipView = skipView;
    }

    public int getFetchDelay() {
        return fetchDelay;
    }

    public void setFetchDelay(int fetchDelay) {
        this.fetchDelay = fetchDelay;
    }

    @Override
    public String toString() {
        // Unlike ADParam.toString, this includes the container and the skip view.
        return "SplashADParam{" +
                "containerView=" + container +
                ", skipView=" + skipView +
                ", fetchDelay=" + fetchDelay +
                ", adTag='" + adTag + '\'' +
                ", adChannel='" + adChannel + '\'' +
                ", adType=" + adType +
                ", posId='" + posId + '\'' +
                '}';
    }
}
