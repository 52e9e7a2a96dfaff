/*
 * Receives a logout outcome: success with its login type, or an error.
 */
package com.elremex.base.login;

public interface LogoutCallback {
    void onSuccess(LoginType loginType);

    void onError(int errorCode, String msg);
}
