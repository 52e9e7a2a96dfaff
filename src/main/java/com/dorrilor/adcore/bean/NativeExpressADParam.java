/*
 * ADParam for native template ads. It adds a requested view width and height, both 0 unless set,
 * and a deprecated count that defaults to 1.
 */
package com.dorrilor.adcore.bean;

public class NativeExpressADParam extends ADParam {

    public NativeExpressADParam()
    {
        super();
    }

    @Deprecated
    private int count = 1;

    private int adViewWidth = 0;
    private int adViewHeight = 0;

    public int getCount() {
        return count;
    }

    /**
     * These setters return NativeExpressADParam while inherited ones return ADParam, so call the
     * subclass setters first in a chain.
     */
    public NativeExpressADParam setCount(int count) {
        this.count = count;
        return this;
    }

    public int getAdViewWidth() {
        return adViewWidth;
    }

    public NativeExpressADParam setAdViewWidth(int width) {
        this.adViewWidth = width;
        return this;
    }

    public int getAdViewHeight() {
        return adViewHeight;
    }

    public NativeExpressADParam setAdViewHeight(int height) {
        this.adViewHeight = height;
        return this;
    }

    /**
     * Copies channel, tag, type and posId from the given param, but not its container.
     */
    public NativeExpressADParam(ADParam adParam)
    {
        setAdChannel(adParam.getAdChannel());
        setAdTag(adParam.getAdTag());
        setAdType(adParam.getAdType());
        setPosId(adParam.getPosId());
    }
}
