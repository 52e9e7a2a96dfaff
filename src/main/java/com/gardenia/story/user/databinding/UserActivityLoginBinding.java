/*
 * Binds the login screen layout to typed fields: login and register controls, phone and password
 * inputs, images, a toolbar and a nested agreement section. inflate creates the tree and delegates
 * to bind, which checks children in a fixed order. The included section is bound through
 * IncludeAgreePolicyAssociationBinding.bind, so its own required views are checked as part of this
 * bind. Any missing view ends binding with a NullPointerException naming its ID.
 */
package com.gardenia.story.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.cardview.XCardButton;
import com.calvilia.common.widget.cardview.XCardImageView;
import com.calvilia.common.widget.input.InputLayout;
import com.calvilia.common.widget.view.XConstraintLayout;
import com.calvilia.xuikit.toolbar.XToolBarLayout;
import com.gardenia.story.user.R;

public final class UserActivityLoginBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XCardButton btnLogin;

  @NonNull
  public final XConstraintLayout clRoot;

  /**
   * Holds a nested binding rather than a view. Its getRoot returns the included LinearLayout, and
   * its fields give access to the checkbox and texts inside it.
   */
  @NonNull
  public final IncludeAgreePolicyAssociationBinding includeAgree;

  @NonNull
  public final InputLayout inputPhone;

  @NonNull
  public final InputLayout inputPwd;

  @NonNull
  public final XCardImageView ivLogo;

  @NonNull
  public final XCardImageView ivWechatLogin;

  @NonNull
  public final XToolBarLayout toolBarLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvToRegister;

  private UserActivityLoginBinding(@NonNull XConstraintLayout rootView,
      @NonNull XCardButton btnLogin, @NonNull XConstraintLayout clRoot,
      @NonNull IncludeAgreePolicyAssociationBinding includeAgree,
      @NonNull InputLayout inputPhone, @NonNull InputLayout inputPwd,
      @NonNull XCardImageView ivLogo, @NonNull XCardImageView ivWechatLogin,
      @NonNull XToolBarLayout toolBarLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvToRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clRoot = clRoot;
    this.includeAgree = includeAgree;
    this.inputPhone = inputPhone;
    this.inputPwd = inputPwd;
    this.ivLogo = ivLogo;
    this.ivWechatLogin = ivWechatLogin;
    this.toolBarLayout = toolBarLayout;
    this.tvDesc = tvDesc;
    this.tvToRegister = tvToRegister;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view separately keeps the returned root as this layout's
    // XConstraintLayout, which bind casts.
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_login;
      XCardButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // The root view is cast directly instead of looked up, so clRoot and getRoot() return the
      // same object. A root of another type throws ClassCastException here, after btn_login is
      // found.
      XConstraintLayout clRoot = (XConstraintLayout) rootView;

      id = R.id.include_agree;
      View includeAgree = rootView.findViewById(id);
      if (includeAgree == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the missing inner ID, before
      // input_phone and later IDs are checked. It also requires the included root to be a
      // LinearLayout.
      IncludeAgreePolicyAssociationBinding binding_includeAgree = IncludeAgreePolicyAssociationBinding.bind(includeAgree);

      id = R.id.input_phone;
      InputLayout inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_pwd;
      InputLayout inputPwd = rootView.findViewById(id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      XCardImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      XCardImageView ivWechatLogin = rootView.findViewById(id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      // From here the order continues as before. With both tool_bar_layout and tv_desc absent,
      // only tool_bar_layout is reported, because the first failure exits the block.
      id = R.id.tool_bar_layout;
      XToolBarLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_to_register;
      TextView tvToRegister = rootView.findViewById(id);
      if (tvToRegister == null) {
        break missingId;
      }

      return new UserActivityLoginBinding((XConstraintLayout) rootView, btnLogin, clRoot,
          binding_includeAgree, inputPhone, inputPwd, ivLogo, ivWechatLogin, toolBarLayout, tvDesc,
          tvToRegister);
    }
    // Reached only through a break from the labelled block, so the ID recorded there is one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
