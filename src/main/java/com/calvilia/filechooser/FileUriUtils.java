package com.calvilia.filechooser;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {

    /**
     * A content URI other apps can read for the file, through the FileProvider of the authority
     * (by default the app's package name + ".fileprovider").
     */
    public static Uri getUriFromFile(Context context, String authority, File file) {
        if (TextUtils.isEmpty(authority)) authority = context.getPackageName() + ".fileprovider";
        return FileProvider.getUriForFile(context, authority, file);
    }
}
