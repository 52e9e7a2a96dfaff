/*
 * View binding for the error page layout, whose LinearLayout root carries an icon, a load-failed
 * text and a retry text. inflate builds the tree detached and hands it to bind, which resolves the
 * children by id and throws a NullPointerException naming the first one absent.
 */
package com.calvilia.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.chrome.R;
import com.calvilia.common.widget.view.XImageView;

public final class ChromeErrorPageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XImageView ivIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvClickRetry;

  @NonNull
  public final TextView tvLoadFailed;

  private ChromeErrorPageLayoutBinding(@NonNull LinearLayout rootView, @NonNull XImageView ivIcon,
      @NonNull LinearLayout llRoot, @NonNull TextView tvClickRetry,
      @NonNull TextView tvLoadFailed) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvClickRetry = tvClickRetry;
    this.tvLoadFailed = tvLoadFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeErrorPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts; attaching is
    // done by addView instead.
    View root = inflater.inflate(R.layout.chrome_error_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeErrorPageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon is cast to the project's XImageView, so the layout must declare that class under
      // this id or the cast fails.
      id = R.id.iv_icon;
      XImageView ivIcon = (XImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // llRoot is the root itself rather than a looked-up child, so it can never cause the
      // missing-view exit and aliases getRoot().
      LinearLayout llRoot = (LinearLayout) rootView;

      // Assigning id before each lookup keeps the break reporting the view that was actually
      // absent.
      id = R.id.tv_click_retry;
      TextView tvClickRetry = (TextView) rootView.findViewById(id);
      if (tvClickRetry == null) {
        break missingId;
      }

      id = R.id.tv_load_failed;
      TextView tvLoadFailed = (TextView) rootView.findViewById(id);
      if (tvLoadFailed == null) {
        break missingId;
      }

      return new ChromeErrorPageLayoutBinding((LinearLayout) rootView, ivIcon, llRoot,
          tvClickRetry, tvLoadFailed);
    }
    // Reached only through a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
