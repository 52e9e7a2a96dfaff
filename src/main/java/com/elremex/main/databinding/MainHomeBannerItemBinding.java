/*
 * Wraps the main_home_banner_item layout, exposing its FrameLayout root and one XCardImageView
 * found under the iv_img ID. inflate builds the tree and passes it to bind. bind returns the
 * binding when the image is present and otherwise throws an exception naming the missing resource.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.cardview.XCardImageView;
import com.elremex.main.R;

public final class MainHomeBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XCardImageView ivImg;

  private MainHomeBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull XCardImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same ID is typed as ImageView in the me-fragment binding. Here the view under it must
      // be an XCardImageView, or the generic findViewById assignment below throws
      // ClassCastException.
      id = R.id.iv_img;
      XCardImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type fails the cast with
      // ClassCastException.
      return new MainHomeBannerItemBinding((FrameLayout) rootView, ivImg);
    }
    // Reached only when the lookup above returned null, so id still holds R.id.iv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
