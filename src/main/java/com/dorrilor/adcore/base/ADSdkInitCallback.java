package com.dorrilor.adcore.base;

/**
 * Package-private, so it is usable only inside com.dorrilor.adcore.base.
 */
interface ADSdkInitCallback {
    void onSuccess();
    void onFailed();
}
