/*
 * Wraps the main_include_home_fragment layout, whose only exposed view is its LinearLayout root.
 * inflate creates the tree and passes it to bind, which checks the root for null and casts it
 * without any child lookups.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elremex.main.R;

public final class MainIncludeHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MainIncludeHomeFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainIncludeHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainIncludeHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_include_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainIncludeHomeFragmentBinding bind(@NonNull View rootView) {
    // With no child views to resolve, a null root is the only failure bind reports itself, as an
    // exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a LinearLayout; any other root type fails here with
    // ClassCastException.
    return new MainIncludeHomeFragmentBinding((LinearLayout) rootView);
  }
}
