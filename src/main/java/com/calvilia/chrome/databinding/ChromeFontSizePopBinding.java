/*
 * View binding for the font size popup: a RelativeLayout root with an IndicatorSeekBar and two
 * labels. inflate creates the tree detached and hands it to bind, which looks up the seek bar,
 * then the big label, then the small one, and stops at the first absent id with a
 * NullPointerException naming it.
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
import com.calvilia.chrome.seekbar.IndicatorSeekBar;

public final class ChromeFontSizePopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndicatorSeekBar customSeekBar;

  @NonNull
  public final TextView tvFontSizeBig;

  @NonNull
  public final TextView tvFontSizeSmall;

  private ChromeFontSizePopBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorSeekBar customSeekBar, @NonNull TextView tvFontSizeBig,
      @NonNull TextView tvFontSizeSmall) {
    this.rootView = rootView;
    this.customSeekBar = customSeekBar;
    this.tvFontSizeBig = tvFontSizeBig;
    this.tvFontSizeSmall = tvFontSizeSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeFontSizePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeFontSizePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the popup's own root; the parent, when given, only
    // shapes layout params until addView.
    View root = inflater.inflate(R.layout.chrome_font_size_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeFontSizePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seek bar is cast to the module's IndicatorSeekBar, so the view under this id must be
      // of that class.
      id = R.id.custom_seek_bar;
      IndicatorSeekBar customSeekBar = (IndicatorSeekBar) rootView.findViewById(id);
      if (customSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_font_size_big;
      TextView tvFontSizeBig = (TextView) rootView.findViewById(id);
      if (tvFontSizeBig == null) {
        break missingId;
      }

      // id is overwritten before each lookup; if only tv_font_size_small is missing, that is the
      // name in the message.
      id = R.id.tv_font_size_small;
      TextView tvFontSizeSmall = (TextView) rootView.findViewById(id);
      if (tvFontSizeSmall == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root must be a RelativeLayout for
      // this cast.
      return new ChromeFontSizePopBinding((RelativeLayout) rootView, customSeekBar, tvFontSizeBig,
          tvFontSizeSmall);
    }
    // Translates the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
