/*
 * Binds the popup layout to typed fields: a title, two RecyclerViews, a cancel text and a
 * separator, all inside a LinearLayout root. The inflate overloads pass the inflated root to bind.
 * bind searches the five children in a fixed order and returns only when all exist. Otherwise it
 * throws naming the first absent one.
 */
package com.calvilia.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvilia.chrome.R;

public final class ChromePopupwindowLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. No other field aliases it, since every exposed child is found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFunction;

  @NonNull
  public final RecyclerView recyclerViewShare;

  @NonNull
  public final TextView tvPopCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ChromePopupwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewFunction, @NonNull RecyclerView recyclerViewShare,
      @NonNull TextView tvPopCancel, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerViewFunction = recyclerViewFunction;
    this.recyclerViewShare = recyclerViewShare;
    this.tvPopCancel = tvPopCancel;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromePopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromePopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the popup root that bind needs. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.chrome_popupwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromePopupwindowLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order is function list, share list, cancel, title, then line. The id set just before each
    // search is what a break carries out. For example, if only tv_title and view_line are absent,
    // the message names tv_title.
    missingId: {
      id = R.id.recycler_view_function;
      RecyclerView recyclerViewFunction = rootView.findViewById(id);
      if (recyclerViewFunction == null) {
        break missingId;
      }

      id = R.id.recycler_view_share;
      RecyclerView recyclerViewShare = rootView.findViewById(id);
      if (recyclerViewShare == null) {
        break missingId;
      }

      id = R.id.tv_pop_cancel;
      TextView tvPopCancel = rootView.findViewById(id);
      if (tvPopCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A non-LinearLayout root throws
      // ClassCastException here.
      return new ChromePopupwindowLayoutBinding((LinearLayout) rootView, recyclerViewFunction,
          recyclerViewShare, tvPopCancel, tvTitle, viewLine);
    }
    // Only runs after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
