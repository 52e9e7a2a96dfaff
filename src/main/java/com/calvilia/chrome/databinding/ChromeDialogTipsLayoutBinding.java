/*
 * View binding for the tips dialog layout: a FrameLayout root holding an icon, a spacer and a text
 * view. inflate creates the tree detached, adds it to the parent only on request, then passes it
 * to bind, which finds each child by id in a fixed order and either returns a binding holding all
 * three or throws naming the first id it could not find.
 */
package com.calvilia.chrome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.chrome.R;

public final class ChromeDialogTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChromeTipsIcon;

  @NonNull
  public final Space spaceLineHeight;

  @NonNull
  public final TextView tvChromeTipsWords;

  private ChromeDialogTipsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChromeTipsIcon, @NonNull Space spaceLineHeight,
      @NonNull TextView tvChromeTipsWords) {
    this.rootView = rootView;
    this.ivChromeTipsIcon = ivChromeTipsIcon;
    this.spaceLineHeight = spaceLineHeight;
    this.tvChromeTipsWords = tvChromeTipsWords;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeDialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeDialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.chrome_dialog_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeDialogTipsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break carries the id that failed: with the icon
      // found and the spacer missing, id is R.id.space_line_height when the block is left.
      id = R.id.iv_chrome_tips_icon;
      ImageView ivChromeTipsIcon = (ImageView) rootView.findViewById(id);
      if (ivChromeTipsIcon == null) {
        break missingId;
      }

      id = R.id.space_line_height;
      Space spaceLineHeight = (Space) rootView.findViewById(id);
      if (spaceLineHeight == null) {
        break missingId;
      }

      id = R.id.tv_chrome_tips_words;
      TextView tvChromeTipsWords = (TextView) rootView.findViewById(id);
      if (tvChromeTipsWords == null) {
        break missingId;
      }

      // Only reached once every lookup succeeded; the root is cast to FrameLayout, so a root of
      // another type throws ClassCastException instead.
      return new ChromeDialogTipsLayoutBinding((FrameLayout) rootView, ivChromeTipsIcon,
          spaceLineHeight, tvChromeTipsWords);
    }
    // Turns the numeric id into its full resource name for the message, so the error names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
