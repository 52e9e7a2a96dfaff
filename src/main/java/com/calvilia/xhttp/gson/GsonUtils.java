/*
 * Wraps one shared static Gson for parsing and serializing; the BaseResult and BaseListResult
 * helpers add the element class to the target type.
 */
package com.calvilia.xhttp.gson;

import com.google.gson.Gson;
import com.calvilia.xhttp.bean.BaseListResult;
import com.calvilia.xhttp.bean.BaseResult;

import java.lang.reflect.Type;

@SuppressWarnings("unused")
public class GsonUtils {

    private static final Gson mGson = new Gson();


    /**
     * 解析 json
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        return mGson.fromJson(json, clazz);
    }

    public static <T> BaseResult<T> fromJson(String json, Class<T> clazz) {
        // Builds BaseResult<clazz> at runtime because erasure hides T; without it Gson would fill
        // data with generic maps instead of clazz objects.
        Type type = new ParameterizedTypeImpl(BaseResult.class, new Class[]{clazz});
        return mGson.fromJson(json, type);
    }

    public static <T> BaseListResult<T> fromJsonList(String json, Class<T> clazz) {
        Type type = new ParameterizedTypeImpl(BaseListResult.class, new Class[]{clazz});
        return mGson.fromJson(json, type);
    }

    /**
     * 转换json
     */
    public static String toJson(Object object) {
        return mGson.toJson(object);
    }
}
