/*
 * Hosts one ChromeFragment in the fl_container view and forces the "showToolbar" extra to true
 * before each intent reaches it, both on creation and on new intents. The fragment gets first say
 * over back presses. Any value posted on the "back" live event, which the fragment's close button
 * sends, finishes the activity.
 */
package com.calvilia.chrome;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.calvilia.common.base.BaseActivity;
import com.calvilia.common.widget.utils.XStatusBarHelper;
import com.gardenia.base.utils.LiveEventUtils;

public class ChromeActivity extends BaseActivity {

    private ChromeFragment mChromeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.chrome_activity_chrome;
    }

    @Override
    protected void beforeOnCreate(Bundle savedInstanceState) {
        XStatusBarHelper.translucent(this);
    }

    @Override
    protected void onCreate() {
        XStatusBarHelper.setStatusBarLightMode(this);

        Intent intent = getIntent();
        // The extra is set before newInstance copies the intent's extras into the fragment
        // arguments, so the fragment always shows its toolbar.
        intent.putExtra("showToolbar", true);
        // After a re-creation the restored fragment is already in the container.
        mChromeFragment = (ChromeFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Only add a new fragment when none was restored; otherwise a second fragment would stack
        // in the same container.
        if (mChromeFragment == null) {
            mChromeFragment = ChromeFragment.newInstance(intent);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mChromeFragment)
                    .show(mChromeFragment).commitAllowingStateLoss();
        }
        // Observing with this activity as lifecycle owner ties the observer to its lifecycle, and
        // the posted value is ignored.
        LiveEventUtils.get("back").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                finish();
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.putExtra("showToolbar", true);
        // The existing fragment reloads with the new intent in place instead of being replaced.
        mChromeFragment.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // back() returns false when the web view did not handle the press, so the default
        // behaviour closes the activity.
        if (!mChromeFragment.back()) {
            super.onBackPressed();
        }
    }
}
