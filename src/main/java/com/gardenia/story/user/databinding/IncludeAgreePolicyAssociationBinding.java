/*
 * Binds the views of include_agree_policy_association, an agreement checkbox and three text views,
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind can also be called
 * on an existing view, and UserActivityLoginBinding does this for its included agreement section.
 * Lookups run in a fixed order, and the first missing ID is reported by resource name in a
 * NullPointerException.
 */
package com.gardenia.story.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.checkbox.XCheckBox;
import com.calvilia.common.widget.view.XTextView;
import com.gardenia.story.user.R;

public final class IncludeAgreePolicyAssociationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XCheckBox cboxAgree;

  @NonNull
  public final XTextView tvAssociation;

  @NonNull
  public final XTextView tvPrivacy;

  @NonNull
  public final XTextView tvReadAlready;

  private IncludeAgreePolicyAssociationBinding(@NonNull LinearLayout rootView,
      @NonNull XCheckBox cboxAgree, @NonNull XTextView tvAssociation, @NonNull XTextView tvPrivacy,
      @NonNull XTextView tvReadAlready) {
    this.rootView = rootView;
    this.cboxAgree = cboxAgree;
    this.tvAssociation = tvAssociation;
    this.tvPrivacy = tvPrivacy;
    this.tvReadAlready = tvReadAlready;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAgreePolicyAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAgreePolicyAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view manually keeps the returned root as the layout's
    // own view, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.include_agree_policy_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAgreePolicyAssociationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that failed. If cbox_agree
    // and tv_association exist but tv_privacy does not, the message names tv_privacy.
    int id;
    missingId: {
      id = R.id.cbox_agree;
      XCheckBox cboxAgree = rootView.findViewById(id);
      if (cboxAgree == null) {
        break missingId;
      }

      id = R.id.tv_association;
      XTextView tvAssociation = rootView.findViewById(id);
      if (tvAssociation == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      XTextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_read_already;
      XTextView tvReadAlready = rootView.findViewById(id);
      if (tvReadAlready == null) {
        break missingId;
      }

      // When reached through an include, the included root must itself be a LinearLayout for this
      // cast to succeed.
      return new IncludeAgreePolicyAssociationBinding((LinearLayout) rootView, cboxAgree,
          tvAssociation, tvPrivacy, tvReadAlready);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
