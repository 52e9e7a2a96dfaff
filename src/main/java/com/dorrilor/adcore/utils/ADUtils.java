/*
 * Static helpers that build fully qualified names for per-channel provider and initializer classes
 * from a channel tag, post work to the main thread, and read screen size and density to convert
 * between dp and px.
 */
package com.dorrilor.adcore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class ADUtils {
    public final static String PREFIX_AD_PROVIDER = "com.dorrilor.adcore.impl.";
    public final static String SUFFIX_AD_PROVIDER = "ADProvider";
    public final static String SUFFIX_AD_INITIALIZE = "ADInitialize";

    /**
     * Gives the package segment: the tag lowercased with a trailing dot, or an empty segment for a
     * null or empty tag.
     */
    private static String toFolderLowerCase(String adTag) {
        if (!TextUtils.isEmpty(adTag)) {
            return adTag.toLowerCase() + ".";
        }

        return "";
    }

    /**
     * 渠道的包名
     */
    public static String getProviderName(String adTag) {
        // Example: "CSJ" gives com.dorrilor.adcore.impl.csj.CSJADProvider. A null tag gives
        // com.dorrilor.adcore.impl.nullADProvider.
        return PREFIX_AD_PROVIDER + toFolderLowerCase(adTag) + adTag + SUFFIX_AD_PROVIDER;
    }

    /**
     * 渠道的包名
     */
    public static String getInitializeName(String adTag) {
        // Uses the same scheme as getProviderName with the ADInitialize suffix, so "GDT" gives
        // com.dorrilor.adcore.impl.gdt.GDTADInitialize.
        return PREFIX_AD_PROVIDER + toFolderLowerCase(adTag) + adTag + SUFFIX_AD_INITIALIZE;
    }

    public static void runOnMainThread(Runnable runnable) {
        // Each call creates a new main-looper Handler, and the runnable is queued even when called
        // from the main thread, so it never runs inline.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    public static int getScreenHeight(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static float getDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(@NonNull Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 px.
        return (int) ((dp * getDensity(context)) + 0.5);
    }

    public static float px2dp(@NonNull Context context, int px) {
        // Returns an unrounded float, so 28 px at density 2.75 gives about 10.18.
        return px / getDensity(context);
    }

}
