/*
 * Wraps the user-info layout: fifteen required views under a LinearLayout root. Among them are one
 * EditText, three RelativeLayout rows, a toolbar and a set of TextViews. inflate builds the tree
 * from user_activity_user_info and passes it to bind. bind resolves the views by id in field
 * order, and the first null result stops the whole bind with an exception naming that id. No
 * partial binding is ever returned, so every field is non-null on a built instance.
 */
package com.gardenia.story.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.xuikit.toolbar.XToolBarLayout;
import com.gardenia.story.user.R;

public final class UserActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView babyCommit;

  /**
   * The only editable view held here. Its lookup assigns to an EditText, so a view with this id
   * but a different class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EditText babyNickname;

  /**
   * One of three RelativeLayout containers. The TextViews that follow are found separately and are
   * not read from these rows.
   */
  @NonNull
  public final RelativeLayout llBirthday;

  @NonNull
  public final TextView notSettingYet;

  @NonNull
  public final RelativeLayout rlJingqi;

  @NonNull
  public final RelativeLayout rlUserInterval;

  @NonNull
  public final XToolBarLayout toolBarLayout;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTips;

  @NonNull
  public final TextView tvChangeMode;

  @NonNull
  public final TextView tvLastJinqi;

  @NonNull
  public final TextView tvLastJinqiTips;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvUserInterval;

  @NonNull
  public final TextView tvUserIntervalTips;

  private UserActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView babyCommit, @NonNull EditText babyNickname,
      @NonNull RelativeLayout llBirthday, @NonNull TextView notSettingYet,
      @NonNull RelativeLayout rlJingqi, @NonNull RelativeLayout rlUserInterval,
      @NonNull XToolBarLayout toolBarLayout, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayTips, @NonNull TextView tvChangeMode,
      @NonNull TextView tvLastJinqi, @NonNull TextView tvLastJinqiTips,
      @NonNull TextView tvNotice, @NonNull TextView tvUserInterval,
      @NonNull TextView tvUserIntervalTips) {
    this.rootView = rootView;
    this.babyCommit = babyCommit;
    this.babyNickname = babyNickname;
    this.llBirthday = llBirthday;
    this.notSettingYet = notSettingYet;
    this.rlJingqi = rlJingqi;
    this.rlUserInterval = rlUserInterval;
    this.toolBarLayout = toolBarLayout;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTips = tvBirthdayTips;
    this.tvChangeMode = tvChangeMode;
    this.tvLastJinqi = tvLastJinqi;
    this.tvLastJinqiTips = tvLastJinqiTips;
    this.tvNotice = tvNotice;
    this.tvUserInterval = tvUserInterval;
    this.tvUserIntervalTips = tvUserIntervalTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.user_activity_user_info, parent, false);
    // Calling with true and a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each step sets id, then finds and null-checks one view. Because the checks are sequential, a
    // layout missing both tv_birthday and tv_notice reports only tv_birthday. Each typed
    // assignment also casts, so a view found with the wrong class fails with ClassCastException,
    // not a null break.
    missingId: {
      id = R.id.baby_commit;
      TextView babyCommit = rootView.findViewById(id);
      if (babyCommit == null) {
        break missingId;
      }

      id = R.id.baby_nickname;
      EditText babyNickname = rootView.findViewById(id);
      if (babyNickname == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      RelativeLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.not_setting_yet;
      TextView notSettingYet = rootView.findViewById(id);
      if (notSettingYet == null) {
        break missingId;
      }

      id = R.id.rl_jingqi;
      RelativeLayout rlJingqi = rootView.findViewById(id);
      if (rlJingqi == null) {
        break missingId;
      }

      id = R.id.rl_user_interval;
      RelativeLayout rlUserInterval = rootView.findViewById(id);
      if (rlUserInterval == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      XToolBarLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_tips;
      TextView tvBirthdayTips = rootView.findViewById(id);
      if (tvBirthdayTips == null) {
        break missingId;
      }

      id = R.id.tv_change_mode;
      TextView tvChangeMode = rootView.findViewById(id);
      if (tvChangeMode == null) {
        break missingId;
      }

      id = R.id.tv_last_jinqi;
      TextView tvLastJinqi = rootView.findViewById(id);
      if (tvLastJinqi == null) {
        break missingId;
      }

      id = R.id.tv_last_jinqi_tips;
      TextView tvLastJinqiTips = rootView.findViewById(id);
      if (tvLastJinqiTips == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_user_interval;
      TextView tvUserInterval = rootView.findViewById(id);
      if (tvUserInterval == null) {
        break missingId;
      }

      id = R.id.tv_user_interval_tips;
      TextView tvUserIntervalTips = rootView.findViewById(id);
      if (tvUserIntervalTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fifteen lookups pass. An incompatible root
      // surfaces here as ClassCastException.
      return new UserActivityUserInfoBinding((LinearLayout) rootView, babyCommit, babyNickname,
          llBirthday, notSettingYet, rlJingqi, rlUserInterval, toolBarLayout, tvBirthday,
          tvBirthdayTips, tvChangeMode, tvLastJinqi, tvLastJinqiTips, tvNotice, tvUserInterval,
          tvUserIntervalTips);
    }
    // The message carries the full resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
