/*
 * Starts payments and consumes completed orders for any activity through one process-wide
 * instance, picking a pay provider from the pay type. Providers are loaded by reflection on the
 * first pay for an activity and type, cached in a two-level map and reused after that; each
 * activity gets one lifecycle observer that drops its providers and the current pay type on
 * destroy. pay records the current type, which onActivityResult uses to route results, while
 * consume looks up the provider by the type carried in the pay result. consume and
 * onActivityResult never create providers, so they only reach one that pay already created for the
 * same activity.
 */
package com.elremex.core;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.elremex.base.pay.ConsumeCallback;
import com.elremex.base.pay.PayCallback;
import com.elremex.base.pay.PayParam;
import com.elremex.base.pay.PayProvider;
import com.elremex.base.pay.PayResult;
import com.elremex.base.pay.PayType;
import com.elremex.base.EasyConstant;
import com.elremex.base.code.EasyCode;
import com.elremex.base.utils.EasyDefaultLifecycleObserver;
import com.elremex.base.utils.EasyLog;
import com.elremex.base.utils.EasyUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PayManager {

    /**
     * At most one observer per activity, checked in initProvider, so repeated provider loads for
     * one activity add no extra observers.
     */
    private final Map<AppCompatActivity, EasyDefaultLifecycleObserver>
            mLifecycleObserverMap = new ConcurrentHashMap<>();

    /**
     * Provider cache keyed by activity, then pay type; onDestroy clears every type of an activity
     * at once.
     */
    private final MultiKeyMap<AppCompatActivity, PayType, PayProvider> mProviderMap =
            new MultiKeyMap<>();

    public static PayManager getInstance() {
        return Holder._instance;
    }

    /**
     * Initialized on the first getInstance call through JVM class loading, which makes the single
     * instance lazy and thread-safe without locks.
     */
    private static final class Holder {
        public static final PayManager _instance = new PayManager();
    }

    private PayManager() {
    }




    /**
     * Pay type of the latest pay call from any activity; it is set before the provider lookup and
     * nulled when any observed activity is destroyed.
     */
    private PayType mCurrentPayType;

    private PayProvider initProvider(AppCompatActivity activity,PayParam payParam) {
        if (activity == null || payParam == null || payParam.getPayType() == null) {
            return null;
        }
        PayProvider payProvider = null;
        try {
            // Provider class is resolved by naming convention from the pay type
            String className = EasyConstant.PAY_PREFIX_PKG + EasyUtils.lowercase(payParam.getPayType().getValue())
                    + EasyConstant.POINT + EasyUtils.camelCaseClassName(payParam.getPayType().getValue())
                    + EasyConstant.PAY_SUFFIX_PKG;
            EasyLog.d("LoginProvider class name: " + className);
            // The class needs an accessible no-argument constructor. The three caught reflection
            // failures are logged and yield null, which pay reports as ERROR_PROVIDER_NOT_EXIST.
            // Exceptions thrown by init propagate.
            Class<?> provider = Class.forName(className);
            payProvider = (PayProvider) provider.newInstance();
            payProvider.init(activity);
            // Stored before the observer is set up, so a later consume or onActivityResult for
            // this activity and type finds this instance.
            mProviderMap.put(activity, payParam.getPayType(), payProvider);
            EasyDefaultLifecycleObserver observer =
                    mLifecycleObserverMap.get(activity);
            if (observer == null) {
                observer = new EasyDefaultLifecycleObserver() {
                    @Override
                    public void onCreate() {
                        EasyLog.d("initProvider Activity onCreate");
                    }


                    @Override
                    public void onDestroy() {
                        EasyLog.d("initProvider Activity关闭了，移除相关监听");
                        mCurrentPayType = null;
                        mProviderMap.remove(activity);
                        // Removes itself from the lifecycle and from the observer map, so a new
                        // activity object registers its own observer on its first pay.
                        activity.getLifecycle().removeObserver(this);
                        mLifecycleObserverMap.remove(activity);
                    }
                };
                activity.getLifecycle().addObserver(observer);
                mLifecycleObserverMap.put(activity,observer);
            }
        } catch (ClassNotFoundException e) {
            EasyLog.e("PayProvider ## with: ClassNotFoundException: " + e);
        } catch (IllegalAccessException e) {
            EasyLog.e("PayProvider ## with: IllegalAccessException: " + e);
        } catch (InstantiationException e) {
            EasyLog.e("PayProvider ## with: InstantiationException: " + e);
        }//END try
        return payProvider;
    }


    @SuppressWarnings("all")
    private PayProvider getProvider(AppCompatActivity  activity,PayParam payParam) {
        if (activity == null || payParam == null || payParam.getPayType() == null) {
            return null;
        }
        // A cache hit returns the existing provider and a miss loads one. Example: pay(A, T) loads
        // and caches a provider, a repeat pay(A, T) reuses it, and pay(B, T) loads another
        // instance.
        PayProvider payProvider = mProviderMap.getValue(activity, payParam.getPayType());
        if (payProvider == null) {
            payProvider = initProvider(activity,payParam);
        }
        return payProvider;
    }


    private PayProvider getProvider(AppCompatActivity activity, PayType payType) {
        if (activity == null || payType == null) {
            return null;
        }
        // Read-only lookup used by consume and onActivityResult.
        return mProviderMap.getValue(activity, payType);
    }

    public void pay(AppCompatActivity activity, PayParam payParam, PayCallback payCallback) {
        if (activity == null) {
            if (payCallback != null) {
                payCallback.onError(EasyCode.ERROR_CONTEXT_IS_NULL,"Param activity is a null reference");
            }
            return;
        }
        if (payParam == null || payParam.getPayType() == null) {
            if (payCallback != null) {
                payCallback.onError(EasyCode.ERROR_PARAMS_WRONG,"PayParam  is a null reference or PayType is a null reference");
            }
            return;
        }
        mCurrentPayType = payParam.getPayType();
        PayProvider payProvider = getProvider(activity,payParam);
        if (payProvider != null) {
            payProvider.pay(payParam, payCallback);
        } else {
            if (payCallback != null) {
                payCallback.onError(EasyCode.ERROR_PROVIDER_NOT_EXIST,"PayProvider is not exist");
            }
        }
    }

    public void consume(AppCompatActivity activity, PayResult payResult, ConsumeCallback consumeCallback) {
        if (activity == null) {
            if (consumeCallback != null) {
                consumeCallback.onError(EasyCode.ERROR_CONTEXT_IS_NULL,"Param activity is a null reference");
            }
            return;
        }
        if (payResult == null || payResult.getPayType() == null) {
            if (consumeCallback != null) {
                consumeCallback.onError(EasyCode.ERROR_PARAMS_WRONG,"PayParam  is a null reference or PayType is a null reference");
            }
            return;
        }
        // Uses the type from the pay result, not the current type, so an order can still be
        // consumed after another pay type became current, as long as this activity already paid
        // with that type.
        PayProvider payProvider = getProvider(activity,payResult.getPayType());
        if (payProvider != null) {
            payProvider.consume(payResult, consumeCallback);
        } else {
            if (consumeCallback != null) {
                consumeCallback.onError(EasyCode.ERROR_PROVIDER_NOT_EXIST,"PayProvider is not exist");
            }
        }

    }

    public void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data) {
        // Returns early when no pay has set a type yet or a destroy has reset it; otherwise the
        // lookup still needs a provider cached for this activity.
        if (mCurrentPayType == null || activity == null) {
            return;
        }
        PayProvider payProvider = getProvider(activity,mCurrentPayType);
        if (payProvider != null) {
            payProvider.onActivityResult(requestCode, resultCode, data);
        }
    }

}
