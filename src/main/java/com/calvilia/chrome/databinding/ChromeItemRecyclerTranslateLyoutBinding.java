/*
 * Binds the translate row layout, a text and a separator view inside a RelativeLayout root, to
 * typed fields. The inflate overloads produce the root and hand it to bind. bind requires both
 * children and throws on the first one missing.
 */
package com.calvilia.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.chrome.R;

public final class ChromeItemRecyclerTranslateLyoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget class under view_item_line satisfies the lookup.
   */
  @NonNull
  public final TextView tvBrowserItemTranslate;

  @NonNull
  public final View viewItemLine;

  private ChromeItemRecyclerTranslateLyoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBrowserItemTranslate, @NonNull View viewItemLine) {
    this.rootView = rootView;
    this.tvBrowserItemTranslate = tvBrowserItemTranslate;
    this.viewItemLine = viewItemLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeItemRecyclerTranslateLyoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeItemRecyclerTranslateLyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root, not the parent. Attachment is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chrome_item_recycler_translate_lyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeItemRecyclerTranslateLyoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run text first, then the line. id holds whichever one broke out, for use in the
    // message below.
    missingId: {
      id = R.id.tv_browser_item_translate;
      TextView tvBrowserItemTranslate = rootView.findViewById(id);
      if (tvBrowserItemTranslate == null) {
        break missingId;
      }

      id = R.id.view_item_line;
      View viewItemLine = rootView.findViewById(id);
      if (viewItemLine == null) {
        break missingId;
      }

      // The root is cast only here, since no field other than getRoot exposes it. A
      // non-RelativeLayout root throws ClassCastException after both lookups succeed.
      return new ChromeItemRecyclerTranslateLyoutBinding((RelativeLayout) rootView,
          tvBrowserItemTranslate, viewItemLine);
    }
    // Only runs after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
