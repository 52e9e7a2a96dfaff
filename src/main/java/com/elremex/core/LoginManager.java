/*
 * Runs login and logout for any activity through one process-wide instance, choosing a login
 * provider by the type in the login parameters. Providers are created by reflection on first use
 * and cached per activity and login type, so one activity reuses the same instance for repeated
 * logins of a type. Each activity that gets a provider also gets one lifecycle observer, which
 * drops that activity's providers and the current type when it is destroyed. login records the
 * current type, and logout and onActivityResult reach only the provider already cached for the
 * given activity under that type.
 */
package com.elremex.core;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.elremex.base.login.LoginCallback;
import com.elremex.base.login.LoginParam;
import com.elremex.base.login.LoginProvider;
import com.elremex.base.login.LoginType;
import com.elremex.base.login.LogoutCallback;
import com.elremex.base.EasyConstant;
import com.elremex.base.code.EasyCode;
import com.elremex.base.utils.EasyDefaultLifecycleObserver;
import com.elremex.base.utils.EasyLog;
import com.elremex.base.utils.EasyUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginManager {

    /**
     * Holds at most one observer per activity, so creating several providers for one activity does
     * not stack observers on its lifecycle.
     */
    private final Map<AppCompatActivity, EasyDefaultLifecycleObserver>
            mLifecycleObserverMap = new ConcurrentHashMap<>();

    /**
     * Cache keyed first by activity, then by login type; onDestroy drops an activity's whole inner
     * map in one call.
     */
    private final MultiKeyMap<AppCompatActivity, LoginType, LoginProvider> mProviderMap =
            new MultiKeyMap<>();

    public static LoginManager getInstance() {
        return Holder._instance;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, which gives lazy creation of
     * the single instance without explicit locking.
     */
    private static final class Holder {
        public static final LoginManager _instance = new LoginManager();
    }

    private LoginManager() {
    }

    /**
     * Type of the most recent login call from any activity; it is set before the provider lookup,
     * so it changes even when that lookup fails, and it returns to null when any observed activity
     * is destroyed.
     */
    private LoginType mCurrentLoginType;

    private LoginProvider initProvider(AppCompatActivity  activity,
                                       LoginParam loginParam) {
        if (activity == null || loginParam == null || loginParam.getLoginType() == null) {
            return null;
        }
        LoginProvider loginProvider = null;
        try {
            // Provider class is resolved by naming convention from the login type
            String className = EasyConstant.LOGIN_PREFIX_PKG
                    + EasyUtils.lowercase(loginParam.getLoginType().getValue())
                    + EasyConstant.POINT + EasyUtils.camelCaseClassName(loginParam.getLoginType().getValue())
                    + EasyConstant.LOGIN_SUFFIX_PKG;
            EasyLog.d("LoginProvider class name: " + className);
            // The class needs an accessible no-argument constructor. The three caught reflection
            // failures are logged and yield null, which login reports as ERROR_PROVIDER_NOT_EXIST.
            // Exceptions thrown by init propagate.
            Class<?> provider = Class.forName(className);
            loginProvider = (LoginProvider) provider.newInstance();
            loginProvider.init(activity);
            // Cached before the observer is attached so later lookups find this instance; a second
            // login for the same activity and type skips reflection and init.
            mProviderMap.put(activity, loginParam.getLoginType(), loginProvider);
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
                        mCurrentLoginType = null;
                        mProviderMap.remove(activity);
                        // The observer detaches itself and forgets its map entry, so a new
                        // activity object gets a fresh observer the next time a provider is
                        // created for it.
                        activity.getLifecycle().removeObserver(this);
                        mLifecycleObserverMap.remove(activity);
                    }
                };
                activity.getLifecycle().addObserver(observer);
                mLifecycleObserverMap.put(activity,observer);
            }
        } catch (ClassNotFoundException e) {
            EasyLog.e("LoginManager ## with: ClassNotFoundException: " + e);
        } catch (IllegalAccessException e) {
            EasyLog.e("LoginManager ## with: IllegalAccessException: " + e);
        } catch (InstantiationException e) {
            EasyLog.e("LoginManager ## with: InstantiationException: " + e);
        }//END try
        return loginProvider;
    }



    @SuppressWarnings("all")
    private LoginProvider getProvider(AppCompatActivity activity,
                                      LoginParam loginParam) {
        if (activity == null || loginParam == null || loginParam.getLoginType() == null) {
            return null;
        }
        // Cache first, and only a miss reaches initProvider. Example: login(A, X) creates and
        // caches a provider, a repeat login(A, X) reuses it, and login(B, X) creates a separate
        // instance for B.
        LoginProvider loginProvider = mProviderMap.getValue(activity, loginParam.getLoginType());
        if (loginProvider == null) {
            loginProvider = initProvider(activity,loginParam);
        }
        return loginProvider;
    }


    private LoginProvider getProvider(AppCompatActivity activity, LoginType loginType) {
        if (activity == null || loginType == null) {
            return null;
        }
        // Reads the cache only and never creates a provider, so nothing is found until login has
        // run for this activity and type.
        return mProviderMap.getValue(activity, loginType);
    }


    public void login(AppCompatActivity activity, LoginParam param, LoginCallback callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onError(EasyCode.ERROR_CONTEXT_IS_NULL,"Param activity is a null reference");
            }
            return;
        }
        if (param == null || param.getLoginType() == null) {
            if (callback != null) {
                callback.onError(EasyCode.ERROR_PARAMS_WRONG,"LoginParam  is a null reference or LoginType is a null reference");
            }
            return;
        }
        mCurrentLoginType = param.getLoginType();
        LoginProvider loginProvider = getProvider(activity,param);
        if (loginProvider != null) {
            loginProvider.login(param, callback);
        } else {
            if (callback != null) {
                callback.onError(EasyCode.ERROR_PROVIDER_NOT_EXIST,"LoginProvider is not exist");
            }
        }
    }

    public void logout(AppCompatActivity activity, LogoutCallback callback) {
        // A null current type, as before any login or after a destroy, finds no provider; the
        // callback then gets onSuccess with that type rather than an error.
        LoginProvider loginProvider = getProvider(activity,mCurrentLoginType); //当前
        if (loginProvider != null) {
            loginProvider.logout(callback);
        } else {
            if (callback != null) {
                callback.onSuccess(mCurrentLoginType);
            }
        }
    }

    public void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data) {
        LoginProvider loginProvider = getProvider(activity,mCurrentLoginType); //当前
        if (loginProvider != null) {
            loginProvider.onActivityResult(requestCode, resultCode, data);
        }
    }

}
