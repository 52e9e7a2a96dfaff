/*
 * Dialog contract: show, dismiss, visibility, dismiss listener and priority; currentMills is a
 * constant set once.
 */
package com.calvilia.xdialog.manager;

public interface IDialog {

    long currentMills = System.currentTimeMillis();

    //展示
    void show();

    //消失
    void dismiss();

    //是否处于显示状态
    boolean isShowing();

    //设置消失回调
    void setIDismissListener(IDismissListener idDismissListener);

    //获取优先级
    long getPriority();

}
