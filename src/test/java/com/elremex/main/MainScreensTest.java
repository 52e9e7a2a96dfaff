/*
 * Robolectric tests of the splash, the main screen's three tabs, the home lists, the news paging
 * and the smaller screens, all against one StandIn server per class. The main helper builds
 * MainActivity and gives it a fixed size. shown finds the visible fragment of a type after
 * flushing fragment transactions. pull calls the refresh layout's listeners the way a finished
 * gesture would. Screens.draw saves named pictures along the way, and Screens.row fetches a list's
 * view holder at a position for clicks and text checks.
 */
package com.elremex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.calvilia.chrome.ChromeActivity;
import com.calvilia.testing.AppRouter;
import com.calvilia.testing.Loop;
import com.calvilia.testing.Screens;
import com.calvilia.testing.StandIn;
import com.calvilia.xuikit.tabbar.BottomBarLayout;
import com.elremex.babyfoods.SplashActivity;
import com.elremex.main.home.HomeFragment;
import com.elremex.main.home.adapter.FunctionAdapter;
import com.elremex.main.home.bean.FunctionBean;
import com.elremex.main.reco.RecommendFragment;
import com.elremex.main.work.VideoFragment;
import com.gardenia.base.enties.News;
import com.gardenia.base.utils.ThemeUtils;
import com.gardenia.story.user.main.MeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreensTest {

    /**
     * Runs once for the class, so every test talks to the same server.
     */
    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        // Runs before each test, because Robolectric gives each test a fresh Application.
        AppRouter.useCurrentApplication();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds MainActivity from a default intent and sets a 480 by 854 layout, so rows and tab
     * items have sizes before tests click them.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.layout(main.getWindow().getDecorView(), 480, 854);
        return main;
    }

    /**
     * Flushes pending transactions first, so fragments added by a tab click are in the list. A
     * fragment of the type that is hidden is skipped. Returns null when no visible one exists.
     */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return type.cast(f);
        }
        return null;
    }


    @Test
    public void theLauncherShowsTheSplashAdThenTheMainScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        FrameLayout ad = splash.findViewById(com.elremex.babyfoods.R.id.ad_container);
        // The splash ad arrives after launch; the picture waits until the container holds one
        // child.
        Loop.until(() -> ad.getChildCount() == 1);
        Screens.layout(splash.getWindow().getDecorView(), 480, 854);
        Screens.draw(splash.getWindow().getDecorView(), "splash");
        // Advancing the clock by the splash duration lets the delayed hand-off to MainActivity
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTAdSdk.SPLASH_MILLIS));
        // The test expects no toast at all during launch. The message names the toast being
        // guarded against.
        assertNull("Umeng's init-failure toast", ShadowToast.getLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theMainScreenSwitchesTabsAsksForStorageAndGoesToTheBackground() {
        MainActivity main = main();
        // The dialog shown on opening the main screen is the storage request named in the test
        // title.
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        BottomBarLayout bar = main.findViewById(R.id.mBottomBarLayout);
        // Item 0 shows RecommendFragment, item 2 shows MeFragment, and HomeFragment is shown at
        // start. Item 1's text colour is the one checked for the skin change below.
        assertEquals(3, bar.getItems().size());
        assertTrue(shown(main, HomeFragment.class) != null);

        bar.getItems().get(0).performClick();
        assertTrue(shown(main, RecommendFragment.class) != null);
        bar.getItems().get(2).performClick();
        MeFragment me = shown(main, MeFragment.class);
        assertTrue(me != null);
        // The centre item of the Me tab leads back to HomeFragment.
        main.findViewById(R.id.rl_center_item).performClick();
        assertTrue(shown(main, HomeFragment.class) != null);

        // Reads item 1's text colour, switches to the night skin from assets, and lets the posted
        // recolouring run. The colour must change to 0xFFBB86FC.
        int before = bar.getItems().get(1).getTextView().getCurrentTextColor();
        ThemeUtils.INSTANCE.changeThemeFromAssets(main, "night", false);
        idle();
        int after = bar.getItems().get(1).getTextView().getCurrentTextColor();
        assertNotEquals(before, after);
        assertEquals(0xFFBB86FC, after);
        // Switches back to the white skin and lets it apply before the back press.
        ThemeUtils.INSTANCE.changeThemeFromAssets(main, "white", true);
        idle();

        // Back on the main screen moves the task to the background rather than finishing the
        // activity.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void homeShowsNewsMonthsAndRecipesAndAMonthOpensItsRecipes() {
        MainActivity main = main();
        HomeFragment home = shown(main, HomeFragment.class);
        View root = home.requireView();
        BannerViewPager<?> banner = root.findViewById(R.id.banner_view_pager);
        RecyclerView recommend = root.findViewById(R.id.recycler_recommend);
        // Both parts load from the server: the banner becomes visible, and the recommend list
        // reaches exactly two items.
        Loop.until(() -> banner.getVisibility() == View.VISIBLE && recommend.getAdapter().getItemCount() == 2);
        assertEquals(3, home.getMBannerList().size());
        assertEquals("宝宝便秘怎么办", home.getMBannerList().get(0).getTitle());
        RecyclerView months = root.findViewById(R.id.recycler_month);
        // The month list has eight entries; position 2 is used below.
        assertEquals(8, months.getAdapter().getItemCount());
        Screens.layout(main.getWindow().getDecorView(), 480, 854);
        Screens.draw(main.getWindow().getDecorView(), "main-home");

        // The first recommend row opens ChromeActivity with contentType 1 and content that
        // contains the dish name.
        Screens.row(recommend, 0).itemView.performClick();
        Intent recipe = shadowOf(main).getNextStartedActivity();
        assertEquals(ChromeActivity.class.getName(), recipe.getComponent().getClassName());
        assertEquals(1, recipe.getIntExtra("contentType", 0));
        assertTrue(recipe.getStringExtra("content").contains("米粉糊"));

        // Position 2 carries month 7. FoodsListActivity then titles itself with that month and
        // loads three recipes.
        Screens.row(months, 2).itemView.performClick();
        Intent july = shadowOf(main).getNextStartedActivity();
        assertEquals(7, july.getIntExtra("month", 0));
        FoodsListActivity foods = Robolectric.buildActivity(FoodsListActivity.class, july).setup().get();
        assertEquals("7月份食谱", foods.binding.toolBarLayout.getTitle().toString());
        RecyclerView list = foods.findViewById(R.id.recycler_view);
        Loop.until(() -> list.getAdapter().getItemCount() == 3);
        // The first recipe row shows the name the server returned first.
        assertEquals("蛋黄泥", ((TextView) Screens.row(list, 0).itemView.findViewById(R.id.tv_title)).getText().toString());
        Screens.layout(foods.getWindow().getDecorView(), 480, 854);
        Screens.draw(foods.getWindow().getDecorView(), "foods-7");
        Screens.row(list, 1).itemView.performClick();
        assertTrue(shadowOf(foods).getNextStartedActivity().getStringExtra("content").contains("西兰花泥"));
    }

    @Test
    public void theNewsTabLoadsRefreshesAndLoadsMore() throws Exception {
        MainActivity main = main();
        BottomBarLayout bar = main.findViewById(R.id.mBottomBarLayout);
        bar.getItems().get(0).performClick();
        RecommendFragment news = shown(main, RecommendFragment.class);
        RecyclerView list = news.requireView().findViewById(R.id.recycler_news);
        // The first page has 8 items. Load more adds 7, giving 15, so row 14 is the last one.
        // Refresh brings the list back to 8.
        Loop.until(() -> list.getAdapter().getItemCount() == 8);
        Screens.layout(main.getWindow().getDecorView(), 480, 854);
        Screens.draw(main.getWindow().getDecorView(), "main-news");

        SmartRefreshLayout refresh = news.requireView().findViewById(R.id.refresh_layout);
        pull(refresh, "mLoadMoreListener");
        Loop.until(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("给宝宝选择餐具", ((TextView) Screens.row(list, 14).itemView.findViewById(R.id.tv_title)).getText().toString());
        pull(refresh, "mRefreshListener");
        Loop.until(() -> list.getAdapter().getItemCount() == 8);
        Screens.row(list, 0).itemView.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("content").contains("宝宝第一口辅食吃什么"));

        // A news item the server sent without title or content still opens.
        java.lang.reflect.Field rows = RecommendFragment.class.getDeclaredField("mList");
        rows.setAccessible(true);
        ((java.util.List<News>) rows.get(news)).add(0, new News());
        list.getAdapter().notifyItemInserted(0);
        Screens.row(list, 0).itemView.performClick();
        // The empty item must still start an activity, with "" as its content extra rather than
        // null.
        assertEquals("", shadowOf(main).getNextStartedActivity().getStringExtra("content"));
    }

    /** What the pull gesture ends in: the layout's refresh or load-more listener is called. */
    private static void pull(SmartRefreshLayout refresh, String listener) throws Exception {
        java.lang.reflect.Field field = SmartRefreshLayout.class.getDeclaredField(listener);
        field.setAccessible(true);
        Object l = field.get(refresh);
        if (l instanceof com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) {
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) l).onLoadMore(refresh);
        } else {
            ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) l).onRefresh(refresh);
        }
    }

    @Test
    public void theMeTabAndTheRemainingScreens() {
        MainActivity main = main();
        ((BottomBarLayout) main.findViewById(R.id.mBottomBarLayout)).getItems().get(2).performClick();
        assertTrue(shown(main, MeFragment.class) != null);
        Screens.layout(main.getWindow().getDecorView(), 480, 854);
        Screens.draw(main.getWindow().getDecorView(), "main-me");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Hosts VideoFragment in a plain activity. commitNow attaches it at once, so requireView
        // works on the next line.
        VideoFragment video = new VideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, video).commitNow();
        assertTrue(video.requireView() instanceof com.calvilia.common.widget.cardview.XCardLinearLayout);

        // Builds a grid by hand: a VirtualLayoutManager, a DelegateAdapter and a FunctionAdapter
        // laid out four per row. The third entry is all nulls.
        RecyclerView grid = new RecyclerView(host);
        VirtualLayoutManager layout = new VirtualLayoutManager(host);
        grid.setLayoutManager(layout);
        DelegateAdapter delegate = new DelegateAdapter(layout);
        FunctionAdapter functions = new FunctionAdapter(host, Arrays.asList(
                new FunctionBean(R.drawable.ic_home_normal, "食谱", "foods", null, null, null),
                new FunctionBean(R.drawable.ic_me_normal, "我的", null, null, null, null),
                new FunctionBean(null, null, null, null, null, null)), new GridLayoutHelper(4));
        String[] tapped = {null};
        // Records the tapped entry's tag. The second entry has a null tag, so tapped stays null
        // after row 1 is clicked, whether or not the listener ran.
        functions.setOnItemClickListener((v, position, bean) -> tapped[0] = bean.getTag());
        delegate.addAdapter(functions);
        grid.setAdapter(delegate);
        RecyclerView.ViewHolder cell = Screens.row(grid, 0);
        assertEquals("食谱", ((TextView) cell.itemView.findViewById(R.id.item_fun_tv)).getText().toString());
        Screens.row(grid, 1).itemView.performClick();
        assertEquals(null, tapped[0]);
        cell.itemView.performClick();
        assertEquals("foods", tapped[0]);

        // One holder recycled between the empty entry and a full one.
        FunctionAdapter.Holder holder = functions.onCreateViewHolder(grid, 0);
        functions.onBindViewHolder(holder, 2);
        functions.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.getTextView().getVisibility());
        assertEquals(View.VISIBLE, holder.getImageView().getVisibility());
        // Rebinding to the empty entry and clicking must leave no tag recorded.
        functions.onBindViewHolder(holder, 2);
        tapped[0] = null;
        holder.itemView.performClick();
        assertNull(tapped[0]);
    }
}
