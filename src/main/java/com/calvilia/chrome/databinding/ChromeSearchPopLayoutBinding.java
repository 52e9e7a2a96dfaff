/*
 * Binds the in-page search bar layout to typed fields: an input, previous and next buttons, a
 * clear button, a close text and a count text, all inside a LinearLayout root. Both inflate
 * overloads end in bind. bind checks each child in a fixed order and returns only when all six are
 * present. The root is exposed both through getRoot and as llSearchBottomLayout.
 */
package com.calvilia.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.chrome.R;

public final class ChromeSearchPopLayoutBinding implements ViewBinding {
  /**
   * The same object that bind stores in llSearchBottomLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivSearchLast;

  @NonNull
  public final ImageView ivSearchNext;

  @NonNull
  public final LinearLayout llSearchBottomLayout;

  /**
   * Typed as ImageView despite the tv prefix, so the view under tv_clear_content must be an
   * ImageView or subclass.
   */
  @NonNull
  public final ImageView tvClearContent;

  @NonNull
  public final TextView tvSearchClose;

  @NonNull
  public final TextView tvSearchCount;

  private ChromeSearchPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivSearchLast,
      @NonNull ImageView ivSearchNext, @NonNull LinearLayout llSearchBottomLayout,
      @NonNull ImageView tvClearContent, @NonNull TextView tvSearchClose,
      @NonNull TextView tvSearchCount) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivSearchLast = ivSearchLast;
    this.ivSearchNext = ivSearchNext;
    this.llSearchBottomLayout = llSearchBottomLayout;
    this.tvClearContent = tvClearContent;
    this.tvSearchClose = tvSearchClose;
    this.tvSearchCount = tvSearchCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeSearchPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeSearchPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the search bar root, not the parent. addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chrome_search_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeSearchPopLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup so a break reports the view that was missing. Checks run
    // input, previous, next, clear, close, then count. A layout lacking both tv_search_close and
    // tv_search_count reports tv_search_close.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_search_last;
      ImageView ivSearchLast = rootView.findViewById(id);
      if (ivSearchLast == null) {
        break missingId;
      }

      id = R.id.iv_search_next;
      ImageView ivSearchNext = rootView.findViewById(id);
      if (ivSearchNext == null) {
        break missingId;
      }

      // Not looked up, because this field is the root itself. A root that is not a LinearLayout
      // throws ClassCastException here, before the later lookups.
      LinearLayout llSearchBottomLayout = (LinearLayout) rootView;

      id = R.id.tv_clear_content;
      ImageView tvClearContent = rootView.findViewById(id);
      if (tvClearContent == null) {
        break missingId;
      }

      id = R.id.tv_search_close;
      TextView tvSearchClose = rootView.findViewById(id);
      if (tvSearchClose == null) {
        break missingId;
      }

      id = R.id.tv_search_count;
      TextView tvSearchCount = rootView.findViewById(id);
      if (tvSearchCount == null) {
        break missingId;
      }

      return new ChromeSearchPopLayoutBinding((LinearLayout) rootView, etSearchContent,
          ivSearchLast, ivSearchNext, llSearchBottomLayout, tvClearContent, tvSearchClose,
          tvSearchCount);
    }
    // Reached only via a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
