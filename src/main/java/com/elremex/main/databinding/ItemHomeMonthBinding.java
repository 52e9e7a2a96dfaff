/*
 * Binds the item_home_month layout, whose root is an XCardConstraintLayout, to its single month
 * text view. The binding comes from inflate, which calls bind, or from bind on a root that was
 * already inflated. A missing view makes bind throw, naming the view's resource.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.cardview.XCardConstraintLayout;
import com.elremex.main.R;

public final class ItemHomeMonthBinding implements ViewBinding {
  @NonNull
  private final XCardConstraintLayout rootView;

  @NonNull
  public final TextView tvMonth;

  private ItemHomeMonthBinding(@NonNull XCardConstraintLayout rootView, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public XCardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. When attachToParent is true, addView
    // attaches the view, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMonthBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps the id of the failed lookup in id, so the message names
    // tv_month.
    missingId: {
      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // If the root is not an XCardConstraintLayout, this cast throws ClassCastException.
      return new ItemHomeMonthBinding((XCardConstraintLayout) rootView, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
