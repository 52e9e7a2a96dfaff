/*
 * Binds the feedback screen layout to typed fields: a toolbar, a content editor with a size text,
 * three contact inputs and a submit button. inflate builds the views and hands them to bind. bind
 * checks the seven required children in a fixed order and creates the binding only after all are
 * found. The first absent ID is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.gardenia.story.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvilia.common.widget.cardview.XCardButton;
import com.calvilia.common.widget.view.XEditText;
import com.calvilia.xuikit.toolbar.XToolBarLayout;
import com.gardenia.story.user.R;

public final class UserActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XCardButton btnSubmit;

  @NonNull
  public final TextView contentSize;

  @NonNull
  public final XEditText etPhone;

  @NonNull
  public final XEditText etQq;

  @NonNull
  public final XEditText etWechat;

  @NonNull
  public final EditText feedBackContent;

  @NonNull
  public final XToolBarLayout toolBarLayout;

  private UserActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull XCardButton btnSubmit, @NonNull TextView contentSize, @NonNull XEditText etPhone,
      @NonNull XEditText etQq, @NonNull XEditText etWechat, @NonNull EditText feedBackContent,
      @NonNull XToolBarLayout toolBarLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contentSize = contentSize;
    this.etPhone = etPhone;
    this.etQq = etQq;
    this.etWechat = etWechat;
    this.feedBackContent = feedBackContent;
    this.toolBarLayout = toolBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so inflate returns its own root. It is attached to
    // the parent afterwards when requested, and bind always works on the layout root.
    View root = inflater.inflate(R.layout.user_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFeedbackBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read only after the labelled block exits early. For example,
    // if et_qq is missing, the checks for et_wechat and later views are skipped and et_qq is
    // reported.
    int id;
    missingId: {
      id = R.id.btn_submit;
      XCardButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.content_size;
      TextView contentSize = rootView.findViewById(id);
      if (contentSize == null) {
        break missingId;
      }

      id = R.id.et_phone;
      XEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_qq;
      XEditText etQq = rootView.findViewById(id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.et_wechat;
      XEditText etWechat = rootView.findViewById(id);
      if (etWechat == null) {
        break missingId;
      }

      // Declared as a plain EditText while the contact inputs are XEditText. The assignment casts
      // whatever view carries this ID, so a different type fails with ClassCastException rather
      // than the missing-view error.
      id = R.id.feed_back_content;
      EditText feedBackContent = rootView.findViewById(id);
      if (feedBackContent == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      XToolBarLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces here and not during the lookups.
      return new UserActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, contentSize,
          etPhone, etQq, etWechat, feedBackContent, toolBarLayout);
    }
    // Turns the failed numeric ID into its resource name, so the exception text identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
