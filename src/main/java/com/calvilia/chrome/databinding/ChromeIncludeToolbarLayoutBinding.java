/*
 * Binds the children of the toolbar layout resource to typed fields, so callers use them without
 * their own findViewById calls. Both inflate overloads end in bind, and bind can also be called on
 * a root that is already inflated. bind checks each required child in a fixed order and builds the
 * instance only when every one is present. Otherwise it throws, naming the first id it could not
 * find.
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

public final class ChromeIncludeToolbarLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here and to rlBrowserToolbar, so both fields
   * always refer to one RelativeLayout.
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
  public final RelativeLayout rlBrowserToolbar;

  @NonNull
  public final XTextView tvBrowserTitle;

  private ChromeIncludeToolbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull XImageView ivBrowserClose, @NonNull XImageView ivBrowserMenu,
      @NonNull XProgressBar progressBarBrowser, @NonNull RelativeLayout rlBrowserToolbar,
      @NonNull XTextView tvBrowserTitle) {
    this.rootView = rootView;
    this.ivBrowserClose = ivBrowserClose;
    this.ivBrowserMenu = ivBrowserMenu;
    this.progressBarBrowser = progressBarBrowser;
    this.rlBrowserToolbar = rlBrowserToolbar;
    this.tvBrowserTitle = tvBrowserTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeIncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeIncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. inflate then returns the layout's own root instead of the parent, and that root is
    // what bind needs. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.chrome_include_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeIncludeToolbarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the missing view. For
    // example, if iv_browser_menu and tv_browser_title are both absent, the message names
    // iv_browser_menu because it is checked first.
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

      // The toolbar field is the root itself, not a child lookup, so it has no null check. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlBrowserToolbar = (RelativeLayout) rootView;

      id = R.id.tv_browser_title;
      XTextView tvBrowserTitle = rootView.findViewById(id);
      if (tvBrowserTitle == null) {
        break missingId;
      }

      return new ChromeIncludeToolbarLayoutBinding((RelativeLayout) rootView, ivBrowserClose,
          ivBrowserMenu, progressBarBrowser, rlBrowserToolbar, tvBrowserTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
