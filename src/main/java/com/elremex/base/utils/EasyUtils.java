/*
 * Small static helpers: upper-case the first letter of a class name, lowercase a string with null
 * mapped to empty, and read a string from the application's manifest meta-data.
 */
package com.elremex.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class EasyUtils {
    public static String camelCaseClassName(String className) {
        char[] cs = className.toCharArray();
        // Any first character at or above 'a' (code 97) is shifted down by 32, so 'q' becomes 'Q'.
        // An empty string throws at cs[0], and a null one throws at toCharArray.
        if (cs[0] >= 'a') {
            cs[0] -= 32;
        }
        return String.valueOf(cs);
    }

    public static String lowercase(String value) {
        if (value == null) return "";
        return value.toLowerCase();
    }

    public static String readMetaDataFromApplication(Context context, String key) {
        String data = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // data stays null when there is no meta-data bundle, the key is absent or the value is
            // not a String; a failed package lookup is logged and also returns null.
            if (null != bundle) data = bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            EasyLog.e("Get meta-data error" + e);
        }
        // Goes through EasyLog, so it prints only when debug logging is enabled.
        EasyLog.d("Read meta-data from application. \nkey: " +
                key + "; value: " + data);
        return data;
    }
}
