/*
 * Keeps one process-wide registry of IConfig objects, keyed by the Class each returns from
 * getName. The config helpers build a QQ, Wechat, Alibaba or Google object and pass it to
 * addConfig, and getConfig later looks it up by that class. Each key holds at most one entry, so
 * registering the same type again replaces the earlier object.
 */
package com.elremex.base.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class EasyConfig {
    /**
     * Static, so entries last for the whole process and are shared by every caller.
     */
    private static final Map<Class<?>, IConfig<?>> mConfigMap = new HashMap<>();

    @Nullable
    public static <T extends IConfig<T>> T getConfig(@NonNull Class<T> clazz) {
        // The unchecked cast holds only because addConfig keys each object by its own getName
        // class. Returns null when nothing was added for clazz.
        return (T) mConfigMap.get(clazz);
    }

    public static <T> void addConfig(@NonNull IConfig<T> config) {
        // The key comes from the object itself, not from its static type, so a later add with the
        // same getName overwrites the earlier entry.
        mConfigMap.put(config.getName(), config);
    }

    public static void configQQ(String qqAppId, String qqAppSecret) {
        addConfig(new QQ(qqAppId, qqAppSecret));
    }

    public static void configWechat(String wechatAppId, String wechatAppSecret) {
        addConfig(new Wechat(wechatAppId, wechatAppSecret));
    }

    public static void configAlibaba(String alibabaAppId,
                                     String alibabaAppSecret,
                                     String alibabaSeller,
                                     String alibabaPartner,
                                     String alibabaRsa2Private,
                                     String alibabaRsaPrivate) {
        addConfig(new Alibaba(alibabaAppId, alibabaAppSecret, alibabaSeller, alibabaPartner, alibabaRsa2Private, alibabaRsaPrivate));
    }

    public static void configGoogle(String googleClientId, String googleSecret,
                                     String googleProjectId,
                                     String googleApiKey) {
        addConfig(new Google(googleClientId, googleSecret, googleProjectId, googleApiKey));
    }

}
