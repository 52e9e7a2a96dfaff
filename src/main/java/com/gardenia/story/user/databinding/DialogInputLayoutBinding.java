/*
 * Binds the views of dialog_input_layout to typed fields: a card root holding a title, a nickname
 * input, and cancel and OK buttons. inflate builds the view tree and passes it to bind. bind looks
 * up each required child by ID in a fixed order and builds the binding only when all four are
 * found. The first missing ID stops the lookups and is reported by resource name in a
 * NullPointerException.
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
import com.calvilia.common.widget.cardview.XCardLinearLayout;
import com.calvilia.common.widget.view.XEditText;
import com.gardenia.story.user.R;

public final class DialogInputLayoutBinding implements ViewBinding {
  @NonNull
  private final XCardLinearLayout rootView;

  @NonNull
  public final XCardButton btnCancel;

  @NonNull
  public final XCardButton btnOk;

  @NonNull
  public final XEditText etNickname;

  @NonNull
  public final TextView tvTitle;

  private DialogInputLayoutBinding(@NonNull XCardLinearLayout rootView,
      @NonNull XCardButton btnCancel, @NonNull XCardButton btnOk, @NonNull XEditText etNickname,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etNickname = etNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XCardLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards. Inflating with attach set would
    // return the parent instead, and bind must receive the layout's own root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error after the labelled block names exactly
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      XCardButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      XCardButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      XEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be an XCardLinearLayout, or this cast throws ClassCastException after
      // all lookups have succeeded.
      return new DialogInputLayoutBinding((XCardLinearLayout) rootView, btnCancel, btnOk, etNickname,
          tvTitle);
    }
    // Turns the failed ID into its resource name, for example the full name of tv_title when only
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
