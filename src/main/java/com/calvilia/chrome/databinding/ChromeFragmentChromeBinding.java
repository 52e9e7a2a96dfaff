/*
 * View binding for the browser fragment layout: a FrameLayout root with a FrameLayout web
 * container and a ViewStub for the no-data view. inflate builds the tree detached and passes it to
 * bind, which finds the stub and then the container by id and throws naming the first one missing.
 */
package com.calvilia.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.chrome.R;

public final class ChromeFragmentChromeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub flBrowserNoDataLayout;

  @NonNull
  public final FrameLayout webContainer;

  private ChromeFragmentChromeBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub flBrowserNoDataLayout, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.flBrowserNoDataLayout = flBrowserNoDataLayout;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeFragmentChromeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeFragmentChromeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the returned view is the fragment root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.chrome_fragment_chrome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeFragmentChromeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field keeps the ViewStub object itself; the layout it stands for exists only after the
      // stub is inflated, and ViewStub.inflate() returns that view.
      id = R.id.fl_browser_no_data_layout;
      ViewStub flBrowserNoDataLayout = (ViewStub) rootView.findViewById(id);
      if (flBrowserNoDataLayout == null) {
        break missingId;
      }

      // Lookup order decides which id a failure reports: the stub is checked before the container.
      id = R.id.web_container;
      FrameLayout webContainer = (FrameLayout) rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      return new ChromeFragmentChromeBinding((FrameLayout) rootView, flBrowserNoDataLayout,
          webContainer);
    }
    // Converts the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
