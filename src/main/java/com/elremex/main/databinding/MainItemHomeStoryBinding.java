/*
 * Wraps the main_item_home_story layout, exposing a ConstraintLayout root with an XCardImageView,
 * an XImageView and an XTextView child. inflate builds the tree and calls bind. bind looks up the
 * three children by ID in a fixed order and returns a binding only if all exist. Otherwise it
 * throws an exception naming the first missing ID.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.cardview.XCardImageView;
import com.calvilia.common.widget.view.XImageView;
import com.calvilia.common.widget.view.XTextView;
import com.elremex.main.R;

public final class MainItemHomeStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XCardImageView ivImage;

  @NonNull
  public final XImageView ivPlay;

  @NonNull
  public final XTextView tvTitle;

  private MainItemHomeStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull XCardImageView ivImage, @NonNull XImageView ivPlay, @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemHomeStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemHomeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.main_item_home_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemHomeStoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_image, iv_play, tv_title, and the block exits at the first null. If iv_play
    // and tv_title are both absent, the message names iv_play and tv_title is never searched.
    missingId: {
      id = R.id.iv_image;
      // Each assignment casts the found view to the declared type. A view under this ID that is
      // not an XCardImageView throws ClassCastException instead of being reported as missing.
      XCardImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      XImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MainItemHomeStoryBinding((ConstraintLayout) rootView, ivImage, ivPlay, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
