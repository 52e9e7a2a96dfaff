/*
 * Wraps the "me" fragment layout, whose root is a SmartRefreshLayout holding a header, an avatar
 * and name, a greeting text and a column of item cells. inflate builds the tree from
 * user_fragment_me and hands it to bind. bind resolves children by id in field order and aborts on
 * the first missing one. The root is stored twice: as rootView for getRoot and as the public
 * smartRefresh field, so both refer to one object.
 */
package com.gardenia.story.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.roundview.XRoundImageView;
import com.calvilia.common.widget.space.XStatusBarSpace;
import com.calvilia.xuikit.cells.CommonItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gardenia.story.user.R;

public final class UserFragmentMeBinding implements ViewBinding {
  /**
   * Same instance as smartRefresh; bind passes the root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommonItemView aboutUs;

  @NonNull
  public final XRoundImageView babyInfoAvatar;

  @NonNull
  public final TextView babyInfoName;

  @NonNull
  public final CommonItemView feedback;

  @NonNull
  public final CommonItemView giveStar;

  @NonNull
  public final CommonItemView inviteFriends;

  @NonNull
  public final CommonItemView myCollection;

  @NonNull
  public final ConstraintLayout myHeaderLayout;

  @NonNull
  public final CommonItemView policyPrivacy;

  @NonNull
  public final CommonItemView settings;

  /**
   * Not looked up by id: it is the root itself, cast in the middle of bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final XStatusBarSpace statusBarSpace;

  @NonNull
  public final TextView tvSayHello;

  private UserFragmentMeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommonItemView aboutUs, @NonNull XRoundImageView babyInfoAvatar,
      @NonNull TextView babyInfoName, @NonNull CommonItemView feedback,
      @NonNull CommonItemView giveStar, @NonNull CommonItemView inviteFriends,
      @NonNull CommonItemView myCollection, @NonNull ConstraintLayout myHeaderLayout,
      @NonNull CommonItemView policyPrivacy, @NonNull CommonItemView settings,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull XStatusBarSpace statusBarSpace,
      @NonNull TextView tvSayHello) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.babyInfoAvatar = babyInfoAvatar;
    this.babyInfoName = babyInfoName;
    this.feedback = feedback;
    this.giveStar = giveStar;
    this.inviteFriends = inviteFriends;
    this.myCollection = myCollection;
    this.myHeaderLayout = myHeaderLayout;
    this.policyPrivacy = policyPrivacy;
    this.settings = settings;
    this.smartRefresh = smartRefresh;
    this.statusBarSpace = statusBarSpace;
    this.tvSayHello = tvSayHello;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. parent only helps build the root's layout params.
    View root = inflater.inflate(R.layout.user_fragment_me, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Ten lookups run before the root cast. Each sets id first, so a missing view is named
    // exactly. For example, if give_star and settings are both absent, the message names
    // give_star.
    missingId: {
      id = R.id.about_us;
      CommonItemView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.baby_info_avatar;
      XRoundImageView babyInfoAvatar = rootView.findViewById(id);
      if (babyInfoAvatar == null) {
        break missingId;
      }

      id = R.id.baby_info_name;
      TextView babyInfoName = rootView.findViewById(id);
      if (babyInfoName == null) {
        break missingId;
      }

      id = R.id.feedback;
      CommonItemView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.give_star;
      CommonItemView giveStar = rootView.findViewById(id);
      if (giveStar == null) {
        break missingId;
      }

      id = R.id.invite_friends;
      CommonItemView inviteFriends = rootView.findViewById(id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.my_collection;
      CommonItemView myCollection = rootView.findViewById(id);
      if (myCollection == null) {
        break missingId;
      }

      id = R.id.my_header_layout;
      ConstraintLayout myHeaderLayout = rootView.findViewById(id);
      if (myHeaderLayout == null) {
        break missingId;
      }

      id = R.id.policy_privacy;
      CommonItemView policyPrivacy = rootView.findViewById(id);
      if (policyPrivacy == null) {
        break missingId;
      }

      id = R.id.settings;
      CommonItemView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      // The cast neither changes id nor breaks to the error path, so the root is never the one
      // reported missing. A root of the wrong type throws ClassCastException here, after the first
      // ten lookups have passed.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // Lookups resume after the cast; id is reassigned before each remaining search, as before.
      id = R.id.status_bar_space;
      XStatusBarSpace statusBarSpace = rootView.findViewById(id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.tv_say_hello;
      TextView tvSayHello = rootView.findViewById(id);
      if (tvSayHello == null) {
        break missingId;
      }

      // rootView and smartRefresh receive the same object.
      return new UserFragmentMeBinding((SmartRefreshLayout) rootView, aboutUs, babyInfoAvatar,
          babyInfoName, feedback, giveStar, inviteFriends, myCollection, myHeaderLayout,
          policyPrivacy, settings, smartRefresh, statusBarSpace, tvSayHello);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
