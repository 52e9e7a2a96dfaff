/*
 * Wraps the registration layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds the tree from user_activity_register and passes it to bind, or
 * a caller can pass an existing root to bind directly; both paths run the same checks. bind looks
 * up each required child in field order, and the first missing id aborts with an exception that
 * names it. The root also fills clRoot, and the agree-policy include is wrapped in its own nested
 * binding rather than kept as a plain view.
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

public final class UserActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XCardButton btnRegister;

  @NonNull
  public final XConstraintLayout clRoot;

  @NonNull
  public final IncludeAgreePolicyAssociationBinding includeAgree;

  @NonNull
  public final InputLayout inputPhone;

  @NonNull
  public final InputLayout inputPwd;

  @NonNull
  public final InputLayout inputPwdAgain;

  @NonNull
  public final XCardImageView ivLogo;

  @NonNull
  public final XToolBarLayout toolBarLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvToRegister;

  private UserActivityRegisterBinding(@NonNull XConstraintLayout rootView,
      @NonNull XCardButton btnRegister, @NonNull XConstraintLayout clRoot,
      @NonNull IncludeAgreePolicyAssociationBinding includeAgree, @NonNull InputLayout inputPhone,
      @NonNull InputLayout inputPwd, @NonNull InputLayout inputPwdAgain,
      @NonNull XCardImageView ivLogo, @NonNull XToolBarLayout toolBarLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvToRegister) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.clRoot = clRoot;
    this.includeAgree = includeAgree;
    this.inputPhone = inputPhone;
    this.inputPwd = inputPwd;
    this.inputPwdAgain = inputPwdAgain;
    this.ivLogo = ivLogo;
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
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. parent, when given, only supplies layout params for the new root,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.user_activity_register, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRegisterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_register;
      XCardButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast. A root of any other type throws ClassCastException
      // here, before any of the later ids are checked.
      XConstraintLayout clRoot = (XConstraintLayout) rootView;

      id = R.id.include_agree;
      View includeAgree = rootView.findViewById(id);
      if (includeAgree == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks on the included subtree, so a child
      // missing inside the include fails there, not in this method.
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

      id = R.id.input_pwd_again;
      InputLayout inputPwdAgain = rootView.findViewById(id);
      if (inputPwdAgain == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      XCardImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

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

      return new UserActivityRegisterBinding((XConstraintLayout) rootView, btnRegister, clRoot,
          binding_includeAgree, inputPhone, inputPwd, inputPwdAgain, ivLogo, toolBarLayout, tvDesc,
          tvToRegister);
    }
    // id still holds the value set just before the failed lookup. For example, a missing input_pwd
    // leaves id as R.id.input_pwd, and the message ends with its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
