/*
 * Receives login outcomes: a result, an error code with a message, or a cancel.
 */
package com.elremex.base.login;

public interface LoginCallback {
    void onSuccess(LoginResult result);

    void onError(int requestCode, String msg);

    void onCancel(LoginType loginType);
}
