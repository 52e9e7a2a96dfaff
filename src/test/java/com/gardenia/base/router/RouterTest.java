/*
 * Checks routing through RouterUtils. Building the fragment route returns an EmptyFragment whose
 * fields are filled from the bundle. Navigating an activity route from an activity starts it with
 * the bundle as extras. The activity route is registered at run time under its own group before
 * navigation.
 */
package com.gardenia.base.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.calvilia.xlog.XLog;
import com.elremex.main.fragment.EmptyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    public static class TargetActivity extends AppCompatActivity {
    }

    @Test
    public void theEmptyFragmentRouteGivesAFragmentWithItsArgumentsInjected() {
        // Logging is turned on so the injection log line can be checked. It is turned off in
        // finally so later tests run with it off.
        XLog.setLogEnable(true);
        try {
            EmptyFragment fragment = (EmptyFragment) RouterUtils.build("/main/fragment/EmptyFragment").initBundleBuilder()
                    .putString("content", "<p>hi</p>").putInt("contentType", 1).build().navigation();
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The fields are checked only after commitNow has attached the fragment to a host
            // activity.
            assertEquals("<p>hi</p>", fragment.mContent);
            assertEquals(Integer.valueOf(1), fragment.mContentType);
            assertTrue(ShadowLog.getLogsForTag("XLog").stream().anyMatch(l -> l.msg.contains("mContent: <p>hi</p>")));
        } finally {
            XLog.setLogEnable(false);
        }
    }

    @Test
    public void navigationStartsTheRoutedActivityWithItsExtrasAndNoFlags() throws Exception {
        // Adds the group "test" with one activity route from this path to TargetActivity, so the
        // navigation below can resolve it.
        LogisticsCenter.addRouteGroupDynamic("test", atlas -> atlas.put("/test/TargetActivity",
                RouteMeta.build(RouteType.ACTIVITY, TargetActivity.class, "/test/TargetActivity", "test", null, -1, Integer.MIN_VALUE)));
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RouterUtils.build("/test/TargetActivity").initBundleBuilder()
                .putString("title", "7月份食谱").putInt("month", 7).build().navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7月份食谱", started.getStringExtra("title"));
        assertEquals(7, started.getIntExtra("month", 0));
        // An intent started from an activity needs no new-task flag, and the test expects no flags
        // at all.
        assertEquals(0, started.getFlags());
    }
}
