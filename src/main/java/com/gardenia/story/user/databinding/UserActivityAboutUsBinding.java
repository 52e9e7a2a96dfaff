/*
 * Binds the about-us screen layout to typed fields: a toolbar, name and version text, and four
 * item rows. inflate creates the views and delegates to bind, which checks the seven children one
 * by one in a fixed order. The binding exists only when every lookup succeeds. Otherwise a
 * NullPointerException names the first missing ID, and the views already found are discarded.
 */
package com.gardenia.story.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.xuikit.cells.CommonItemView;
import com.calvilia.xuikit.toolbar.XToolBarLayout;
import com.gardenia.story.user.R;

public final class UserActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView itemAsso;

  @NonNull
  public final CommonItemView itemPrivacy;

  @NonNull
  public final CommonItemView itemSdk;

  @NonNull
  public final CommonItemView itemUpdate;

  @NonNull
  public final XToolBarLayout toolBarLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  private UserActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView itemAsso, @NonNull CommonItemView itemPrivacy,
      @NonNull CommonItemView itemSdk, @NonNull CommonItemView itemUpdate,
      @NonNull XToolBarLayout toolBarLayout, @NonNull TextView tvName,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.itemAsso = itemAsso;
    this.itemPrivacy = itemPrivacy;
    this.itemSdk = itemSdk;
    this.itemUpdate = itemUpdate;
    this.toolBarLayout = toolBarLayout;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens separately so that
    // bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.user_activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutUsBinding bind(@NonNull View rootView) {
    // The lookup order decides which ID is reported when several are absent. With both item_sdk
    // and tv_name missing, only item_sdk is named, because the block exits at the first failure.
    int id;
    missingId: {
      id = R.id.item_asso;
      CommonItemView itemAsso = rootView.findViewById(id);
      if (itemAsso == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      CommonItemView itemPrivacy = rootView.findViewById(id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_sdk;
      CommonItemView itemSdk = rootView.findViewById(id);
      if (itemSdk == null) {
        break missingId;
      }

      id = R.id.item_update;
      CommonItemView itemUpdate = rootView.findViewById(id);
      if (itemUpdate == null) {
        break missingId;
      }

      // Each lookup is typed by the variable it is assigned to. A view found under this ID that is
      // not an XToolBarLayout throws ClassCastException rather than the missing-view error.
      id = R.id.tool_bar_layout;
      XToolBarLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all seven children are found.
      return new UserActivityAboutUsBinding((LinearLayout) rootView, itemAsso, itemPrivacy,
          itemSdk, itemUpdate, toolBarLayout, tvName, tvVersion);
    }
    // getResourceName can resolve only IDs that exist in the app's resources, which holds for
    // these generated R.id constants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
