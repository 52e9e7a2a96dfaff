/*
 * Binds the row layout of a function list, an icon and a text inside a LinearLayout root, to typed
 * fields. The inflate overloads create the row and pass its root to bind. bind looks up the two
 * children in order and throws on the first one missing.
 */
package com.calvilia.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.chrome.R;

public final class ChromeItemRecyclerFuncLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object in llRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemRecyclerIcon;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvItemRecyclerText;

  private ChromeItemRecyclerFuncLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemRecyclerIcon, @NonNull LinearLayout llRootView,
      @NonNull TextView tvItemRecyclerText) {
    this.rootView = rootView;
    this.ivItemRecyclerIcon = ivItemRecyclerIcon;
    this.llRootView = llRootView;
    this.tvItemRecyclerText = tvItemRecyclerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeItemRecyclerFuncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeItemRecyclerFuncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the row root that bind
    // expects. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.chrome_item_recycler_func_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeItemRecyclerFuncLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Setting id before each lookup lets a break carry the missing view's id out of the block. If
    // the icon is absent, the text is never searched.
    missingId: {
      id = R.id.iv_item_recycler_icon;
      ImageView ivItemRecyclerIcon = rootView.findViewById(id);
      if (ivItemRecyclerIcon == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup or null check. A non-LinearLayout root throws
      // ClassCastException.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.tv_item_recycler_text;
      TextView tvItemRecyclerText = rootView.findViewById(id);
      if (tvItemRecyclerText == null) {
        break missingId;
      }

      return new ChromeItemRecyclerFuncLayoutBinding((LinearLayout) rootView, ivItemRecyclerIcon,
          llRootView, tvItemRecyclerText);
    }
    // Reached only via a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
