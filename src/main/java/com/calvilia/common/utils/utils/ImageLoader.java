/*
 * Each with() returns a fresh builder whose load, placeholder and error setters return it for
 * chaining. into shows a Drawable source directly. A non-empty String source is treated as a URL,
 * downloaded and decoded on a shared three-thread pool, and the bitmap is posted back to the main
 * thread. The view's tag under its own id records the latest source, so an older download that
 * finishes late is dropped rather than overwriting a newer image.
 */
package com.calvilia.common.utils.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Puts an image into an ImageView: a Drawable at once, a URL fetched off the main thread. The
 * placeholder shows until the image comes, the error image when it can't be had.
 * Use: ImageLoader.with().load(url).placeholder(id).error(id).into(imageView).
 */
public class ImageLoader {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Object source;
    /**
     * 0 means no resource, so nothing is set for that stage.
     */
    private int placeholder;
    private int error;

    public static ImageLoader with() {
        return new ImageLoader();
    }

    public ImageLoader load(Object source) {
        this.source = source;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        this.placeholder = resId;
        return this;
    }

    public ImageLoader error(int resId) {
        this.error = resId;
        return this;
    }

    public void into(final ImageView view) {
        // Recorded before any branch, so even a Drawable or an unusable source supersedes a
        // pending download.
        view.setTag(view.getId(), source);
        if (source instanceof Drawable) {
            view.setImageDrawable((Drawable) source);
            return;
        }
        if (placeholder != 0) view.setImageResource(placeholder);
        // Null, non-String and empty-string sources go straight to the error image.
        if (!(source instanceof String) || ((String) source).isEmpty()) {
            if (error != 0) view.setImageResource(error);
            return;
        }
        final Object wanted = source;
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL((String) wanted).openConnection();
                // 15 seconds each to connect and to read; a timeout or any other failure leaves
                // bitmap null, which ends in the error image.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                try (InputStream in = conn.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
            } catch (Exception ignored) {
                // falls through to the error image
            }
            final Bitmap result = bitmap;
            MAIN.post(() -> {
                // Compared by reference, so a later into() on this view with any other source
                // object makes this result stale.
                if (view.getTag(view.getId()) != wanted) return;
                if (result != null) view.setImageBitmap(result);
                else if (error != 0) view.setImageResource(error);
            });
        });
    }
}
