/*
 * Base for channel ad providers that form a singly linked fallback chain. Each provider holds its
 * request parameters, callback and activity, plus a Handler that reacts to the timer's timeout
 * message. When the timeout fires before the provider is interrupted, the same kind of request is
 * issued on the next provider.
 */
package com.dorrilor.adcore.base;

import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrilor.adcore.ADManager;
import com.dorrilor.adcore.bean.ADParam;
import com.dorrilor.adcore.utils.ADErrorCode;
import com.dorrilor.adcore.utils.ADTimerHelper;
import com.dorrilor.adcore.utils.ADType;

/**
 * 核心的函数，广告提供者，可以交给其他模块去实现
 */
public abstract class IADProvider {

    /**
     * Next provider to try after a timeout; null marks the tail. ADManager sets it after
     * construction.
     */
    public IADProvider nextADProvider;

    protected ADParam mADParam;

    protected ADCallback mCallback;

    protected ADTimerHelper mTimerHelper;

    protected boolean isTimeout = false;

    protected boolean isInterrupt = false;


    protected AppCompatActivity mActivity;

    /**
     * True only once isInterrupt is set and before the timeout message has set isTimeout.
     */
    protected boolean isCanCallback(){
        return isInterrupt && !isTimeout;
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * provider, so timeout handling runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ADTimerHelper.MSG_TIMEOUT) {
                // Set first, so isCanCallback reports false from here on, even while the request
                // moves to the next provider.
                isTimeout = true;
                // Passes the same activity and callback on, repeating the request for this ad type.
                // With no next provider, or once interrupted, it reports AD_LOAD_TIME_OUT. A type
                // outside 0 to 4 with a next provider does nothing.
                if(nextADProvider != null && !isInterrupt) {
                    // 广告类型：0 横幅，1 激励视频，2 开屏，3 原生模板，4 插屏
                    if(mADParam.getAdType() == ADType.REWARD_VIDEO){
                        nextADProvider.getRewardVideoAD(mActivity,mCallback);
                    }else if(mADParam.getAdType() == ADType.BANNER){
                        nextADProvider.getBannerAD(mActivity,mCallback);
                    } else if(mADParam.getAdType() == ADType.SPLASH){
                        nextADProvider.getSplashAD(mActivity,mCallback);
                    } else if(mADParam.getAdType() == ADType.NATIVE_EXPRESS){
                        nextADProvider.getNativeExpressAD(mActivity,mCallback);
                    }else if(mADParam.getAdType() == ADType.INSERT){
                        nextADProvider.getInsertAD(mActivity,mCallback);
                    }
                }else{
                    if (mCallback != null)
                        mCallback.onError(ADErrorCode.AD_LOAD_TIME_OUT, "\u8bf7\u6c42\u8d85\u65f6");
                }
            }
        }
    };

    /**
     * Links to the given next provider; unlike the one-argument constructor, it leaves
     * mTimerHelper null.
     */
    public IADProvider(IADProvider nextADProvider, ADParam adParam){
        mADParam = adParam;
        this.nextADProvider = nextADProvider;
    }
    public IADProvider(ADParam adParam){
        mADParam = adParam;
        // The timeout is read from the ADManager singleton now, so later calls to timeout() don't
        // change this provider.
        mTimerHelper = new ADTimerHelper(mHandler,0L,1000L, ADManager.getInstance().getTimeoutMills());
    }

    public abstract void getRewardVideoAD(AppCompatActivity activity, ADCallback callback);
    public abstract void getBannerAD(AppCompatActivity activity, ADCallback callback);
    public abstract void getSplashAD(AppCompatActivity activity, ADCallback callback);
    public abstract void getNativeExpressAD(AppCompatActivity activity, ADCallback callback);
    public abstract void getInsertAD(AppCompatActivity activity, ADCallback callback);

}
