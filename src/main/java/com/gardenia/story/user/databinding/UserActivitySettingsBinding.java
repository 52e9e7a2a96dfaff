/*
 * Wraps the settings layout: one button, six item cells and a toolbar, each held in a final field.
 * inflate builds the tree from user_activity_settings and defers to bind, which finds every child
 * by id under the given root. Lookups run in field order, and the first one that returns null ends
 * the method with an exception naming that id. Once built, the holder keeps direct references only
 * and does no further lookups.
 */
package com.gardenia.story.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.cardview.XCardButton;
import com.calvilia.xuikit.cells.CommonItemView;
import com.calvilia.xuikit.toolbar.XToolBarLayout;
import com.gardenia.story.user.R;

public final class UserActivitySettingsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that type. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XCardButton btnLogin;

  @NonNull
  public final CommonItemView itemAboutUs;

  @NonNull
  public final CommonItemView itemAsso;

  @NonNull
  public final CommonItemView itemCache;

  @NonNull
  public final CommonItemView itemDestroyAccount;

  @NonNull
  public final CommonItemView itemPrivacy;

  @NonNull
  public final CommonItemView itemUserCenter;

  @NonNull
  public final XToolBarLayout toolBarLayout;

  private UserActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull XCardButton btnLogin, @NonNull CommonItemView itemAboutUs,
      @NonNull CommonItemView itemAsso, @NonNull CommonItemView itemCache,
      @NonNull CommonItemView itemDestroyAccount, @NonNull CommonItemView itemPrivacy,
      @NonNull CommonItemView itemUserCenter, @NonNull XToolBarLayout toolBarLayout) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.itemAboutUs = itemAboutUs;
    this.itemAsso = itemAsso;
    this.itemCache = itemCache;
    this.itemDestroyAccount = itemDestroyAccount;
    this.itemPrivacy = itemPrivacy;
    this.itemUserCenter = itemUserCenter;
    this.toolBarLayout = toolBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only shapes the root's layout params. Attaching is done
    // by addView below when requested.
    View root = inflater.inflate(R.layout.user_activity_settings, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each step sets id before calling findViewById, so the error path names whichever view
    // failed. If both item_cache and item_privacy are absent, only item_cache is reported, because
    // it is checked first.
    missingId: {
      id = R.id.btn_login;
      XCardButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.item_about_us;
      CommonItemView itemAboutUs = rootView.findViewById(id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_asso;
      CommonItemView itemAsso = rootView.findViewById(id);
      if (itemAsso == null) {
        break missingId;
      }

      id = R.id.item_cache;
      CommonItemView itemCache = rootView.findViewById(id);
      if (itemCache == null) {
        break missingId;
      }

      id = R.id.item_destroy_account;
      CommonItemView itemDestroyAccount = rootView.findViewById(id);
      if (itemDestroyAccount == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      CommonItemView itemPrivacy = rootView.findViewById(id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_user_center;
      CommonItemView itemUserCenter = rootView.findViewById(id);
      if (itemUserCenter == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      XToolBarLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new UserActivitySettingsBinding((LinearLayout) rootView, btnLogin, itemAboutUs,
          itemAsso, itemCache, itemDestroyAccount, itemPrivacy, itemUserCenter, toolBarLayout);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
