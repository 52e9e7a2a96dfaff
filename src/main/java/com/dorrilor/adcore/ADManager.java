/*
 * Central entry point that sets up channel SDKs and serves ad requests by turning a list of
 * ADParam into a fallback chain of providers. init records each usable ADConfig, then loads and
 * runs that channel's IADInitialize by reflection. Each get*AD call builds fresh IADProvider
 * instances, one per param in list order, and links them through nextADProvider. Only the head is
 * asked; later providers are reached through the head's timeout handling. The timeout set here is
 * read by each provider when it is constructed.
 */
package com.dorrilor.adcore;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrilor.adcore.base.ADCallback;
import com.dorrilor.adcore.base.IADInitialize;
import com.dorrilor.adcore.base.IADProvider;
import com.dorrilor.adcore.bean.ADConfig;
import com.dorrilor.adcore.bean.ADParam;
import com.dorrilor.adcore.bean.SplashADParam;
import com.dorrilor.adcore.utils.ADLog;
import com.dorrilor.adcore.utils.ADUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class ADManager {

    /**
     * Created lazily by getInstance, which checks it once outside and once inside a lock on the
     * class.
     */
    private static ADManager INSTANCE;

    /**
     * Each config accepted by addInitialize, in call order; duplicates are kept.
     */
    private List<ADConfig> mADConfigs = new ArrayList<>();

    private Context mContext;

    /**
     * Read by the IADProvider constructor, so a change through timeout() only affects chains built
     * after it.
     */
    private int mTimeoutMills = 3000;

    public int getTimeoutMills() {
        return mTimeoutMills;
    }

    public static ADManager getInstance(){
        if(INSTANCE == null){
            synchronized (ADManager.class){
                if(INSTANCE == null){
                    INSTANCE = new ADManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     ** 设置超时毫秒数，默认3秒
     * **/
    public void timeout(int mills){
        this.mTimeoutMills = mills;
    }

    /**
     * Builds one provider per param and keeps list order, so the first param is tried first. A
     * param whose provider can't be loaded is skipped and the chain closes over the gap. For
     * example, with params A, B, C where B fails, the chain is A then C. Returns null when no
     * provider could be built. Each call creates new instances.
     */
    private synchronized IADProvider saveProvider(List<? extends  ADParam> adParams){
        IADProvider providerHead = null;
        IADProvider providerTail = null;

        for(int i = 0 ; i < adParams.size() ; i++)
        {
            ADParam adParam = adParams.get(i);
            try {
                String providerName = ADUtils.getProviderName(adParam.getAdChannel());
                Class providerClass = Class.forName(providerName);
                // getConstructor needs a public constructor declared with exactly ADParam, so one
                // taking only SplashADParam would not be found.
                Constructor constructor = providerClass.getConstructor(ADParam.class);
                IADProvider provider = (IADProvider) constructor.newInstance(adParam);
                // Appends to the tail so that each new provider becomes the previous one's
                // fallback.
                if(providerTail != null) {
                    providerTail.nextADProvider = provider;
                    providerTail = providerTail.nextADProvider;
                }else {
                    providerTail = provider;
                    providerHead = providerTail;
                }
            } catch (Exception e) {
                // The failure is only printed, and the loop moves on to the next param.
                e.printStackTrace();
            }
        }

        return providerHead;
    }
    private synchronized void addInitialize(Context context,ADConfig config ){
        // TextUtils.isEmpty treats null and "" alike, so such a config is neither recorded nor
        // initialized.
        if(TextUtils.isEmpty(config.getAdChannel()) || TextUtils.isEmpty(config.getAppId())){
            return;
        }
        // Recorded before reflection, so the config stays in the list even if its initializer
        // can't be loaded or throws.
        mADConfigs.add(config);
        try {
            String initializeName = ADUtils.getInitializeName(config.getAdChannel());
            Class initializeClass = Class.forName(initializeName);
            Constructor constructor = initializeClass.getConstructor();
            IADInitialize adInitialize = (IADInitialize) constructor.newInstance();
            // The extras array is passed as the varargs array itself, so a null extras reaches
            // init as null args.
            adInitialize.init(context,config.getAppId(),config.getAppKey(),config.getExtras());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setDebug(boolean isDebug){
        ADLog.setDebug(isDebug);
    }

    public synchronized  void init(final Context context, ADConfig... configs) {
        Log.d("tend==","ad manager:init");
        mContext = context;
        // No duplicate check, so calling init twice with the same config records it twice and runs
        // its initializer again.
        for(ADConfig config : configs){
            addInitialize(mContext,config);
        }
    }
    public synchronized void init(Context context, List<ADConfig> configs) {
        Log.d("tend==","ad manager:init");
        mContext = context;
        for(ADConfig config : configs){
            addInitialize(mContext,config);
        }
    }

    public void getRewardVideoAD(AppCompatActivity activity, List<ADParam> adParam, ADCallback callback) {
        // An empty or null list reports error 1000 without building any provider.
        if (adParam == null || adParam.size() == 0) {
            if (callback != null)
                callback.onError(1000, "adparam is empty or a null reference");
            return;
        }
        IADProvider providerHead = saveProvider(adParam);
        // If every provider failed to load, the method returns without invoking the callback.
        if(providerHead != null){
            providerHead.getRewardVideoAD(activity,callback);
        }
    }

    public void getBannerAD(AppCompatActivity activity, List<ADParam> adParam, ADCallback callback) {
        if (adParam == null || adParam.size() == 0) {
            if (callback != null)
                callback.onError(1000, "List<ADParam> is empty or a null reference");
            return;
        }
        IADProvider providerHead = saveProvider(adParam);
        if(providerHead != null){
            providerHead.getBannerAD(activity,callback);
        }
    }

    public void getSplashAD(AppCompatActivity activity, List<SplashADParam> adParam, ADCallback callback) {
        if (adParam == null || adParam.size() == 0) {
            if (callback != null)
                callback.onError(1000, "List<ADParam> is empty or a null reference");
            return;
        }
        // The wildcard parameter of saveProvider lets a SplashADParam list pass through unchanged.
        IADProvider providerHead = saveProvider(adParam);
        if(providerHead != null){
            providerHead.getSplashAD(activity,callback);
        }
    }

    public void getNativeExpressAD(AppCompatActivity activity, List<ADParam> adParam, ADCallback callback){
        if (adParam == null || adParam.size() == 0) {
            if (callback != null)
                callback.onError(1000, "List<ADParam> is empty or a null reference");
            return;
        }
        IADProvider providerHead = saveProvider(adParam);
        if(providerHead != null){
            providerHead.getNativeExpressAD(activity,callback);
        }
    }
}
