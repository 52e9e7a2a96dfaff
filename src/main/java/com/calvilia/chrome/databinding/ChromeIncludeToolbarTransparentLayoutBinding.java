/*
 * Binds the children of the transparent toolbar layout resource to typed fields. It looks up the
 * same four child ids as ChromeIncludeToolbarLayoutBinding, but inflates a different layout and
 * exposes its root as rlBrowserToolbarTransparent. Both inflate overloads hand the inflated root
 * to bind. bind either returns a fully populated instance or throws naming the first absent id, so
 * no field is ever left null.
 */
package com.calvilia.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.chrome.R;
import com.calvilia.common.widget.progressbar.XProgressBar;
import com.calvilia.common.widget.view.XImageView;
import com.calvilia.common.widget.view.XTextView;

public final class ChromeIncludeToolbarTransparentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind stores in rlBrowserToolbarTransparent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XImageView ivBrowserClose;

  @NonNull
  public final XImageView ivBrowserMenu;

  @NonNull
  public final XProgressBar progressBarBrowser;

  @NonNull
  public final RelativeLayout rlBrowserToolbarTransparent;

  @NonNull
  public final XTextView tvBrowserTitle;

  private ChromeIncludeToolbarTransparentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull XImageView ivBrowserClose, @NonNull XImageView ivBrowserMenu,
      @NonNull XProgressBar progressBarBrowser,
      @NonNull RelativeLayout rlBrowserToolbarTransparent, @NonNull XTextView tvBrowserTitle) {
    this.rootView = rootView;
    this.ivBrowserClose = ivBrowserClose;
    this.ivBrowserMenu = ivBrowserMenu;
    this.progressBarBrowser = progressBarBrowser;
    this.rlBrowserToolbarTransparent = rlBrowserToolbarTransparent;
    this.tvBrowserTitle = tvBrowserTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeIncludeToolbarTransparentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeIncludeToolbarTransparentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root, not the parent.
    // Attaching happens by hand below, and a null parent with attachToParent true fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.chrome_include_toolbar_transparent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeIncludeToolbarTransparentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every failed lookup breaks out of this block with id still set to the view just searched.
    // The code after the block can then report exactly that view. Lookups run close, menu,
    // progress bar, then title, and the first absent one wins.
    missingId: {
      id = R.id.iv_browser_close;
      XImageView ivBrowserClose = rootView.findViewById(id);
      if (ivBrowserClose == null) {
        break missingId;
      }

      id = R.id.iv_browser_menu;
      XImageView ivBrowserMenu = rootView.findViewById(id);
      if (ivBrowserMenu == null) {
        break missingId;
      }

      id = R.id.progress_bar_browser;
      XProgressBar progressBarBrowser = rootView.findViewById(id);
      if (progressBarBrowser == null) {
        break missingId;
      }

      // Not looked up, because this field is the root view itself. A root that is not a
      // RelativeLayout throws ClassCastException here, before the title is checked.
      RelativeLayout rlBrowserToolbarTransparent = (RelativeLayout) rootView;

      id = R.id.tv_browser_title;
      XTextView tvBrowserTitle = rootView.findViewById(id);
      if (tvBrowserTitle == null) {
        break missingId;
      }

      return new ChromeIncludeToolbarTransparentLayoutBinding((RelativeLayout) rootView,
          ivBrowserClose, ivBrowserMenu, progressBarBrowser, rlBrowserToolbarTransparent,
          tvBrowserTitle);
    }
    // Only runs after a break. The resource name of the missing id makes the NullPointerException
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
