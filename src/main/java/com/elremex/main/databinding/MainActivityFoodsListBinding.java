/*
 * Binds the main_activity_foods_list layout, whose root is a LinearLayout, to a RecyclerView, a
 * SmartRefreshLayout and an XToolBarLayout. inflate creates the views and calls bind; bind can
 * also take a root that was inflated elsewhere. Each view is looked up in order, and a missing one
 * makes bind throw with that view's resource name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elremex.main.R;

public final class MainActivityFoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final XToolBarLayout toolBarLayout;

  private MainActivityFoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull XToolBarLayout toolBarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolBarLayout = toolBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityFoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityFoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. A true attachToParent then adds the
    // root to it, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.main_activity_foods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityFoodsListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block keeps the failed lookup's id in id. For example, an absent
    // smart_refresh is reported as smart_refresh, and tool_bar_layout is not reached.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      XToolBarLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MainActivityFoodsListBinding((LinearLayout) rootView, recyclerView, smartRefresh,
          toolBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
