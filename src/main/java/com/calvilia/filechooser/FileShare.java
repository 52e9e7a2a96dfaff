/*
 * FileShare keeps a reference to the builder and reads its fields when share runs, so builder
 * changes made after build still apply. share chooses ACTION_SEND or ACTION_SEND_MULTIPLE by the
 * number of URIs and attaches the text and streams. It also grants read access whenever any URI is
 * attached.
 */
package com.calvilia.filechooser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Shares text or files through the system: FileShare.with(activity).setContentType(type)
 * .addShareFileUri(uri).setTextContent(text).setTitle(title).build().share().
 */
public class FileShare {
    private final Builder builder;

    private FileShare(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public void share() {
        ArrayList<Uri> uris = builder.uris;
        // Zero or one URI uses SEND, so a text-only share also works; more than one needs
        // SEND_MULTIPLE.
        Intent intent = new Intent(uris.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType(builder.contentType);
        if (!TextUtils.isEmpty(builder.textContent)) intent.putExtra(Intent.EXTRA_TEXT, builder.textContent);
        // One URI goes in as a single parcelable and several as a list; with none, no stream extra
        // is added.
        if (uris.size() == 1) intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        else if (uris.size() > 1) intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        if (!uris.isEmpty()) intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser is used when forced or when a title is set. Example: a null title without
        // forcing starts the plain intent directly.
        Intent start = builder.forcedUseSystemChooser || !TextUtils.isEmpty(builder.title)
                ? Intent.createChooser(intent, builder.title) : intent;
        // A negative request code, including the default of -1, starts the share without expecting
        // a result.
        if (builder.requestCode >= 0) builder.activity.startActivityForResult(start, builder.requestCode);
        else builder.activity.startActivity(start);
    }

    public static class Builder {
        private final Activity activity;
        private final ArrayList<Uri> uris = new ArrayList<>();
        private String contentType = ContentType.FILE;
        private String title;
        private String textContent;
        private boolean forcedUseSystemChooser;
        private int requestCode = -1;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder addShareFileUri(Uri uri) {
            // Null URIs are dropped, so they never count toward the SEND or SEND_MULTIPLE choice.
            if (uri != null) uris.add(uri);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder forcedUseSystemChooser(boolean forced) {
            this.forcedUseSystemChooser = forced;
            return this;
        }

        /** Starts the share for a result with this request code. */
        public Builder setOnActivityResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public FileShare build() {
            return new FileShare(this);
        }
    }
}
