/*
 * MIME type constants: a wildcard subtype for each media family, plain text only, or any type.
 */
package com.calvilia.filechooser;

public interface ContentType {
    /**
     * 文件的MIME类型：音频，图片，视频，文本及任意文件
     */
    String IMAGE = "image/*";
    String AUDIO = "audio/*";
    String VIDEO = "video/*";
    String TEXT = "text/plain";
    String FILE = "*/*";
}
