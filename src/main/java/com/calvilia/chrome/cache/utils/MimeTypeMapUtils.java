/*
 * Maps a URL or a bare extension to a MIME type through the platform MimeTypeMap singleton, with
 * URLs first cut down to the extension of their last path segment.
 */
package com.calvilia.chrome.cache.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypeMapUtils {

    // Extension of the last path segment, without fragment and query
    public static String getFileExtensionFromUrl(String url) {
        // Lowercases first, so "/img/Pic.JPG?s=1#top" is cut to "pic.jpg" by the steps below and
        // gives "jpg".
        String result = url.toLowerCase();
        if (!TextUtils.isEmpty(result)) {
            int fragment = result.lastIndexOf('#');
            // Only positions above 0 count, so a '#' or '?' that is the first character is not
            // cut.
            if (fragment > 0) {
                result = result.substring(0, fragment);
            }

            int query = result.lastIndexOf('?');
            if (query > 0) {
                result = result.substring(0, query);
            }

            int filenamePos = result.lastIndexOf('/');
            String filename =
                    0 <= filenamePos ? result.substring(filenamePos + 1) : result;

            if (!filename.isEmpty()) {
                // The last dot wins, so "a.tar.gz" gives "gz"; a name with no dot, or a URL ending
                // in '/', falls through to the empty result.
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }

        return "";
    }

    public static String getMimeTypeFromUrl(String url) {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        return mimeTypeMap.getMimeTypeFromExtension(getFileExtensionFromUrl(url));
    }

    public static String getMimeTypeFromExtension(String extension) {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        return mimeTypeMap.getMimeTypeFromExtension(extension);
    }

}
