/*
 * Reads the app's own label, version name and APK path from the package manager and application
 * info.
 */
package com.calvilia.common.utils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class OsUtils {

    public static String getAppName(Context context) {
        // loadLabel falls back to the package name when no label is set.
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? null : label.toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }

    /**
     * The path of the app's own APK.
     */
    public static String getAppFilePath(Activity activity) {
        return activity.getApplicationInfo().sourceDir;
    }
}
