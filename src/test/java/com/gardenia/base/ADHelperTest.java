package com.gardenia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.calvilia.testing.Loop;
import com.calvilia.testing.StandIn;
import com.dorrilor.adcore.ADManager;
import com.dorrilor.adcore.base.ADCallback;
import com.dorrilor.adcore.bean.ADParam;
import com.dorrilor.adcore.bean.NativeExpressADParam;
import com.dorrilor.adcore.impl.csj.CSJADProvider;
import com.dorrilor.adcore.utils.ADUtils;
import com.elremex.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ADHelperTest {
    @BeforeClass
    public static void setUp() {
        StandIn.start();
    }

    /**
     * Resets the isInit and isShowAd flags and empties both config lists through reflection, so
     * the next initADData call loads the config again instead of reusing what an earlier test left
     * in the singleton.
     */
    private static void reset(ADHelper helper) throws Exception {
        for (String name : new String[]{"isInit", "isShowAd"}) {
            java.lang.reflect.Field f = ADHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(helper, false);
        }
        for (String name : new String[]{"mAdConfigs", "mAdParams"}) {
            java.lang.reflect.Field f = ADHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            ((List<?>) f.get(helper)).clear();
        }
    }

    /** initADData as the splash screen runs it; true when it reports ads on. */
    private static Boolean init() {
        // The one-element array lets the anonymous callback store the answer, and null means no
        // answer yet. onFailed is recorded as false, so the wait below ends once either callback
        // fires.
        Boolean[] result = {null};
        ADHelper.getInstance().initADData(RuntimeEnvironment.getApplication(), new ADHelper.OnInitCallback() {
            @Override
            public void onSuccess(boolean isShowAd) {
                result[0] = isShowAd;
            }

            @Override
            public void onFailed() {
                result[0] = false;
            }
        });
        Loop.until(() -> result[0] != null);
        return result[0];
    }

    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void theServersConfigStartsTheCsjProviderAndTheSplashAdGoesOnToTheMainScreen() {
        assertTrue(init());
        assertTrue(ADHelper.getInstance().isShowAd());
        // The splash request needs the ad SDK to finish starting, which happens after initADData
        // reports success.
        Loop.until(TTAdSdk::isInitSuccess);

        AppCompatActivity splash = activity();
        FrameLayout container = new FrameLayout(splash);
        TextView skip = new TextView(splash);
        splash.setContentView(container);
        ADHelper.getInstance().showSplashAD(splash, "splash", container, skip, 3000);
        // One child in the container means the splash ad view was added. The skip view is then
        // expected to be hidden and the container shown.
        Loop.until(() -> container.getChildCount() == 1);
        assertEquals(View.GONE, skip.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());

        // Advancing the clock by the SDK's splash duration lets the ad run out. The helper is then
        // expected to start MainActivity and finish the splash activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTAdSdk.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAnAdPositionOrWithAdsOffTheSplashGoesStraightOn(){
        init();
        AppCompatActivity splash = activity();
        // An unknown tag has no ad position in the config, so once the queued work runs the helper
        // goes straight to MainActivity.
        ADHelper.getInstance().showSplashAD(splash, "no-such-tag", new FrameLayout(splash), new TextView(splash), 3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsOffInTheServersDataSkipTheSplash() throws Exception {
        // Builds a private copy of the server data with showAD switched to false. A second server
        // serves it, so the shared server keeps ads on for the other tests.
        Path data = Files.createTempDirectory("standin");
        for (String f : new String[]{"foods.json", "news.json", "privacy.html", "association.html"}) {
            Files.copy(Path.of("stubs/server/data", f), data.resolve(f));
        }
        Files.writeString(data.resolve("config.json"), Files.readString(Path.of("stubs/server/data/config.json"))
                .replace("\"showAD\": true", "\"showAD\": false"));
        // Port 0 is passed in, and the port actually used is read back through off.port().
        StandInServer off = new StandInServer(0, data);
        String server = System.getProperty("babyfoods.server");
        ADHelper helper = ADHelper.getInstance();
        try {
            System.setProperty("babyfoods.server", "http://127.0.0.1:" + off.port());
            // Without clearing, the singleton would keep the ads-on config from an earlier test
            // and would not ask the new server.
            reset(helper);
            init();
            assertTrue(!helper.isShowAd());
            AppCompatActivity splash = activity();
            FrameLayout container = new FrameLayout(splash);
            helper.showSplashAD(splash, "splash", container, new TextView(splash), 3000);
            // This is checked right after the call, with no looper idling. With ads off, nothing
            // is added to the container and the splash is already finishing.
            assertEquals(0, container.getChildCount());
            assertTrue(splash.isFinishing());
        } finally {
            // Puts back the server address and clears the singleton again, so later tests load the
            // ads-on config from the shared server.
            System.setProperty("babyfoods.server", server);
            off.stop();
            reset(helper);
        }
    }

    @Test
    public void rewardVideoNativeExpressAndBannerAdsDeliver() {
        init();
        AppCompatActivity activity = activity();
        List<String> events = new ArrayList<>();
        ADHelper.getInstance().showRewardAD(activity, "reward", new ADCallback() {
            @Override
            public void onReward() {
                events.add("reward");
            }

            @Override
            public void onADClose() {
                events.add("close");
            }
        });
        Loop.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog video = ShadowDialog.getLatestDialog();
        // Closing the video dialog should deliver both the reward and the close event once the
        // main looper runs.
        video.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.toString(), events.contains("reward") && events.contains("close"));

        FrameLayout express = new FrameLayout(activity);
        ADHelper.getInstance().showExpressAD(activity, "native", express);
        Loop.until(() -> express.getChildCount() == 1);
        assertEquals("广告", express.getChildAt(0).getContentDescription());
        FrameLayout direct = new FrameLayout(activity);
        List<Integer> errors = new ArrayList<>();
        NativeExpressADParam param = new NativeExpressADParam();
        param.setContainer(direct);
        param.setAdChannel("CSJ");
        param.setPosId("946100002");
        // Makes a second native express request straight through ADManager, with an explicit
        // channel and position id instead of the helper's config lookup.
        ADManager.getInstance().getNativeExpressAD(activity, Collections.singletonList(param), new ADCallback() {
            @Override
            public void onError(int code, String msg) {
                errors.add(code);
            }
        });
        Loop.until(() -> direct.getChildCount() == 1);
        // Runs the clock two seconds past the manager's timeout. An onError here would mean a
        // timeout still fired after the ad was shown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ADManager.getInstance().getTimeoutMills() + 2000));
        assertTrue("no timeout after the ad is shown: " + errors, errors.isEmpty());

        FrameLayout banner = new FrameLayout(activity);
        boolean[] shown = {false};
        ADManager.getInstance().getBannerAD(activity, Collections.singletonList(
                new ADParam(banner, "banner", "CSJ", 0, "946100003")), new ADCallback() {
            @Override
            public void onADShow() {
                shown[0] = true;
            }
        });
        Loop.until(() -> shown[0]);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void providersAreFoundByTheirChannelName() throws Exception {
        assertEquals(CSJADProvider.class.getName(), ADUtils.getProviderName("CSJ"));
        assertEquals(CSJADProvider.class, Class.forName(ADUtils.getProviderName("CSJ")));
        // "NONE" maps to a name with no class behind it, and findClass turns the
        // ClassNotFoundException into null.
        assertNull(findClass(ADUtils.getProviderName("NONE")));
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
