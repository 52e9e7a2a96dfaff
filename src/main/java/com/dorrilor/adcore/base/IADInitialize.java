/*
 * Contract for a channel's SDK setup; ADManager builds it through a public no-argument
 * constructor.
 */
package com.dorrilor.adcore.base;

import android.content.Context;

public interface IADInitialize {

    void init(Context context, String appId,String appKey , String...args) ;
}
