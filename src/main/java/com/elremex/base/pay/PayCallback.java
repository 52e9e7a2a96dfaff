/*
 * Receives payment outcomes: success, error, cancel, or results that need consuming.
 */
package com.elremex.base.pay;

import java.util.List;

public interface PayCallback {
    void onSuccess(PayResult result);

    void onError(int errorCode, String errMsg);

    void onCancel(PayType payType);

    void onNeedConsume(int requestCode, List<PayResult> resultList);
}
