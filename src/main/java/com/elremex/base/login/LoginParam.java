package com.elremex.base.login;

/**
 * What a login asks for: the channel to log in with.
 */
public class LoginParam {
    private LoginType loginType;

    public LoginType getLoginType() {
        return loginType;
    }

    public LoginParam setLoginType(LoginType loginType) {
        this.loginType = loginType;
        return this;
    }
}
