/*
 * Wraps the main_fragment_home layout, whose root is a SmartRefreshLayout holding a banner pager,
 * two RecyclerViews, a status-bar spacer and three title TextViews. inflate creates the tree and
 * calls bind. bind resolves seven children by ID in a fixed order and takes the refresh layout
 * from the root itself rather than by lookup. Any absent child aborts binding with an exception
 * naming its resource.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.space.XStatusBarSpace;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elremex.main.R;
import com.zhpan.bannerview.BannerViewPager;

public final class MainFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final RecyclerView recyclerMonth;

  @NonNull
  public final RecyclerView recyclerRecommend;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child, so
   * refresh calls made through either reference act on one view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final XStatusBarSpace statusBarSpace;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final TextView tvRecommendTitle;

  private MainFragmentHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BannerViewPager bannerViewPager, @NonNull RecyclerView recyclerMonth,
      @NonNull RecyclerView recyclerRecommend, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull XStatusBarSpace statusBarSpace, @NonNull TextView tvHomeTitle,
      @NonNull TextView tvMonthTitle, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.recyclerMonth = recyclerMonth;
    this.recyclerRecommend = recyclerRecommend;
    this.smartRefresh = smartRefresh;
    this.statusBarSpace = statusBarSpace;
    this.tvHomeTitle = tvHomeTitle;
    this.tvMonthTitle = tvMonthTitle;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. If attachToParent is
    // true, a non-null parent is required for the addView that follows.
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on the first null the labeled block
    // exits with that ID ready for the error message. If only tv_month_title is absent, the check
    // stops there and tv_recommend_title is never searched.
    missingId: {
      id = R.id.banner_view_pager;
      BannerViewPager bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.recycler_month;
      RecyclerView recyclerMonth = rootView.findViewById(id);
      if (recyclerMonth == null) {
        break missingId;
      }

      id = R.id.recycler_recommend;
      RecyclerView recyclerRecommend = rootView.findViewById(id);
      if (recyclerRecommend == null) {
        break missingId;
      }

      // No ID is checked for this view: the root is reused. A root that is not a
      // SmartRefreshLayout throws ClassCastException here, before the remaining lookups run.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.status_bar_space;
      XStatusBarSpace statusBarSpace = rootView.findViewById(id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = rootView.findViewById(id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_title;
      TextView tvMonthTitle = rootView.findViewById(id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = rootView.findViewById(id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      return new MainFragmentHomeBinding((SmartRefreshLayout) rootView, bannerViewPager,
          recyclerMonth, recyclerRecommend, smartRefresh, statusBarSpace, tvHomeTitle,
          tvMonthTitle, tvRecommendTitle);
    }
    // getResourceName turns the failing integer ID into its full resource name, so the message
    // identifies the layout child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
