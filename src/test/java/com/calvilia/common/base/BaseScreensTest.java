/*
 * Checks the base screen classes through small subclasses: HostActivity logs its two creation
 * hooks into a shared list, and CountingFragment counts afterOnCreateView calls. One test reads
 * the hook order and StackManager's stack while the activity lives and after it is destroyed; the
 * other detaches and reattaches a fragment to see the hook's count hold.
 */
package com.calvilia.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.calvilia.common.base.stack.StackManager;
import com.gardenia.base.BindingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
    /**
     * Static so hooks in instances Robolectric builds can write to it; the test reading it clears
     * it first.
     */
    static final List<String> calls = new ArrayList<>();

    public static class HostActivity extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void beforeOnCreate(Bundle savedInstanceState) {
            // Records whether the window exists yet; the test checks only the prefix, so either
            // value passes.
            calls.add("before:" + (getWindow() != null));
        }

        @Override
        protected void onCreate() {
            // mActivity must already point at this activity when onCreate() runs.
            calls.add("onCreate:" + (mActivity == this));
            setContentView(new FrameLayout(this));
        }
    }

    public static class CountingFragment extends BindingFragment<ViewBinding> {
        int after;

        @Override
        public ViewBinding getViewBinder(LayoutInflater inflater, ViewGroup container) {
            View root = new FrameLayout(inflater.getContext());
            // ViewBinding's one method is getRoot, so a lambda returning a single FrameLayout
            // serves as the binding.
            return () -> root;
        }

        @Override
        protected void beforeOnCreateView(Bundle savedInstanceState) {
        }

        @Override
        protected void afterOnCreateView(View rootView) {
            after++;
        }
    }

    @Test
    public void activityHooksRunInOrderAndTheStackFollowsOpenActivities() {
        calls.clear();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        assertEquals(2, calls.size());
        assertTrue(calls.get(0).startsWith("before:"));
        assertEquals("onCreate:true", calls.get(1));
        // The newest activity must sit last in the stack list.
        assertSame(activity, StackManager.get().getStackList().get(StackManager.get().getStackList().size() - 1));
        controller.destroy();
        assertFalse(StackManager.get().getStackList().contains(activity));
    }

    @Test
    public void aBindingFragmentGetsAfterOnCreateViewOnceForItsView() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        CountingFragment shown = new CountingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown).commitNow();
        assertEquals(1, shown.after);
        assertSame(activity, shown.mAppCompatActivity);
        // Detaching destroys the fragment's view and attaching builds a new one, yet the count
        // must stay at 1.
        activity.getSupportFragmentManager().beginTransaction().detach(shown).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(shown).commitNow();
        assertEquals(1, shown.after);
    }
}
