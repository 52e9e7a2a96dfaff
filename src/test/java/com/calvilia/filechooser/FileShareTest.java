/*
 * Checks that sharing the app starts a chooser whose inner send intent carries a content URI for
 * the app's own package file. The test writes a three-byte file and points the application's
 * sourceDir at it, so ShareUtils picks up that path. It then asserts the URI's scheme, its
 * FileProvider authority, the file name at the end of the path, and the "apk" text extra.
 */
package com.calvilia.filechooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.gardenia.base.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileShareTest {

    @Test
    public void sharingTheAppStartsAChooserWithTheApksContentUri() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File apk = new File(activity.getFilesDir(), "app.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        activity.getApplicationInfo().sourceDir = apk.getPath();

        ShareUtils.shareApp(activity);
        // The chooser is started for a result, so it is read from the shadow's started-for-result
        // queue.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.elremex.babyfoods.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("app.apk"));
        assertEquals("apk", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
