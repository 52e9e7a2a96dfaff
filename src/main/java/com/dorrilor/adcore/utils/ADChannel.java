/*
 * String tags naming each ad channel; ADUtils turns a tag into provider and initializer class
 * names, and SOURCE retention leaves only these constants after compilation.
 */
package com.dorrilor.adcore.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ADChannel {
    String BAIDU = "BAIDU";
    String CSJ = "CSJ";
    String GDT = "GDT";
    String SIGMOB = "SIGMOB";
}
