/*
 * Wraps the main_theme_recycler_item layout, exposing an XRelativeLayout root with an XImageView,
 * an XRoundImageView and a TextView child. inflate creates the tree and passes it to bind. bind
 * finds each child by ID in order and builds the binding only when all three are present.
 * Otherwise it throws an exception naming the first absent resource.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.roundview.XRoundImageView;
import com.calvilia.common.widget.view.XImageView;
import com.calvilia.common.widget.view.XRelativeLayout;
import com.elremex.main.R;

public final class MainThemeRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final XRelativeLayout rootView;

  @NonNull
  public final XImageView themeItemCheck;

  @NonNull
  public final XRoundImageView themeItemColorShow;

  @NonNull
  public final TextView themeItemText;

  private MainThemeRecyclerItemBinding(@NonNull XRelativeLayout rootView,
      @NonNull XImageView themeItemCheck, @NonNull XRoundImageView themeItemColorShow,
      @NonNull TextView themeItemText) {
    this.rootView = rootView;
    this.themeItemCheck = themeItemCheck;
    this.themeItemColorShow = themeItemColorShow;
    this.themeItemText = themeItemText;
  }

  @Override
  @NonNull
  public XRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainThemeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainThemeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields params suited to that parent without
    // adding the view. The explicit addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_theme_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainThemeRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run theme_item_check, then theme_item_color_show, then theme_item_text, and id
    // keeps the last one attempted. If only theme_item_text is absent, id is R.id.theme_item_text
    // when the block is left.
    missingId: {
      id = R.id.theme_item_check;
      XImageView themeItemCheck = rootView.findViewById(id);
      if (themeItemCheck == null) {
        break missingId;
      }

      id = R.id.theme_item_color_show;
      // A view under this ID must be an XRoundImageView. A view of another type makes the generic
      // lookup's assignment throw ClassCastException rather than being reported as missing.
      XRoundImageView themeItemColorShow = rootView.findViewById(id);
      if (themeItemColorShow == null) {
        break missingId;
      }

      id = R.id.theme_item_text;
      TextView themeItemText = rootView.findViewById(id);
      if (themeItemText == null) {
        break missingId;
      }

      // Requires the root itself to be an XRelativeLayout; any other root type fails the cast with
      // ClassCastException.
      return new MainThemeRecyclerItemBinding((XRelativeLayout) rootView, themeItemCheck,
          themeItemColorShow, themeItemText);
    }
    // Runs only after a break, when id names a child that findViewById could not locate under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
