/*
 * Wraps the main_home_fragment_adapter_functioin layout, exposing a LinearLayout root plus an
 * ImageView and a TextView child. The root is also exposed a second time as itemFunRoot. inflate
 * creates the tree and calls bind. bind resolves the two children by ID and takes itemFunRoot from
 * the root itself. The first child it cannot find ends binding with an exception naming it.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elremex.main.R;

public final class MainHomeFragmentAdapterFunctioinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemFunIv;

  /**
   * Same object as rootView, since bind assigns the cast root instead of searching by ID. Changes
   * made through this field affect the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemFunRoot;

  @NonNull
  public final TextView itemFunTv;

  private MainHomeFragmentAdapterFunctioinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemFunIv, @NonNull LinearLayout itemFunRoot,
      @NonNull TextView itemFunTv) {
    this.rootView = rootView;
    this.itemFunIv = itemFunIv;
    this.itemFunRoot = itemFunRoot;
    this.itemFunTv = itemFunTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentAdapterFunctioinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentAdapterFunctioinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_fragment_adapter_functioin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentAdapterFunctioinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_fun_iv;
      ImageView itemFunIv = rootView.findViewById(id);
      if (itemFunIv == null) {
        break missingId;
      }

      // No lookup and no ID check for this field. A root that is not a LinearLayout throws
      // ClassCastException here, before the text view is searched.
      LinearLayout itemFunRoot = (LinearLayout) rootView;

      id = R.id.item_fun_tv;
      TextView itemFunTv = rootView.findViewById(id);
      if (itemFunTv == null) {
        break missingId;
      }

      return new MainHomeFragmentAdapterFunctioinBinding((LinearLayout) rootView, itemFunIv,
          itemFunRoot, itemFunTv);
    }
    // id holds whichever of item_fun_iv or item_fun_tv was being looked up when a null was found,
    // and getResourceName converts it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
