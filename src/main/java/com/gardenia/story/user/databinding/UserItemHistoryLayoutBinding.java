/*
 * Binds the user_item_history_layout layout, a RelativeLayout root with five required children, to
 * typed fields: two TextViews, an XCardImageView, a FrameLayout and an ImageView. The no-parent
 * inflate overload delegates to the three-argument one. That overload inflates without attaching,
 * adds the root to the parent only when asked, and then calls bind. bind resolves the children in
 * a fixed order and either returns a complete binding or throws for the first id it cannot find.
 */
package com.gardenia.story.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.cardview.XCardImageView;
import com.gardenia.story.user.R;

public final class UserItemHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final XCardImageView itemIv;

  @NonNull
  public final FrameLayout itemIvLl;

  @NonNull
  public final ImageView itemPlay;

  @NonNull
  public final TextView itemTitle;

  private UserItemHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDesc, @NonNull XCardImageView itemIv, @NonNull FrameLayout itemIvLl,
      @NonNull ImageView itemPlay, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemIv = itemIv;
    this.itemIvLl = itemIvLl;
    this.itemPlay = itemPlay;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_item_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view. For
    // example, if item_iv_ll is absent, item_play and item_title are never searched and the
    // message names item_iv_ll.
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = rootView.findViewById(id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_iv;
      XCardImageView itemIv = rootView.findViewById(id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_iv_ll;
      FrameLayout itemIvLl = rootView.findViewById(id);
      if (itemIvLl == null) {
        break missingId;
      }

      id = R.id.item_play;
      ImageView itemPlay = rootView.findViewById(id);
      if (itemPlay == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind accepts only a root of that type and throws
      // ClassCastException for any other.
      return new UserItemHistoryLayoutBinding((RelativeLayout) rootView, itemDesc, itemIv,
          itemIvLl, itemPlay, itemTitle);
    }
    // The numeric id is converted to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
