/*
 * Wraps the user-center layout: two item cells, a refresh layout and a toolbar under a
 * LinearLayout root. inflate builds the tree from user_activity_user_center and defers to bind.
 * bind looks each child up by id in field order and fails on the first one missing, naming it. The
 * refresh layout is a located child here, not the root.
 */
package com.gardenia.story.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.xuikit.cells.CommonItemView;
import com.calvilia.xuikit.toolbar.XToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gardenia.story.user.R;

public final class UserActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView itemAccount;

  @NonNull
  public final CommonItemView itemNickname;

  /**
   * Found by id beneath the root rather than taken from the root, so it must carry the
   * smart_refresh id in the layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final XToolBarLayout toolBarLayout;

  private UserActivityUserCenterBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView itemAccount, @NonNull CommonItemView itemNickname,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull XToolBarLayout toolBarLayout) {
    this.rootView = rootView;
    this.itemAccount = itemAccount;
    this.itemNickname = itemNickname;
    this.smartRefresh = smartRefresh;
    this.toolBarLayout = toolBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.user_activity_user_center, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserCenterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Four lookups in order, from item_account through tool_bar_layout. For example, a layout
    // lacking item_nickname and smart_refresh reports item_nickname, since it comes first.
    missingId: {
      id = R.id.item_account;
      CommonItemView itemAccount = rootView.findViewById(id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      CommonItemView itemNickname = rootView.findViewById(id);
      if (itemNickname == null) {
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

      // The root cast runs after every lookup succeeds, so a non-LinearLayout root yields
      // ClassCastException, not the missing-view error.
      return new UserActivityUserCenterBinding((LinearLayout) rootView, itemAccount, itemNickname,
          smartRefresh, toolBarLayout);
    }
    // id holds the last value assigned, which is exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
