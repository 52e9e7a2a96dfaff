/*
 * Shows a confirm dialog whose texts, corner radius and button listeners are held by a Builder.
 * build creates the fragment, gives it the Builder, centers it and sets a side margin of 38 dp.
 * BaseDialogFragment then inflates R.layout.xdialog_custom and calls convertView, which paints a
 * rounded white background and binds the title, the message and two buttons. show needs a dialog
 * made by build.
 */
package com.calvilia.xdialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilia.xdialog.base.BaseDialogFragment;
import com.calvilia.xdialog.base.ViewHolder;

/**
 * A confirm dialog: title, message and up to two buttons, built with CustomDialog.Builder.
 */
public class CustomDialog extends BaseDialogFragment {

    /**
     * The listener receives the dialog so it can dismiss it, because a button with a listener does
     * not dismiss by itself.
     */
    public interface OnClickListener {
        void onClick(CustomDialog dialog, View view);
    }

    private Builder builder;

    @Override
    public int initLayoutId() {
        return R.layout.xdialog_custom;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        // builder is set only by Builder.build, so a CustomDialog created any other way, such as
        // one recreated by the fragment manager, closes at once.
        if (builder == null) {
            dismissAllowingStateLoss();
            return;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The radius is in pixels and defaults to 0, which gives square corners.
        bg.setCornerRadius(builder.radius);
        holder.getConvertView().setBackground(bg);
        bind((TextView) holder.findViewById(R.id.xdialog_title), builder.title, null);
        bind((TextView) holder.findViewById(R.id.xdialog_message), builder.message, null);
        bind((TextView) holder.findViewById(R.id.xdialog_negative), builder.negativeText, builder.negativeListener);
        bind((TextView) holder.findViewById(R.id.xdialog_positive), builder.positiveText, builder.positiveListener);
    }

    private void bind(TextView view, CharSequence text, final OnClickListener listener) {
        // Null or empty text hides the view, so a dialog with only positive text shows one button
        // and no title.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onClick(this, v);
            else dismissAllowingStateLoss();
        });
    }

    public void show() {
        show(builder.activity.getSupportFragmentManager());
    }

    public static class Builder {
        private final AppCompatActivity activity;
        private int radius;
        private CharSequence title, message, negativeText, positiveText;
        private OnClickListener negativeListener, positiveListener;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButtonText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder setPositiveButtonText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder setOnNegativeClickListener(OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setOnPositiveClickListener(OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog();
            dialog.builder = this;
            dialog.setGravity(Gravity.CENTER);
            // The margin is 38 dp in pixels. At density 2.0 it is 76, and
            // BaseDialogFragment.onStart then makes the dialog on a 1080 px screen 1080 − 2 × 76 =
            // 928 px wide.
            dialog.setMargin((int) (activity.getResources().getDisplayMetrics().density * 38));
            return dialog;
        }
    }
}
