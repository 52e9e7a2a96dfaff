/*
 * View binding for the bottom bar with back and forward buttons, rooted at a RelativeLayout.
 * inflate creates the tree unattached and hands it to bind, which finds the forward icon, the back
 * icon and the baseline spacer by id, reuses the root as the bar itself, and throws a
 * NullPointerException naming the first id not found.
 */
package com.calvilia.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.chrome.R;

public final class ChromeIncludeBottomBackForwardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivGoback;

  @NonNull
  public final RelativeLayout rlBrowserBottomBackForward;

  @NonNull
  public final Space spaceBaseLine;

  private ChromeIncludeBottomBackForwardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivForward, @NonNull ImageView ivGoback,
      @NonNull RelativeLayout rlBrowserBottomBackForward, @NonNull Space spaceBaseLine) {
    this.rootView = rootView;
    this.ivForward = ivForward;
    this.ivGoback = ivGoback;
    this.rlBrowserBottomBackForward = rlBrowserBottomBackForward;
    this.spaceBaseLine = spaceBaseLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeIncludeBottomBackForwardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeIncludeBottomBackForwardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not the parent, comes back and can be cast in
    // bind.
    View root = inflater.inflate(R.layout.chrome_include_bottom_back_forward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeIncludeBottomBackForwardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first; if the back icon is missing the message carries the iv_goback
      // resource name.
      id = R.id.iv_forward;
      ImageView ivForward = (ImageView) rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_goback;
      ImageView ivGoback = (ImageView) rootView.findViewById(id);
      if (ivGoback == null) {
        break missingId;
      }

      // The bar field is the root view itself, not a child lookup, so it never triggers the
      // missing-view exit and equals getRoot().
      RelativeLayout rlBrowserBottomBackForward = (RelativeLayout) rootView;

      id = R.id.space_base_line;
      Space spaceBaseLine = (Space) rootView.findViewById(id);
      if (spaceBaseLine == null) {
        break missingId;
      }

      // Reached only after all three lookups found views; the root must be a RelativeLayout or the
      // cast throws.
      return new ChromeIncludeBottomBackForwardLayoutBinding((RelativeLayout) rootView, ivForward,
          ivGoback, rlBrowserBottomBackForward, spaceBaseLine);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
