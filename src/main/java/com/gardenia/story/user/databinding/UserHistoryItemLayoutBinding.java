/*
 * Binds the user_history_item_layout layout, a LinearLayout root with two ImageViews and a
 * TextView, to typed fields. Both inflate overloads create the view tree, optionally add it to the
 * parent, and then pass the root to bind. bind looks up each required view by id and either builds
 * the instance or throws, naming the first id it could not find, so a caller never receives a
 * partly filled binding.
 */
package com.gardenia.story.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenia.story.user.R;

public final class UserHistoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMyHistoryIv;

  @NonNull
  public final ImageView itemMyHistoryPlay;

  @NonNull
  public final TextView itemMyHistoryTv;

  private UserHistoryItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemMyHistoryIv, @NonNull ImageView itemMyHistoryPlay,
      @NonNull TextView itemMyHistoryTv) {
    this.rootView = rootView;
    this.itemMyHistoryIv = itemMyHistoryIv;
    this.itemMyHistoryPlay = itemMyHistoryPlay;
    this.itemMyHistoryTv = itemMyHistoryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, so
    // bind receives the LinearLayout, while a non-null parent still supplies layout params. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.user_history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHistoryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id of the view that was
    // missing. Lookups stop at the first missing view.
    missingId: {
      id = R.id.item_my_history_iv;
      ImageView itemMyHistoryIv = rootView.findViewById(id);
      if (itemMyHistoryIv == null) {
        break missingId;
      }

      id = R.id.item_my_history_play;
      ImageView itemMyHistoryPlay = rootView.findViewById(id);
      if (itemMyHistoryPlay == null) {
        break missingId;
      }

      id = R.id.item_my_history_tv;
      TextView itemMyHistoryTv = rootView.findViewById(id);
      if (itemMyHistoryTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other view type raises
      // ClassCastException here.
      return new UserHistoryItemLayoutBinding((LinearLayout) rootView, itemMyHistoryIv,
          itemMyHistoryPlay, itemMyHistoryTv);
    }
    // getResourceName turns the numeric id into its qualified resource name, such as
    // package:id/item_my_history_play, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
