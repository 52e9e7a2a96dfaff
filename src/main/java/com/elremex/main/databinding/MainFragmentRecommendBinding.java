/*
 * Wraps the main_fragment_recommend layout, exposing a LinearLayout root, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and calls bind. bind finds both children by ID in
 * order and reports the first absent one through an exception. Here the refresh layout is a child
 * of the root, found by lookup, rather than the root itself.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elremex.main.R;

public final class MainFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerNews;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MainFragmentRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerNews, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerNews = recyclerNews;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_news is checked before refresh_layout. If both are absent, the error names
      // recycler_news, because the block exits at the first null.
      id = R.id.recycler_news;
      RecyclerView recyclerNews = rootView.findViewById(id);
      if (recyclerNews == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Unlike the home screen binding, the refresh layout is searched for as a descendant. The
      // root is not reused, so a root lacking this ID fails binding even if the root is itself a
      // refresh layout.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new MainFragmentRecommendBinding((LinearLayout) rootView, recyclerNews, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
