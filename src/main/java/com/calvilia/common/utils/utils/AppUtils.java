package com.calvilia.common.utils.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elremex.base.utils.EasyUtils;

public class AppUtils {

    /**
     * The application's manifest meta-data value of key, or null.
     */
    public static String getMetaDataString(Context context, String key) {
        return EasyUtils.readMetaDataFromApplication(context, key);
    }

    /**
     * The application's manifest meta-data value of key, or defaultValue when it has none.
     */
    public static String getMetaDataString(Context context, String key, String defaultValue) {
        String value = getMetaDataString(context, key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * Starts the intent from any context; one that is not an activity starts it in a new task.
     */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
