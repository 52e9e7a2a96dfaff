/*
 * Settings screen that routes to the profile, about, login and policy pages, clears the cache, and
 * handles logout and account deletion. Login state is not kept in the activity; each click reads
 * it again from AppCacheUtils, so the branches follow the current session. The login button text
 * and the delete-account row's visibility are set once at creation and again on every User event
 * from LiveEventUtils. Account deletion goes through a confirmation dialog and then
 * destroyAccount, which logs out locally only once the server reports success.
 */
package com.gardenia.story.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.calvilia.common.utils.utils.CacheUtils
import com.calvilia.common.utils.utils.ToastUtils
import com.calvilia.common.widget.utils.XDisplayHelper
import com.calvilia.common.widget.utils.XStatusBarHelper
import com.calvilia.xdialog.CustomDialog
import com.calvilia.xuikit.toolbar.OnXToolBarBackClickListener
import com.gardenia.base.BindingActivity
import com.gardenia.base.api.Api
import com.gardenia.base.enties.User
import com.gardenia.base.router.RouterPath
import com.gardenia.base.router.RouterUtils
import com.gardenia.base.utils.ApiUtils
import com.gardenia.base.utils.AppCacheUtils
import com.gardenia.base.utils.LiveEventUtils
import com.gardenia.story.user.databinding.UserActivitySettingsBinding

class SettingsActivity : BindingActivity<UserActivitySettingsBinding>() {
    override fun getViewBinder(inflater: LayoutInflater): UserActivitySettingsBinding {
        return UserActivitySettingsBinding.inflate(inflater)
    }

    override fun beforeOnCreate(savedInstanceState: Bundle?) {
        XStatusBarHelper.translucent(this)
    }

    override fun initStatusBar() {
        XStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun afterOnCreate() {
        //判断是否显示注销
        binding.itemDestroyAccount.visibility = if (AppCacheUtils.get().isLogin) View.VISIBLE else View.GONE

        // 个人信息
        binding.itemUserCenter.setOnClickListener {
            // Guests are sent to the login page instead of the profile page.
            if (!AppCacheUtils.get().isLogin) {
                // 跳转到登录页面
                RouterUtils.navigation(RouterPath.USER_LOGIN_ACCOUNT)
            } else {
                RouterUtils.navigation(RouterPath.USER_INFO, mActivity)
            }
        }

        // 关于我们
        binding.itemAboutUs.setOnClickListener {
            RouterUtils.navigation(RouterPath.USER_ABOUT_US, mActivity)
        }

        // 退出登录
        // 判断当前用户是否已登录，如果是则展示退出登录，否则展示登录
        if (AppCacheUtils.get().isLogin) {
            binding.btnLogin.text = "退出登录"
        } else {
            binding.btnLogin.text = "登录"
        }
        binding.btnLogin.setOnClickListener {
            // Logs out locally and switches the label to 登录 at once, so a second tap routes to the
            // login page.
            if (AppCacheUtils.get().isLogin) {
                // 退出登录操作
                AppCacheUtils.get().logout()
                binding.btnLogin.text = "登录"

            } else {
                // 跳转到登录页面
                RouterUtils.navigation(RouterPath.USER_LOGIN_ACCOUNT)
            }
        }

        //返回
        binding.toolBarLayout.setOnBackClickListener(object : OnXToolBarBackClickListener{
            override fun onBackClick(v: View) {
                finish()
            }
        })

        // 清除缓存 和显示缓存总大小
        updateCacheUI()
        binding.itemCache.setOnClickListener {
            CacheUtils.clearCache(mActivity)
            // Recomputes the size after clearing so the row shows what remains.
            updateCacheUI()
        }


        //注册登录的监听,然后控制注销的按钮的显示和登录的文字
        LiveEventUtils.get(User::class.java).observe(this) { user ->
            binding.itemDestroyAccount.visibility = if (AppCacheUtils.get().isLogin) View.VISIBLE else View.GONE
            if (AppCacheUtils.get().isLogin) {
                binding.btnLogin.text = "退出登录"
            } else {
                binding.btnLogin.text = "登录"
            }
        }

        //注销
        binding.itemDestroyAccount.setOnClickListener {
            // 判断是否需要跳转到登录页面
            if (AppCacheUtils.get().isLogin) {
                // 弹出确认注销弹窗
                val confirmDialog = CustomDialog.Builder(mActivity)
                    .setRadius(XDisplayHelper.dp2px(mActivity, 16f))
                    .setTitle("温馨提示")
                    .setMessage("注销账户，会将用户的信息从后台清除，届时将无法用该账号登陆，确定要注销账户吗？")
                    .setNegativeButtonText("取消")
                    .setPositiveButtonText("确定")
                    .setOnPositiveClickListener { dialog, _ ->
                        dialog.dismissAllowingStateLoss()
                        // Runs only after the user confirms, and the dialog is already dismissed
                        // when the request starts.
                        destroyAccount()
                    }
                    .setOnNegativeClickListener { dialog, _ -> dialog.dismissAllowingStateLoss() }
                    .build()
                confirmDialog.show()
            } else {
                // Guests are routed to login instead of seeing the confirmation.
                RouterUtils.navigation(RouterPath.USER_LOGIN_ACCOUNT)
            }
        }

        //隐私政策
        binding.itemPrivacy.setOnClickListener {
            RouterUtils.build(RouterPath.CHROME_ACTIVITY)
                .initBundleBuilder()
                .putString("content", ApiUtils.getPrivacyPolicyUrl(this))
                .putString("title", "隐私政策")
                .build()
                .navigation(this)
        }
        //用户协议
        binding.itemAsso.setOnClickListener {
            RouterUtils.build(RouterPath.CHROME_ACTIVITY)
                .initBundleBuilder()
                .putString("content", ApiUtils.getUserServiceUrl(this))
                .putString("title", "用户协议")
                .build()
                .navigation(this)
        }
    }

    private fun destroyAccount() {
        // Sends the cached user to the server; the local logout and the label reset wait for
        // onSuccess.
        Api.deleteUserInfo(AppCacheUtils.get().user, object : Api.OnResponseCallback<String> {
            override fun onSuccess(result: String?) {
                AppCacheUtils.get().logout()
                binding.btnLogin.text = "登录"
            }

            override fun onError(code: Int, message: String?) {
                // On failure the user stays logged in and the server's message is shown as is.
                ToastUtils.toast(mActivity, message)
            }

        })
    }

    private fun updateCacheUI() {
        // Any exception from reading the cache size is printed and swallowed, leaving the row's
        // previous subtext in place.
        try {
            val total = CacheUtils.getTotalCacheSize(mActivity)
            binding.itemCache.setSubText(total)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
