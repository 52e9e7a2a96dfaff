/*
 * View binding for the splash layout. It inflates the layout and looks up the ad container, skip
 * text, background and logo views by id, keeping them as final fields alongside the
 * ConstraintLayout root. Both inflate overloads end in bind, which either returns a complete
 * binding or throws naming the first view it could not find.
 */
package com.elremex.babyfoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elremex.babyfoods.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adSkipView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView adSkipView, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adSkipView = adSkipView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than parent; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each lookup breaks out of this labelled block at the first missing view, which leaves id set
    // for the message below; when all four views are found, the block returns instead.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_skip_view;
      TextView adSkipView = rootView.findViewById(id);
      if (adSkipView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adContainer, adSkipView, ivBg,
          ivLogo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
