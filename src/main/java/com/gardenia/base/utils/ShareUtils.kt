/*
 * Shares the file at the path OsUtils.getAppFilePath returns through the FileShare builder, as a
 * text/plain share with a fixed title and text and request code 100.
 */
package com.gardenia.base.utils

import android.app.Activity
import com.calvilia.common.utils.utils.OsUtils
import com.calvilia.filechooser.FileShare
import com.calvilia.filechooser.FileUriUtils
import java.io.File

object ShareUtils {
    @JvmStatic
    fun shareApp(activity: Activity) {
        val appFilePath = OsUtils.getAppFilePath(activity)
        // Returns without sharing when no path is found.
        if (appFilePath == null) return
        val file = File(appFilePath)
        FileShare.with(activity)
            .setOnActivityResult(100)
            .setContentType("text/plain")
            .addShareFileUri(
                FileUriUtils.getUriFromFile(
                    activity, null,
                    file
                )
            )
            .setTitle("分享")
            .setTextContent("apk")
            .build().share()
    }
}
