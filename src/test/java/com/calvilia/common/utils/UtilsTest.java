/*
 * Checks shared helpers under Robolectric with the real application: the store behind
 * AppCacheUtils and CacheHelper, toast and clipboard helpers, the cache size text, ImageLoader
 * against images served from StandIn's port, click throttling on the main looper clock, and the
 * TimeUtils and RegexUtils rules at their edges.
 */
package com.calvilia.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageView;

import com.calvilia.common.utils.cache.CacheHelper;
import com.calvilia.common.utils.utils.CacheUtils;
import com.calvilia.common.utils.utils.ClickHelper;
import com.calvilia.common.utils.utils.ClipBoardUtils;
import com.calvilia.common.utils.utils.ImageLoader;
import com.calvilia.common.utils.utils.ToastUtils;
import com.calvilia.testing.Loop;
import com.calvilia.testing.StandIn;
import com.gardenia.base.enties.User;
import com.gardenia.base.utils.AppCacheUtils;
import com.gardenia.base.utils.RegexUtils;
import com.gardenia.story.user.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theUserAndSettingsSurviveANewStore() {
        AppCacheUtils.get().saveUser(new User(3L, "豆豆", null, "u3", null, "13900000000", null));
        AppCacheUtils.get().agreePolicy();
        // init on the same application opens the store afresh; the user and the policy flag must
        // come back under user_info and agree_policy.
        CacheHelper.init(app);
        assertEquals("u3", CacheHelper.get().getParcelable("user_info", User.class).getUserId());
        assertTrue(CacheHelper.get().getBool("agree_policy", false));
        CacheHelper.get().remove("user_info");
        assertNull(CacheHelper.get().getParcelable("user_info", User.class));
    }

    @Test
    public void toastClipboardAndCacheSize() throws Exception {
        ToastUtils.toast(app, "提交成功");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        ClipBoardUtils.copyToClipBoard(app, "http://x/a");
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://x/a", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Clearing first keeps files from other tests out of the count: 2048 bytes then reads as
        // 2.00KB, i.e. 2048 / 1024 with two decimals, and an empty cache as 0B.
        CacheUtils.clearCache(app);
        Files.write(new File(app.getCacheDir(), "a.bin").toPath(), new byte[2048]);
        assertEquals("2.00KB", CacheUtils.getTotalCacheSize(app));
        CacheUtils.clearCache(app);
        assertEquals("0B", CacheUtils.getTotalCacheSize(app));
    }

    @Test
    public void imageLoaderShowsTheServersImageOrTheErrorImage() {
        String base = "http://127.0.0.1:" + StandIn.start().port();
        ImageView ok = new ImageView(app);
        ImageLoader.with().load(base + "/images/food1.png").placeholder(android.R.drawable.ic_menu_gallery)
                .error(android.R.drawable.ic_delete).into(ok);
        // Loop.until waits for the condition; a bitmap 64 pixels wide marks the served image, not
        // the placeholder.
        Loop.until(() -> ok.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ok.getDrawable()).getBitmap().getWidth() == 64);

        ImageView missing = new ImageView(app);
        ImageLoader.with().load(base + "/nothing.png").error(android.R.drawable.ic_delete).into(missing);
        // A missing path must end on the error drawable, known by the resource it was created
        // from.
        Loop.until(() -> missing.getDrawable() != null
                && shadowOf(missing.getDrawable()).getCreatedFromResId() == android.R.drawable.ic_delete);
    }

    @Test
    public void clicksAreThrottled() {
        Button button = new Button(app);
        int[] count = {0};
        ClickHelper.clicks(button).call(v -> count[0]++);
        button.performClick();
        button.performClick();
        assertEquals(1, count[0]);
        // idleFor moves Robolectric's main looper clock forward by exactly INTERVAL without real
        // waiting, after which a click counts again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickHelper.INTERVAL));
        button.performClick();
        assertEquals(2, count[0]);
    }

    @Test
    public void greetingsFollowTheHour() {
        // Edges of each range: 4 is still 晚上, 5 starts 早上, 10, 12 and 17 are the last hours of
        // their parts, and 18 starts 晚上.
        assertEquals("晚上", TimeUtils.getTimeDescription(4));
        assertEquals("早上", TimeUtils.getTimeDescription(5));
        assertEquals("上午", TimeUtils.getTimeDescription(10));
        assertEquals("中午", TimeUtils.getTimeDescription(12));
        assertEquals("下午", TimeUtils.getTimeDescription(17));
        assertEquals("晚上", TimeUtils.getTimeDescription(18));
    }

    @Test
    public void urlAndHtmlDetection() {
        assertTrue(RegexUtils.isUrl("www.example.com/a?b=1"));
        // An IP address with a port matches through the digit branch of the host part.
        assertTrue(RegexUtils.isUrl("http://127.0.0.1:8989/babyfoods/privacy/privacy_huawei.html"));
        // The pattern knows no file scheme and "file:" is no host, so the whole text can't match.
        assertFalse(RegexUtils.isUrl("file:///android_asset/index.html"));
        assertFalse(RegexUtils.isUrl("<p>hi</p>"));
        // findUrl stops at the space, since the path part excludes whitespace.
        assertEquals("www.example.com/a", RegexUtils.findUrl("see www.example.com/a now"));
        assertTrue(RegexUtils.isHtmlText("<h3>米粉糊</h3>"));
        // After "<" and optional spaces a tag needs a letter; "2" isn't one, so "1 < 2" holds no
        // tag.
        assertFalse(RegexUtils.isHtmlText("1 < 2"));
    }
}
