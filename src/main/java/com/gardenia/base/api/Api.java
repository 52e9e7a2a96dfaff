/*
 * Holds the server endpoint URLs and static methods that send each request through HttpHelper and
 * report the outcome through an OnResponseCallback. Each method builds a GET, POST or DELETE
 * request and runs it with an anonymous callback. That callback parses the body with GsonUtils
 * into a BaseResult or BaseListResult and chooses between onSuccess and onError from the HTTP
 * status code. The user endpoints treat only StatusCode.USER_NOT_EXIST as an error, while the
 * list, feedback and config endpoints accept only StatusCode.SUCCESS. A transport failure becomes
 * onError with StatusCode.ERROR and the HttpError message, and a null callback is checked for
 * before every call.
 */
package com.gardenia.base.api;

import android.content.Context;

import com.calvilia.common.utils.utils.AppUtils;
import com.calvilia.xhttp.HttpHelper;
import com.calvilia.xhttp.HttpRequest;
import com.calvilia.xhttp.bean.BaseListResult;
import com.calvilia.xhttp.bean.BaseResult;
import com.calvilia.xhttp.callback.HttpBaseListResultCallBack;
import com.calvilia.xhttp.callback.StringCallBack;
import com.calvilia.xhttp.exception.HttpError;
import com.calvilia.xhttp.gson.GsonUtils;
import com.gardenia.base.enties.BabyFoods;
import com.gardenia.base.enties.News;
import com.gardenia.base.enties.User;
import com.gardenia.base.utils.AppCacheUtils;

import java.util.List;

/**
 * 接口汇总
 */
public class Api {

    /**
     * Read once when the class initialises: the JVM system property wins, otherwise the built-in
     * default is used. Every endpoint constant below is concatenated from this value at class
     * load, so setting the property after Api has been touched changes none of them.
     */
    public static final String BASE_URL = System.getProperty("babyfoods.server", "http://203.0.113.1:8989");

    /**
     * 登录
     */
    public static final String LOGIN = BASE_URL + "/user/login";

    /**
     * 手机号登录
     */
    public static final String LOGIN_PHONE = BASE_URL + "/user/login/phone";

    /**
     * 注册
     */
    public static final String REGISTER = BASE_URL + "/user/register";


    /**
     * 手机号注册
     */
    public static final String REGISTER_PHONE = BASE_URL + "/user/register/phone";

    /**
     * 用户信息
     */
    public static final String USER_INFO = BASE_URL + "/user/info";

    /**
     * 配置
     */
    public static final String CONFIG = BASE_URL + "/config/app";

    /**
     * 资讯
     */
    public static final String NEWS_LIST = BASE_URL + "/foodsnews";

    /**
     * 适合
     */
    public static final String FOODS_LIST = BASE_URL + "/foods/list";

    /**
     * 适合所有
     */
    public static final String FOODS_LIST_ALL = BASE_URL + "/foods/all";

    /**
     * 推荐食谱
     */
    public static final String FOODS_RECOMMEND = BASE_URL + "/foods/recommend";

    /**
     * 反馈
     */
    public static final String FEEDBACK = BASE_URL + "/feedback";

    /**
     * Result channel for every request method here: each handled response or failure ends in one
     * call to either onSuccess with the parsed payload or onError with a status code and a
     * message.
     */
    public interface OnResponseCallback<T> {

        void onSuccess(T data);

        void onError(int code, String message);
    }

    // 第三方登录: the account of an authType and its token
    public static void thirdLogin(String authType, String token, OnResponseCallback<User> callback) {
        // The two credentials go out as request parameters and are sent through asJson() before
        // the call runs asynchronously.
        HttpHelper.post(LOGIN).param("authType", authType).param("token", token).asJson().execute(new StringCallBack() {
            @Override
            public void onSuccess(int statusCode, String data) {
                // Parsed before the status check so that result.message is available for the error
                // branch as well.
                BaseResult<User> result = GsonUtils.fromJson(data, User.class);
                // Only USER_NOT_EXIST is mapped to an error; every other status, including
                // non-success ones, passes result.data to onSuccess, and that data may be null.
                if (statusCode == StatusCode.USER_NOT_EXIST) {
                    if (callback != null) {
                        callback.onError(StatusCode.USER_NOT_EXIST, result.message);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(result.data);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (callback != null) {
                    callback.onError(StatusCode.ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 登录
     *
     * @param phone    手机号
     * @param password 密码
     * @param callback 回调
     */
    public static void login(String phone, String password, final OnResponseCallback<User> callback) {
        // Same request and response handling as thirdLogin, but against the phone login endpoint
        // with phone and password parameters.
        HttpHelper.post(LOGIN_PHONE).param("phone", phone).param("password", password).asJson().execute(new StringCallBack() {
            @Override
            public void onSuccess(int statusCode, String data) {
                BaseResult<User> result = GsonUtils.fromJson(data, User.class);
                // USER_NOT_EXIST is the single error status; any other status hands the parsed
                // user to onSuccess.
                if (statusCode == StatusCode.USER_NOT_EXIST) {
                    if (callback != null) {
                        callback.onError(StatusCode.USER_NOT_EXIST, result.message);
                    }
                } else {
                    User user = result.data;
                    if (callback != null) {
                        callback.onSuccess(user);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (callback != null) {
                    callback.onError(StatusCode.ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 注册
     *
     * @param phone    手机号
     * @param password 密码
     * @param callback 回调
     */
    public static void register(String phone, String password, final OnResponseCallback<User> callback) {
        // Posts to the phone registration endpoint with the same parameter shape and status
        // mapping as login.
        HttpHelper.post(REGISTER_PHONE).param("phone", phone).param("password", password).asJson().execute(new StringCallBack() {
            @Override
            public void onSuccess(int statusCode, String data) {
                BaseResult<User> result = GsonUtils.fromJson(data, User.class);
                // Registration also reports only USER_NOT_EXIST as an error and treats any other
                // status as success.
                if (statusCode == StatusCode.USER_NOT_EXIST) {
                    if (callback != null) {
                        callback.onError(StatusCode.USER_NOT_EXIST, result.message);
                    }
                } else {
                    User user = result.data;
                    if (callback != null) {
                        callback.onSuccess(user);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (callback != null) {
                    callback.onError(StatusCode.ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param userId   用户userId
     * @param callback callback
     */
    public static void getUserInfo(String userId, OnResponseCallback<User> callback) {
        // The id becomes a path segment without encoding, for example userId "42" requests
        // BASE_URL + "/user/info/42".
        HttpHelper.get(USER_INFO + "/" + userId).execute(new StringCallBack() {
            @Override
            public void onSuccess(int statusCode, String data) {
                BaseResult<User> result = GsonUtils.fromJson(data, User.class);
                if (statusCode == StatusCode.USER_NOT_EXIST) {
                    if (callback != null) {
                        callback.onError(StatusCode.USER_NOT_EXIST, result.message);
                    }
                } else {
                    User user = result.data;
                    if (callback != null) {
                        callback.onSuccess(user);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (callback != null) {
                    callback.onError(StatusCode.ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 更新用户信息
     *
     * @param user     用户数据
     * @param callback callback
     */
    public static void updateUserInfo(User user, OnResponseCallback<User> callback) {
        // The whole User object is serialised into the JSON body and posted to the bare info path,
        // so the server identifies the user from the body rather than the URL.
        HttpHelper.post(USER_INFO).json(GsonUtils.toJson(user)).execute(new StringCallBack() {
            @Override
            public void onSuccess(int statusCode, String data) {
                BaseResult<User> result = GsonUtils.fromJson(data, User.class);
                if (statusCode == StatusCode.USER_NOT_EXIST) {
                    if (callback != null) {
                        callback.onError(StatusCode.USER_NOT_EXIST, result.message);
                    }
                } else {
                    User updateUser = result.data;
                    if (callback != null) {
                        callback.onSuccess(updateUser);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (callback != null) {
                    callback.onError(StatusCode.ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 删除用户
     *
     * @param user     用户数据
     * @param callback callback
     */
    public static void deleteUserInfo(User user, OnResponseCallback<String> callback) {
        // Sends a DELETE that carries the serialised user as a JSON body.
        HttpHelper.delete(USER_INFO).json(GsonUtils.toJson(user)).execute(new StringCallBack() {
            @Override
            public void onSuccess(int statusCode, String data) {
                // The body is not parsed here, so the raw response string is what reaches onError
                // or onSuccess.
                if (statusCode == StatusCode.USER_NOT_EXIST) {
                    if (callback != null) {
                        callback.onError(StatusCode.USER_NOT_EXIST, data);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (callback != null) {
                    callback.onError(StatusCode.ERROR, error.getMessage());
                }
            }
        });
    }


    /**
     * 列表资讯
     *
     * @param callback callback
     */
    public static void getNewsList(int page, int pagesize, OnResponseCallback<List<News>> callback) {
        // Paging values are path segments, for example page 2 with pagesize 10 requests
        // "/foodsnews/2/10".
        HttpHelper.get(NEWS_LIST + "/" + page + "/" + pagesize).execute(new StringCallBack() {
            @Override
            public void onSuccess(int statusCode, String data) {
                // The body is parsed for every status so the server message can be forwarded on
                // failure.
                BaseListResult<News> result = GsonUtils.fromJsonList(data, News.class);
                if (callback != null) {
                    // Unlike the user methods, any status other than SUCCESS is an error, and the
                    // real status code is passed on rather than being replaced by ERROR.
                    if (statusCode == StatusCode.SUCCESS) {
                        callback.onSuccess(result.data);
                    } else {
                        callback.onError(statusCode, result.message);
                    }
                }

            }

            @Override
            public void onFailure(HttpError error) {
                if (callback != null) {
                    callback.onError(StatusCode.ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 辅食计划
     *
     * @param callback callback
     */
    public static void getFoodsList(int monthage, OnResponseCallback<List<BabyFoods>> callback) {
        // Month age is appended as a path segment, for example 6 requests "/foods/list/6".
        HttpHelper.get(FOODS_LIST + "/" + monthage).execute(new StringCallBack() {
            @Override
            public void onSuccess(int statusCode, String data) {
                // The body is parsed only on SUCCESS; on any other status the raw body is passed
                // to onError as the message, together with the actual status.
                if (statusCode == StatusCode.SUCCESS) {
                    BaseListResult<BabyFoods> result = GsonUtils.fromJsonList(data, BabyFoods.class);
                    if (callback != null) {
                        callback.onSuccess(result.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(statusCode, data);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (callback != null) {
                    callback.onError(StatusCode.ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 推荐食谱
     *
     * @param callback callback
     */
    public static void getFoodsRecommend(int monthage, OnResponseCallback<List<BabyFoods>> callback) {
        // Uses the list-result callback type, which delivers an already parsed BaseListResult of
        // BabyFoods rather than a raw string.
        HttpHelper.get(FOODS_RECOMMEND + "/" + monthage).execute(new HttpBaseListResultCallBack<BabyFoods>(BabyFoods.class) {
            @Override
            public void onSuccess(BaseListResult<BabyFoods> result) {
                // Success is decided by whether data is present, not by a status code; a null list
                // turns into onError with ERROR and the server message.
                if (result.data != null) {
                    if (callback != null) {
                        callback.onSuccess(result.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(StatusCode.ERROR, result.message);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (callback != null) {
                    callback.onError(StatusCode.ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 反馈
     *
     * @param callback callback
     */
    public static void feedback(String reason, OnResponseCallback<String> callback) {
        // The request is built in steps because the user parameters are optional.
        HttpRequest request = HttpHelper.post(FEEDBACK).param("reason", reason);
        // Reads the currently cached user; when none is cached, only the reason is sent.
        User user = AppCacheUtils.get().getUser();
        if (user != null) {
            request.param("userId", user.getUserId());
            // u_id is added only when the numeric id exists, and longValue() unboxes it so a null
            // is never dereferenced.
            if (user.getId() != null) {
                request.param("u_id", user.getId().longValue());
            }
        }
        request.asJson().execute(new StringCallBack() {
            @Override
            public void onSuccess(int statusCode, String data) {
                // On a non-success status, ERROR is reported with the raw body instead of the
                // server's actual code.
                if (statusCode == StatusCode.SUCCESS) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(StatusCode.ERROR, data);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (callback != null) {
                    callback.onError(StatusCode.ERROR, error.getMessage());
                }
            }
        });
    }

    /**
     * 请求配置
     *
     * @param context 上下文
     */
    public static void getConfig(Context context, OnResponseCallback<String> callback) {
        // The package name and the APP_CHANNEL manifest meta-data value (with a fixed fallback
        // when it is absent) identify the app build to the config endpoint, so context must not be
        // null.
        HttpHelper.post(CONFIG).param("bundleName", context.getPackageName()).param("channel", AppUtils.getMetaDataString(context, "APP_CHANNEL", "huawei")).asJson().execute(new StringCallBack() {
            @Override
            public void onSuccess(int statusCode, String data) {
                // The raw config body goes to onSuccess unparsed, so the caller is responsible for
                // decoding it.
                if (statusCode == StatusCode.SUCCESS) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(StatusCode.ERROR, data);
                    }
                }
            }

            @Override
            public void onFailure(HttpError error) {
                if (callback != null) {
                    callback.onError(StatusCode.ERROR, error.getMessage());
                }
            }
        });

    }
}
