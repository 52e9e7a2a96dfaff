/*
 * Builds the web addresses of the user agreement and privacy policy pages, and decides whether a
 * server version string is newer than the installed one. A page address joins a base URL, a fixed
 * path suffix and the APP_CHANNEL manifest value. The base URL is read once from a system
 * property, with a fallback. A missing or unreadable channel selects a default channel page.
 */
package com.gardenia.base.utils

import android.content.Context
import android.text.TextUtils
import com.calvilia.common.utils.utils.AppUtils
import com.calvilia.xlog.XLog

object ApiUtils {

    private val base_h5_url = System.getProperty("babyfoods.server", "http://203.0.113.10:8081") + "/babyfoods"
    private const val suffix_user_service_url = "/association/association_"
    private const val suffix_privacy_policy_url = "/privacy/privacy_"

    /**
     * 用户协议url
     */
    fun getUserServiceUrl(context: Context): String {
        try {
            var channel = AppUtils.getMetaDataString(context, "APP_CHANNEL")
            // A missing channel or the placeholder "-" selects the default page. A channel "abc"
            // gives base + "/association/association_abc.html".
            return if (TextUtils.isEmpty(channel) || "-" == channel) {
                "$base_h5_url${suffix_user_service_url}huawei.html"
            } else {
                "$base_h5_url${suffix_user_service_url}$channel.html"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when reading the channel throws, so the caller still gets the default page
        // address.
        return "$base_h5_url${suffix_user_service_url}huawei.html"
    }

    /**
     * 隐私政策url
     */
    fun getPrivacyPolicyUrl(context: Context): String {
        try {
            var channel = AppUtils.getMetaDataString(context, "APP_CHANNEL")
            return if (TextUtils.isEmpty(channel) || "-" == channel) {
                "$base_h5_url${suffix_privacy_policy_url}huawei.html"
            } else {
                "$base_h5_url${suffix_privacy_policy_url}$channel.html"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "$base_h5_url${suffix_privacy_policy_url}huawei.html"
    }

    /**
     * 检查更新
     */
    fun isNeedUpdate(newVersion: String, oldVersion: String): Boolean {
        XLog.d("Update: update:oldVersion:$oldVersion, newVersion:$newVersion")
        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(
                oldVersion
            )
        ) return false
        // The versions are compared segment by segment as integers. For "1.2.3" against "1.2",
        // segments 1 and 2 are equal, then there is no third old segment, so the method returns
        // true.
        val newSegments = newVersion.split("\\.".toRegex()).toTypedArray()
        val oldSegments = oldVersion.split("\\.".toRegex()).toTypedArray()
        if (newSegments.isNotEmpty() && oldSegments.isNotEmpty()) {
            try {
                var i = 0
                while (i <= newSegments.size - 1) {
                    if (oldSegments.size < i + 1) {
                        // 服务器那边最新版本 位数多示例，新版本
                        return true
                    }
                    val newSeg = newSegments[i]
                    // An empty or blank segment, as in "1..2", ends the check with no update.
                    if (TextUtils.isEmpty(newSeg.trim { it <= ' ' })) return false
                    val oldSeg = oldSegments[i]
                    if (TextUtils.isEmpty(oldSeg.trim { it <= ' ' })) return false
                    val newInt = newSeg.toInt()
                    val oldInt = oldSeg.toInt()
                    if (newInt < oldInt) {
                        return false
                    } else if (newInt > oldInt) {
                        return true
                    } else {
                        // 大版本相等继续拿小版本比较
                    }
                    // If every new segment matched and none are left, the result is not newer. So
                    // "1.2" against "1.2.1" returns false.
                    if (i + 1 > newSegments.size - 1) return false
                    i++
                }
            } catch (e: Exception) {
                // A non-numeric segment makes toInt throw, and that is reported as no update.
                return false
            }
        }
        return false
    }
}
