/*
 * Package prefixes and suffixes, plus a dot separator, for building login and pay provider class
 * names.
 */
package com.elremex.base;

public interface EasyConstant {

    String POINT = ".";

    String LOGIN_PREFIX_PKG = "com.elremex.login.";
    String PAY_PREFIX_PKG = "com.elremex.pay.";
    String LOGIN_SUFFIX_PKG = "LoginProvider";
    String PAY_SUFFIX_PKG = "PayProvider";

}
