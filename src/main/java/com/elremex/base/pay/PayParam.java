/*
 * Mutable set of payment request fields passed to PayProvider.pay, with every setter returning
 * this so calls chain. All values are strings, including price and timeStamp, so nothing is
 * parsed, checked or formatted here. Currency defaults to "RMB", payType comes from the
 * constructor, and every other field starts null.
 */
package com.elremex.base.pay;

public class PayParam {

    private String payOrderId;
    private String notifyUrl;
    /**
     * Kept as text, so the caller owns its format and precision; nothing here rounds or converts
     * it.
     */
    private String price;
    /**
     * Applies unless setCurrency is called; setCurrency(null) leaves it null rather than restoring
     * this default.
     */
    private String currency = "RMB";
    private String goodsName;
    private String goodsDesc;
    private String goodsId;
    private PayType payType;
    private String ext;
    /**
     * timeStamp, partnerid, noncestr and sign are stored and returned unchanged; this class never
     * computes or verifies sign.
     */
    private String timeStamp;
    private String partnerid;
    private String noncestr;
    private String sign;

    /**
     * payType is the only value set at construction, and null is accepted; the other fields stay
     * at their defaults until set.
     */
    public PayParam(PayType payType) {
        this.payType = payType;
    }

    public PayType getPayType() {
        return payType;
    }

    public PayParam setPayType(PayType payType) {
        this.payType = payType;
        return this;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public PayParam setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
        return this;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public PayParam setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public PayParam setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public PayParam setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public PayParam setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public PayParam setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
        return this;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public PayParam setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public PayParam setPartnerid(String partnerid) {
        this.partnerid = partnerid;
        return this;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public PayParam setNoncestr(String noncestr) {
        this.noncestr = noncestr;
        return this;
    }

    public String getSign() {
        return sign;
    }

    public PayParam setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public PayParam setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public String getExt() {
        return ext;
    }

    public PayParam setExt(String ext) {
        this.ext = ext;
        return this;
    }
}
