/*
 * Lets a dialog be built without a subclass. The layout id and a ViewConvertListener are stored by
 * chained setters, and BaseDialogFragment calls initLayoutId and convertView when it creates the
 * view.
 */
package com.calvilia.xdialog.base;

/**
 * A BaseDialogFragment built without a subclass: BaseDialog.init().setLayoutId(id)
 * .setConvertListener(listener)...show(manager).
 */
public class BaseDialog extends BaseDialogFragment {
    /**
     * This is 0 until setLayoutId is called, and it must be set before show because onCreateView
     * inflates it.
     */
    private int layoutId;
    private ViewConvertListener convertListener;

    public static BaseDialog init() {
        return new BaseDialog();
    }

    public BaseDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public BaseDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public int initLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        if (convertListener != null) convertListener.convertView(holder, dialog);
    }
}
