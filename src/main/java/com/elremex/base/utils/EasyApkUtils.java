/*
 * Checks whether an app is installed by asking the PackageManager for that package's PackageInfo.
 * The QQ and Wechat checks just pass fixed package names to the general check.
 */
package com.elremex.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class EasyApkUtils {
    private static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    private static final String PACKAGE_NAME_WECHAT = "com.tencent.mm";

    public static boolean isQQInstalled(Context context) {
        return checkApplicationInstalled(context, PACKAGE_NAME_QQ);
    }

    public static boolean isWechatInstalled(Context context) {
        return checkApplicationInstalled(context, PACKAGE_NAME_WECHAT);
    }

    public static boolean checkApplicationInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;

        // A missing package throws NameNotFoundException, which is caught and printed. packageInfo
        // then stays null, so the method returns false instead of throwing.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo != null;
    }
}
