/*
 * Serves as the base for dialogs shown as DialogFragments. A subclass names its layout in
 * initLayoutId and binds it in convertView, and onCreateView calls both each time the view is
 * created. Placement and cancel settings live in fields set by chained setters. They are read only
 * in onStart, so they must be set before show or before the next start.
 */
package com.calvilia.xdialog.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog of a layout (initLayoutId) whose views convertView binds; where it sits on the window
 * (gravity, side margin in px, width and height, animation) and whether a touch outside closes it
 * are set before show.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * By default the dialog is centered, full width less the margin, as tall as its content, and
     * uses the window's default animation. A touch outside or the back key closes it.
     */
    private int gravity = Gravity.CENTER;
    private int margin;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int animStyle;
    private boolean outCancel = true;

    public abstract int initLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialogFragment dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(initLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        // A transparent window background lets the layout's own background, such as CustomDialog's
        // rounded one, show at the corners.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The margin applies only with MATCH_PARENT: a 1080 px screen and a margin of 40 give 1000
        // px. WRAP_CONTENT or a pixel width is used as is.
        lp.width = width == ViewGroup.LayoutParams.MATCH_PARENT ? dm.widthPixels - 2 * margin : width;
        lp.height = height;
        // A value of 0 leaves the window's animation unchanged.
        if (animStyle != 0) lp.windowAnimations = animStyle;
        window.setAttributes(lp);
        // outCancel governs both a touch outside and the back key.
        getDialog().setCanceledOnTouchOutside(outCancel);
        setCancelable(outCancel);
    }

    public BaseDialogFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialogFragment setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseDialogFragment setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseDialogFragment setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseDialogFragment setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialogFragment show(FragmentManager manager) {
        // The tag is the current time in milliseconds, so separate shows get separate tags.
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
