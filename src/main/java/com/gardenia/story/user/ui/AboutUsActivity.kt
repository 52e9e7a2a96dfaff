/*
 * Shows the app's name and version and opens web pages for the privacy policy and user agreement.
 * The status bar is made translucent and light, then afterOnCreate wires each click: back closes
 * the screen, the update row calls checkUpdate, and the two policy rows route to the same browser
 * page with a URL and title in its bundle.
 */
package com.gardenia.story.user.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.calvilia.common.utils.expands.toast
import com.calvilia.common.utils.utils.OsUtils
import com.calvilia.common.widget.utils.XStatusBarHelper
import com.calvilia.xuikit.toolbar.OnXToolBarBackClickListener
import com.gardenia.base.BindingActivity
import com.gardenia.base.router.RouterPath
import com.gardenia.base.router.RouterUtils
import com.gardenia.base.utils.ApiUtils
import com.gardenia.story.user.databinding.UserActivityAboutUsBinding

class AboutUsActivity : BindingActivity<UserActivityAboutUsBinding>() {
    override fun getViewBinder(inflater: LayoutInflater): UserActivityAboutUsBinding {
        return UserActivityAboutUsBinding.inflate(inflater)
    }

    override fun beforeOnCreate(savedInstanceState: Bundle?) {
        XStatusBarHelper.translucent(this)
    }

    override fun initStatusBar() {
        XStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun afterOnCreate() {

        // 点击检查更新
        binding.itemUpdate.setOnClickListener {
            checkUpdate()
        }
        binding.toolBarLayout.setOnBackClickListener(object : OnXToolBarBackClickListener{
            override fun onBackClick(v: View) {
                finish()
            }
        })

        // 设置app信息
        val appName = OsUtils.getAppName(mActivity)
        // The label keeps its layout text when the app name comes back null or empty.
        if (!TextUtils.isEmpty(appName)) {
            binding.tvName.text = appName
        }
        // 版本号：vx.x.x
        binding.tvVersion.text = String.format("V%s", OsUtils.getVersionName(mActivity))

        // 隐私政策
        binding.itemPrivacy.setOnClickListener {
            // Packs the policy URL under content and the heading under title before navigating
            // from this activity.
            RouterUtils.build(RouterPath.CHROME_ACTIVITY)
                .initBundleBuilder()
                .putString("content", ApiUtils.getPrivacyPolicyUrl(this))
                .putString("title", "隐私政策")
                .build()
                .navigation(this)
        }

        // 用户协议
        binding.itemAsso.setOnClickListener {
            RouterUtils.build(RouterPath.CHROME_ACTIVITY)
                .initBundleBuilder()
                .putString("content", ApiUtils.getUserServiceUrl(this))
                .putString("title", "用户协议")
                .build()
                .navigation(this)
        }

    }

    private fun checkUpdate() {
        toast("已经是最新版本")
    }
}
