/*
 * Returns an empty FrameLayout from onCreateView and fills it on the first onResume after each
 * view creation, through onCreateViewLazy calling setContentView. The saved state given to
 * onCreateView is kept so that the lazy step receives it.
 */
package com.calvilia.common.base.lazy;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose content is made only when it is first shown (resumed, e.g. the current page
 * of a pager): onCreateView gives an empty frame, onCreateViewLazy fills it through
 * setContentView.
 */
public abstract class LazyFragment extends Fragment {
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected Activity mActivity;
    private FrameLayout mFrame;
    private Bundle mSavedInstanceState;
    private boolean mCreated;

    protected abstract void onCreateViewLazy(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        mActivity = getActivity();
        mSavedInstanceState = savedInstanceState;
        // Reset for each new view, so a re-created frame is filled again on its next resume.
        mCreated = false;
        mFrame = new FrameLayout(inflater.getContext());
        return mFrame;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes of the same view do not call onCreateViewLazy again.
        if (!mCreated) {
            mCreated = true;
            onCreateViewLazy(mSavedInstanceState);
        }
    }

    protected void setContentView(View view) {
        mFrame.removeAllViews();
        // Takes the view out of any earlier parent, since a view with a parent cannot be added;
        // mFrame is set only once onCreateView has run.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mFrame.addView(view);
    }
}
