/*
 * Receives ad lifecycle events; each method is an empty default, so a subclass overrides only the
 * events it needs.
 */
package com.dorrilor.adcore.base;

public abstract class ADCallback {
    public void onADShow(){}
    public void onADClose(){}
    public void onADClick(){}
    public void onReward(){}
    public void onVideoCached(){}
    public void onADLoaded(){}
    public void onError(int code, String msg){}
    public void onADTick(long millis){}
    public void onADExpose(){}
    public void onADSkip(){}
    public void onComplete(){}
    public void onAppInstall(String packageName,String installApkPath){}
}
