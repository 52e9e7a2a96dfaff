package com.gardenia.base.router

import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter

import kotlin.jvm.JvmStatic

object RouterUtils {
    /**
     * Each call gets a fresh empty Bundle unless one is passed; null flags become 0 (no intent
     * flags) and null animations -1 (none).
     */
    @JvmStatic
    @JvmOverloads
    fun navigation(path: String,
                   context: Context? = null,
                   bundle: Bundle = Bundle(),
                   flags: Int? = null,
                   action: String? = null,
                   enterAnim: Int? = null,
                   exitAnim: Int? = null): Any? =
        ARouter.getInstance().build(path)
            .with(bundle)
            .withFlags(flags ?: 0)
            .withAction(action)
            .withTransition(enterAnim ?: -1, exitAnim ?: -1)
            .let { if (context != null) it.navigation(context) else it.navigation() }


    /**
     * Call initBundleBuilder() on the returned builder before navigation().
     */
    @JvmStatic
    fun build(path: String) = RouterBuilder(path)

    @JvmStatic
    fun inject(thiz: Any) {
        // 注入自定义参数
        ARouter.getInstance().inject(thiz)
    }
}
