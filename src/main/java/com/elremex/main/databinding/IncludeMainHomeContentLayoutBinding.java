/*
 * Binds the include_main_home_content_layout layout, whose root is a NestedScrollView, to typed
 * fields for a drag container, a card toolbar and a title. A binding comes either from inflate,
 * which inflates the layout and then calls bind, or from calling bind directly on a root that was
 * already inflated. bind looks up each id in turn and stops at the first one it cannot find.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.cardview.XCardRelativeLayout;
import com.elremex.main.R;

public final class IncludeMainHomeContentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llDragView;

  /**
   * Not found by a lookup: this is the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollViewRoot;

  @NonNull
  public final XCardRelativeLayout toolBarLayout;

  @NonNull
  public final TextView tvTitle;

  private IncludeMainHomeContentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llDragView, @NonNull NestedScrollView scrollViewRoot,
      @NonNull XCardRelativeLayout toolBarLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDragView = llDragView;
    this.scrollViewRoot = scrollViewRoot;
    this.toolBarLayout = toolBarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainHomeContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainHomeContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent's layout params apply to root,
    // while attaching is left to the check below. If attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_main_home_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainHomeContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the id it looked for,
    // so the exception below names that exact view. For example, if tool_bar_layout is absent, id
    // is R.id.tool_bar_layout when the block exits.
    missingId: {
      id = R.id.ll_drag_view;
      LinearLayout llDragView = rootView.findViewById(id);
      if (llDragView == null) {
        break missingId;
      }

      // If the root is not a NestedScrollView, this cast throws ClassCastException instead of the
      // missing-view exception.
      NestedScrollView scrollViewRoot = (NestedScrollView) rootView;

      id = R.id.tool_bar_layout;
      XCardRelativeLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeMainHomeContentLayoutBinding((NestedScrollView) rootView, llDragView,
          scrollViewRoot, toolBarLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
