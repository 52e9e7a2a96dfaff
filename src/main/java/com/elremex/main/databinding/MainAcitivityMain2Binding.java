/*
 * Binds the main_acitivity_main2 layout, whose root is a LinearLayout. Its typed fields are an
 * avatar, a settings icon, a MagicIndicator, age and name text views, and a ViewPager. inflate
 * produces the view tree and passes it to bind, or bind can be called on a root that is already
 * inflated. bind checks the six views in a fixed order, and the first absent one makes it throw.
 */
package com.elremex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvilia.common.widget.roundview.XCircleImageView;
import com.calvilia.common.widget.view.XImageView;
import com.calvilia.common.widget.view.XTextView;
import com.elremex.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainAcitivityMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XCircleImageView ivAvatar;

  @NonNull
  public final XImageView ivSettings;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final XTextView tvAge;

  @NonNull
  public final XTextView tvName;

  @NonNull
  public final ViewPager viewPager;

  private MainAcitivityMain2Binding(@NonNull LinearLayout rootView,
      @NonNull XCircleImageView ivAvatar, @NonNull XImageView ivSettings,
      @NonNull MagicIndicator magicIndicator, @NonNull XTextView tvAge, @NonNull XTextView tvName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSettings = ivSettings;
    this.magicIndicator = magicIndicator;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAcitivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAcitivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params. Attaching
    // is then done only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.main_acitivity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAcitivityMain2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break names the failing view. For example, if
    // magic_indicator is missing, the message names magic_indicator, and tv_age, tv_name and
    // view_pager are never looked up.
    missingId: {
      id = R.id.iv_avatar;
      XCircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      XImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_age;
      XTextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      XTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MainAcitivityMain2Binding((LinearLayout) rootView, ivAvatar, ivSettings,
          magicIndicator, tvAge, tvName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
