/*
 * Integer codes 0 to 4 for ad formats; SOURCE retention keeps only the constants after
 * compilation.
 */
package com.dorrilor.adcore.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ADType {
    int BANNER = 0;
    int REWARD_VIDEO = 1;
    int SPLASH = 2;
    int NATIVE_EXPRESS = 3;  //嵌入性、弹窗广告
    int INSERT = 4;  //插屏广告
}
