/*
 * Keeps one root view per fragment instance: the first onCreateView inflates it, and later calls
 * detach it from its old parent and return it again. afterOnCreateView hangs on onViewCreated and
 * is guarded by mAfterView, so it runs once for each distinct root view. onAttach caches the host
 * activity in three typed fields.
 */
package com.calvilia.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base fragment: beforeOnCreateView, the view of getLayoutId() (kept across view re-creation),
 * then afterOnCreateView once for each root view, from onViewCreated, so that subclasses that
 * build their own view in onCreateView get it too.
 */
public abstract class BaseFragment extends Fragment {
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected View mRootView;
    protected Activity mActivity;
    protected BaseActivity mBaseActivity;
    protected AppCompatActivity mAppCompatActivity;
    /**
     * The root view afterOnCreateView last ran for.
     */
    private View mAfterView;

    protected abstract int getLayoutId();

    protected abstract void beforeOnCreateView(Bundle savedInstanceState);

    protected abstract void afterOnCreateView(View rootView);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // mBaseActivity and mAppCompatActivity stay null when the host is not of that type.
        if (mActivity instanceof BaseActivity) mBaseActivity = (BaseActivity) mActivity;
        if (mActivity instanceof AppCompatActivity) mAppCompatActivity = (AppCompatActivity) mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // beforeOnCreateView and the inflation happen only once; a kept root view is first removed
        // from its old parent, as a view that still has a parent cannot be added again.
        if (mRootView == null) {
            beforeOnCreateView(savedInstanceState);
            mRootView = inflater.inflate(getLayoutId(), container, false);
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the fragment comes back with the same kept view, afterOnCreateView is not repeated;
        // a subclass returning a new view gets it again.
        if (view != mAfterView) {
            mAfterView = view;
            afterOnCreateView(view);
        }
    }

    /**
     * Searches only mRootView, so a subclass that builds its own view in onCreateView gets null
     * here.
     */
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
