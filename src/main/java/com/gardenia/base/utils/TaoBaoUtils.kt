/*
 * Opens a product link either in the Taobao app's detail screen or, when that app is missing, in
 * an in-app browser page reached by route, and opens a QQ chat for a given number, showing a toast
 * when the number is empty or starting the chat fails.
 */
package com.gardenia.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.calvilia.common.utils.utils.ApkUtils
import com.calvilia.common.utils.utils.AppUtils
import com.calvilia.common.utils.utils.ToastUtils
import com.gardenia.base.router.RouterPath
import com.gardenia.base.router.RouterUtils

/**
 * 淘宝工具类
 *
 */
object TaoBaoUtils {
    /**
     * 打开淘宝界面，未安装淘宝时用内置浏览器打开
     *
     * @param context 上下文
     * @param url     跳转的链接
     */
    fun startTaoBaoGoodsDetailPage(
        context: Context?,
        url: String?
    ) {
        if (ApkUtils.checkAppInstalled(context, "com.taobao.taobao")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            // An explicit component is set, so the intent goes straight to this detail activity in
            // the Taobao package.
            intent.setClassName(
                "com.taobao.taobao",
                "com.taobao.tao.detail.activity.DetailActivity"
            )
            AppUtils.startActivity(context, intent)
        } else {
            val builder = RouterUtils.build(RouterPath.CHROME_ACTIVITY).initBundleBuilder()
            // The link is passed as "content" with a fixed title; url must be non-null on this
            // path because of the !! assertion.
            builder.putString("content", url!!)
                .putString("title", "商品详情")
                .build()
                .navigation(context)
        }
    }

    /**
     * 打开QQ聊天页面
     * 如果没有安装qq应用 提示客户
     *
     * @param context 上下文
     * @param qq      qq号
     */
    fun openQQLinkMan(context: Context?, qq: String) {
        if (!TextUtils.isEmpty(qq)) {
            try {
                val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qq"
                AppUtils.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.toast(context, "没有安装qq")
            }
        } else {
            ToastUtils.toast(context, "QQ号不存在，请联系客服!")
        }
    }
}
