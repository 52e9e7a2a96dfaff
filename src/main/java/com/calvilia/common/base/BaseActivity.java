package com.calvilia.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calvilia.common.base.stack.StackManager;
import com.calvilia.skin.xskinloader.SkinInflaterFactory;

/**
 * Base screen: the skin's inflater factory is installed and beforeOnCreate runs before
 * super.onCreate, then the layout of getLayoutId() (none for 0) is set and onCreate() runs. Open
 * activities are kept in StackManager.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected AppCompatActivity mActivity;

    protected abstract int getLayoutId();

    protected void beforeOnCreate(Bundle savedInstanceState) {
    }

    protected abstract void onCreate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkinInflaterFactory.setFactory(getLayoutInflater());
        beforeOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        mActivity = this;
        StackManager.get().push(this);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        onCreate();
    }

    @Override
    protected void onDestroy() {
        StackManager.get().remove(this);
        super.onDestroy();
    }
}
