/*
 * Checks whether a package is installed, and opens a package's page in a market app, showing a
 * toast when no app can handle the link.
 */
package com.calvilia.common.utils.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elremex.base.utils.EasyApkUtils;

public class ApkUtils {

    public static boolean checkAppInstalled(Context context, String packageName) {
        // A null context gives false without calling the helper.
        return context != null && EasyApkUtils.checkApplicationInstalled(context, packageName);
    }

    /**
     * Opens the app's page in a market app (marketPackage, or any when null).
     */
    public static void toMarket(Context context, String packageName, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // A null or empty marketPackage leaves the intent open to any app that handles market
        // links.
        if (!TextUtils.isEmpty(marketPackage)) intent.setPackage(marketPackage);
        try {
            AppUtils.startActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.toast(context, "没有找到应用市场");
        }
    }
}
