/*
 * Wraps the view tree of the main_activity_theme layout and exposes its LinearLayout root, a
 * RecyclerView and an XToolBarLayout as fields. Both inflate overloads end in bind. bind looks up
 * each child by ID and either returns a fully filled binding or throws, naming the first ID it
 * could not find.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvilia.xuikit.toolbar.XToolBarLayout;
import com.elremex.main.R;

public final class MainActivityThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XToolBarLayout xtoolBar;

  private MainActivityThemeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull XToolBarLayout xtoolBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.xtoolBar = xtoolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view to it. Adding happens only in the next step, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and the labeled block is left at the first null, so id holds the ID
    // that failed. If recycler_view resolves but xtool_bar does not, id equals R.id.xtool_bar when
    // the block exits.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.xtool_bar;
      XToolBarLayout xtoolBar = rootView.findViewById(id);
      if (xtoolBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new MainActivityThemeBinding((LinearLayout) rootView, recyclerView, xtoolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
