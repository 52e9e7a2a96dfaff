/*
 * View binding for the activity layout, whose root is a FrameLayout that also serves as the
 * content container. inflate builds the tree and hands it to bind, which wraps it without any id
 * lookup.
 */
package com.calvilia.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.chrome.R;

public final class ChromeActivityChromeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ChromeActivityChromeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeActivityChromeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeActivityChromeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent; the parent only supplies layout params, and the view is added by hand afterwards
    // when asked.
    View root = inflater.inflate(R.layout.chrome_activity_chrome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeActivityChromeBinding bind(@NonNull View rootView) {
    // The only check bind makes, since no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so flContainer and getRoot() return the same object.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ChromeActivityChromeBinding((FrameLayout) rootView, flContainer);
  }
}
