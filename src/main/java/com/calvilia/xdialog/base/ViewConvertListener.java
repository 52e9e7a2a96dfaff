package com.calvilia.xdialog.base;

import java.io.Serializable;

/**
 * Binds a BaseDialog's views once its layout is inflated.
 */
public abstract class ViewConvertListener implements Serializable {
    protected abstract void convertView(ViewHolder holder, BaseDialogFragment dialog);
}
