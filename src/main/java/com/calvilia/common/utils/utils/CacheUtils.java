/*
 * Sums the file sizes under the internal and external cache folders by walking them recursively,
 * and empties both folders; formatSize turns the byte count into a label.
 */
package com.calvilia.common.utils.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders and their clearing.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when storage is unavailable, and size counts that as 0.
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    static String formatSize(long size) {
        if (size < 1024) return size + "B";
        // Two decimals with Locale.US, so the separator is always a dot; for example, 1536 bytes
        // gives 1.50KB and 1023 gives 1023B.
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024);
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) total += size(child);
        return total;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied before delete because a directory deletes only when empty; the
            // cache folders themselves are kept.
            clear(child);
            child.delete();
        }
    }
}
