/*
 * Mutable payment outcome holding a pay type, an order id and an extra string, with all three
 * starting null and setters returning this for chaining. It is what PayCallback and
 * ConsumeCallback receive and what PayProvider.consume takes back.
 */
package com.elremex.base.pay;

public class PayResult {

    private PayType payType;
    private String orderId;
    private String ext;

    public PayType getPayType() {
        return payType;
    }

    public PayResult setPayType(PayType payType) {
        this.payType = payType;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayResult setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getExt() {
        return ext;
    }

    public PayResult setExt(String ext) {
        this.ext = ext;
        return this;
    }
}
