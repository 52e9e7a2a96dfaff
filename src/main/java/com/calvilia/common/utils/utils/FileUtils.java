/*
 * Small file helpers: a path check, reading a whole file as UTF-8 text, and copying an asset into
 * a skins folder under the app's internal files directory.
 */
package com.calvilia.common.utils.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

    public static boolean isFileExist(String path) {
        // A null or empty path, or a directory, gives false.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * The file's text (UTF-8), or "" when it can't be read.
     */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Copies the asset to the app's files/skins/fileName and gives its path, or null on failure.
     */
    public static String copyAssetsSkinFile(Context context, String assetPath, String fileName) {
        File dir = new File(context.getFilesDir(), "skins");
        File out = new File(dir, fileName);
        // The folder is created on first use; if it can't be made, nothing is copied and null is
        // returned.
        if (!dir.exists() && !dir.mkdirs()) return null;
        // An existing file of the same name is overwritten, and both streams close even when the
        // copy fails.
        try (InputStream in = context.getAssets().open(assetPath); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
