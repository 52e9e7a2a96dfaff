/*
 * Wraps the analytics SDK. preInit registers the app key and the channel read from manifest
 * meta-data. init then starts the SDK with automatic page collection, and the event overloads
 * report custom events. init passes no app key of its own, so it depends on preInit having run
 * before it.
 */
package com.gardenia.base.utils

import android.content.Context
import com.calvilia.common.utils.utils.AppUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.LinkedHashMap

/**
 * 数据统计工具类
 */
object DataCollector {

    // 事件类型
    const val EVENT_SHOW = "展示事件"
    const val EVENT_CLICK = "点击事件"
    const val EVENT_EXE = "执行事件"

    // 事件标签
    const val ACTION_APP_LAUNCH = "应用启动"
    const val ACTION_UPDATE = "更新"
    const val ACTION_CHECK_UPDATE = "检查更新"
    const val ACTION_SIGN = "签到"
    const val ACTION_SIGN_RULE = "签到规则"
    const val ACTION_ABOUT_US = "关于我们"
    const val ACTION_ASSOCIATION = "用户协议"
    const val ACTION_PRIVACY = "隐私政策"
    const val ACTION_BUY_VIP = "购买VIP"
    const val ACTION_FEEDBACK = "问题反馈"
    const val ACTION_HISTORY = "历史记录"
    const val ACTION_HOME_BANNER = "首页Banner"
    const val ACTION_LOGIN = "登录"
    const val ACTION_REGISTER = "注册"
    const val ACTION_STAR_CHOOSE = "星座选择"
    const val ACTION_USE_HELPER = "使用帮助"

    fun preInit(context: Context) {
        UMConfigure.preInit(
            context,
            AppUtils.getMetaDataString(
                context,
                "UMENG_APPKEY"
            ),
            AppUtils.getMetaDataString(context, "APP_CHANNEL", "huawei")
        )
    }

    fun init(context: Context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    fun event(context: Context, event: String, action: String) {
        MobclickAgent.onEvent(context, event, action)
    }

    fun event(context: Context, action: String, map: Map<String, String>?) {
        // A null map is replaced by an empty one. Here the action argument is sent as the event id
        // and the map as its attributes, while the other overload sends the action as a label of
        // the event.
        MobclickAgent.onEvent(context, action, map ?: LinkedHashMap<String, String>())
    }

}
