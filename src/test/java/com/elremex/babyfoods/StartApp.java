/*
 * Runs the whole app in Robolectric against the StandIn server, the way a user would move through
 * it. Each step follows the intent the previous screen started, and waits for that screen's data
 * before saving a picture through save. The shot counter numbers the pictures in the order they
 * are taken. Because each activity is built from the last one's intent, a step that starts nothing
 * breaks every step after it.
 */
package com.elremex.babyfoods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.calvilia.testing.Loop;
import com.calvilia.testing.Screens;
import com.calvilia.testing.StandIn;
import com.calvilia.xuikit.tabbar.BottomBarLayout;
import com.elremex.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start command (README): starts the stand-in server, launches the app from its launcher in
 * Robolectric and goes through it as a user would, saving each screen it reaches as a PNG under
 * target/screens/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Count of screens saved so far. save increments it before building the name, so the first
     * picture is start/1-splash and the second is start/2-home.
     */
    private int shot;

    private void save(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // Fixes the decor view at 480 by 854 so every saved picture has the same size.
        Screens.layout(root, 480, 854);
        Loop.until(() -> true);
        Screens.draw(root, "start/" + (++shot) + "-" + name);
        System.out.println("screen: " + name);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }


    @Test
    public void start() {
        System.out.println("stand-in server on http://127.0.0.1:" + StandIn.start().port());
        SplashActivity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        FrameLayout ad = splash.findViewById(R.id.ad_container);
        // The splash ad is added to this container after launch, so the picture is taken only once
        // the container holds one child.
        Loop.until(() -> ad.getChildCount() == 1);
        save(splash, "splash");
        // Moves the main looper's clock forward by the splash duration, so the delayed step that
        // starts the main screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTAdSdk.SPLASH_MILLIS));

        // getNextStartedActivity takes the intent the splash started off its queue, so the main
        // screen gets exactly what the app sent.
        MainActivity main = open(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        RecyclerView recommend = main.findViewById(com.elremex.main.R.id.recycler_recommend);
        Loop.until(() -> recommend.getAdapter().getItemCount() > 0);
        save(main, "home");

        // Position 2 of the month list; the picture name below and MainScreensTest show that this
        // row opens month 7.
        Screens.row(main.findViewById(com.elremex.main.R.id.recycler_month), 2).itemView.performClick();
        Activity foods = open(com.elremex.main.FoodsListActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView recipes = foods.findViewById(com.elremex.main.R.id.recycler_view);
        Loop.until(() -> recipes.getAdapter().getItemCount() > 0);
        save(foods, "recipes-of-month-7");
        Screens.row(recipes, 0).itemView.performClick();
        save(open(com.calvilia.chrome.ChromeActivity.class, shadowOf(foods).getNextStartedActivity()), "recipe");

        BottomBarLayout bar = main.findViewById(com.elremex.main.R.id.mBottomBarLayout);
        bar.getItems().get(0).performClick();
        // The tab click queues fragment changes. Running them now makes recycler_news findable in
        // the activity.
        main.getSupportFragmentManager().executePendingTransactions();
        RecyclerView news = main.findViewById(com.elremex.main.R.id.recycler_news);
        Loop.until(() -> news.getAdapter().getItemCount() > 0);
        save(main, "news");
        bar.getItems().get(2).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        save(main, "me");
        main.findViewById(com.gardenia.story.user.R.id.settings).performClick();
        // Read from the application's queue rather than the activity's. If the click starts
        // nothing, the result is null and the settings screen is not saved.
        Intent settings = shadowOf(main.getApplication()).getNextStartedActivity();
        if (settings != null) save(open(com.gardenia.story.user.ui.SettingsActivity.class, settings), "settings");
        System.out.println("screens saved under " + new File("target/screens/start").getAbsolutePath());
    }
}
