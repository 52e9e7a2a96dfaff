/*
 * Binds the empty-state layout, an image and a tips title inside a RelativeLayout root, to typed
 * fields. Inflation goes through bind, which fills both fields or throws naming the first missing
 * id.
 */
package com.calvilia.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.chrome.R;

public final class ChromeNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required, so bind throws if iv_browser_page_not_exist is absent, even when the title is
   * present.
   */
  @NonNull
  public final ImageView ivBrowserPageNotExist;

  @NonNull
  public final TextView tvNoDataTipsTitle;

  private ChromeNoDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBrowserPageNotExist, @NonNull TextView tvNoDataTipsTitle) {
    this.rootView = rootView;
    this.ivBrowserPageNotExist = ivBrowserPageNotExist;
    this.tvNoDataTipsTitle = tvNoDataTipsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.chrome_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeNoDataLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before each lookup so a break leaves the missing view's id for the message.
    // The image is checked before the title.
    missingId: {
      id = R.id.iv_browser_page_not_exist;
      ImageView ivBrowserPageNotExist = rootView.findViewById(id);
      if (ivBrowserPageNotExist == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips_title;
      TextView tvNoDataTipsTitle = rootView.findViewById(id);
      if (tvNoDataTipsTitle == null) {
        break missingId;
      }

      // The root cast happens only after both children are found. A non-RelativeLayout root throws
      // ClassCastException here.
      return new ChromeNoDataLayoutBinding((RelativeLayout) rootView, ivBrowserPageNotExist,
          tvNoDataTipsTitle);
    }
    // Reached only when a lookup breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
