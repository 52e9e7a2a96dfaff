package com.calvilia.xdialog.manager;

//消失回调
public interface IDismissListener {

    //消失回调
    void onDismiss(IDialog iDialog);

}
