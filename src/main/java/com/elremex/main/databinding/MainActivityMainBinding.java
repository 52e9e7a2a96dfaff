/*
 * Binds the main_activity_main layout, whose root is a ConstraintLayout. Its typed fields are a
 * FrameLayout container, a circular playing image, a BottomBarLayout, a RaisedLayout, a bottom-bar
 * ConstraintLayout and a center RelativeLayout. inflate builds the tree and delegates to bind,
 * which can also run on a root that is already inflated. bind checks the six views in order and
 * throws, naming the first one it cannot find.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.roundview.XCircleImageView;
import com.calvilia.xuikit.raised.RaisedLayout;
import com.calvilia.xuikit.tabbar.BottomBarLayout;
import com.elremex.main.R;

public final class MainActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final XCircleImageView ivPlayingImg;

  @NonNull
  public final BottomBarLayout mBottomBarLayout;

  @NonNull
  public final RaisedLayout raisedLayout;

  @NonNull
  public final ConstraintLayout rlBottomBar;

  @NonNull
  public final RelativeLayout rlCenterItem;

  private MainActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull XCircleImageView ivPlayingImg, @NonNull BottomBarLayout mBottomBarLayout,
      @NonNull RaisedLayout raisedLayout, @NonNull ConstraintLayout rlBottomBar,
      @NonNull RelativeLayout rlCenterItem) {
    this.rootView = rootView;
    this.container = container;
    this.ivPlayingImg = ivPlayingImg;
    this.mBottomBarLayout = mBottomBarLayout;
    this.raisedLayout = raisedLayout;
    this.rlBottomBar = rlBottomBar;
    this.rlCenterItem = rlCenterItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the root is attached only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first missing view's
    // id, and the exception reports that name. For example, an absent raised_layout is reported,
    // and rl_bottom_bar and rl_center_item are skipped.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_playing_img;
      XCircleImageView ivPlayingImg = rootView.findViewById(id);
      if (ivPlayingImg == null) {
        break missingId;
      }

      // The resource id is mBottomBarLayout, so the field keeps that exact name.
      id = R.id.mBottomBarLayout;
      BottomBarLayout mBottomBarLayout = rootView.findViewById(id);
      if (mBottomBarLayout == null) {
        break missingId;
      }

      id = R.id.raised_layout;
      RaisedLayout raisedLayout = rootView.findViewById(id);
      if (raisedLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      ConstraintLayout rlBottomBar = rootView.findViewById(id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_center_item;
      RelativeLayout rlCenterItem = rootView.findViewById(id);
      if (rlCenterItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MainActivityMainBinding((ConstraintLayout) rootView, container, ivPlayingImg,
          mBottomBarLayout, raisedLayout, rlBottomBar, rlCenterItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
