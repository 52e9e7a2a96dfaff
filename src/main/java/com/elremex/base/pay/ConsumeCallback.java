/*
 * Reports consuming a PayResult: success, or an error code with a message.
 */
package com.elremex.base.pay;

public interface ConsumeCallback {
    void onSuccess(PayResult result);

    void onError(int errorCode, String msg);
}
