/*
 * Wraps the main_fragment_video layout, whose only exposed view is its XCardLinearLayout root.
 * inflate creates the tree and passes it to bind, which checks for a null root and casts it
 * without any child lookups.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.cardview.XCardLinearLayout;
import com.elremex.main.R;

public final class MainFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final XCardLinearLayout rootView;

  private MainFragmentVideoBinding(@NonNull XCardLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public XCardLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentVideoBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only case bind reports itself, as an
    // exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root view to be an XCardLinearLayout; any other type throws ClassCastException.
    return new MainFragmentVideoBinding((XCardLinearLayout) rootView);
  }
}
