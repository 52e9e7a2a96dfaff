package com.calvilia.chrome.cache.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 清除缓存
     *
     * @param deleteRoot 是否删除自己
     */
    public static void deleteDirs(String rootPath, boolean deleteRoot) {
        if (TextUtils.isEmpty(rootPath)) {
            return;
        }
        File root = new File(rootPath);
        if (!root.exists()) {
            return;
        }
        File[] files = root.listFiles();
        // listFiles() is null for a plain file or an unreadable directory
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // deleteRoot is passed down, so with false every subdirectory is emptied but
                    // left in place.
                    deleteDirs(file.getAbsolutePath(), deleteRoot);
                } else {
                    file.delete();
                }
            }
        }
        if (deleteRoot) {
            root.delete();
        }
    }

    /**
     * Copies through a 512-byte buffer until read returns -1, then closes both streams, also when
     * the copy fails, so the caller must not use them afterwards.
     */
    public static void copy(InputStream inStream, OutputStream outputStream) throws IOException {
        byte[] buff = new byte[512];
        int len;
        try {
            while ((len = inStream.read(buff)) != -1) {
                outputStream.write(buff, 0, len);
            }
        } finally {
            inStream.close();
            outputStream.close();
        }
    }
}
