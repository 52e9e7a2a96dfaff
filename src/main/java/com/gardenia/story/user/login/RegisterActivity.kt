/*
 * Collects a phone number, a password typed twice and an agreement tick, and sends the phone and
 * password to Api.register. On success it stores the returned User, broadcasts it, opens the main
 * screen and closes itself. afterOnCreate wires everything and calls initAgreePrivacyView first,
 * which sets up the agreement checkbox toggle and the two policy links.
 */
package com.gardenia.story.user.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.calvilia.common.utils.utils.ToastUtils
import com.calvilia.common.widget.utils.XStatusBarHelper
import com.calvilia.xuikit.toolbar.OnXToolBarBackClickListener
import com.gardenia.base.BindingActivity
import com.gardenia.base.api.Api
import com.gardenia.base.enties.User
import com.gardenia.base.router.RouterPath
import com.gardenia.base.router.RouterUtils
import com.gardenia.base.utils.ApiUtils
import com.gardenia.base.utils.AppCacheUtils
import com.gardenia.base.utils.LiveEventUtils
import com.gardenia.story.user.databinding.UserActivityRegisterBinding

class RegisterActivity : BindingActivity<UserActivityRegisterBinding>() {

    override fun getViewBinder(inflater: LayoutInflater): UserActivityRegisterBinding {
        return UserActivityRegisterBinding.inflate(inflater)
    }

    override fun beforeOnCreate(savedInstanceState: Bundle?) {
        XStatusBarHelper.translucent(this)
    }

    override fun afterOnCreate() {
        initAgreePrivacyView()
        // Both toolbar actions only finish the activity and save nothing.
        binding.toolBarLayout.setOnBackClickListener(object : OnXToolBarBackClickListener {
            override fun onBackClick(v: View?) {
                 finish()
            }

            override fun onCloseClick(v: View?) {
                finish()
            }

        })

        // The checks run in a fixed order and the first failure shows a toast and stops, so an
        // empty phone is the only error reported even when the passwords also differ.
        binding.btnRegister.setOnClickListener {
            if (binding.inputPhone.text.isNullOrEmpty()) {
                ToastUtils.toast(applicationContext, "请输入手机号")
                return@setOnClickListener
            }
            if (binding.inputPwd.text.isNullOrEmpty()) {
                ToastUtils.toast(applicationContext, "请输入密码")
                return@setOnClickListener
            }
            // Exact text comparison, so an empty or differing repeat fails here, and "abc" against
            // "abc " is rejected.
            if (!binding.inputPwd.text.toString().equals(binding.inputPwdAgain.text.toString())) {
                ToastUtils.toast(applicationContext, "两次输入密码不一致")
                return@setOnClickListener
            }

            // The box can be ticked directly or through tvReadAlready, which toggles it.
            if (!binding.includeAgree.cboxAgree.isChecked) {
                ToastUtils.toast(applicationContext, "请勾选同意隐私政策和用户协议后登录")
                return@setOnClickListener
            }
            Api.register(
                binding.inputPhone.text.toString(),
                binding.inputPwd.text.toString(),
                object : Api.OnResponseCallback<User?> {
                    override fun onSuccess(result: User?) {
                        ToastUtils.toast(applicationContext, "登录成功")
                        // The cache is written before the post because MeFragment's observer
                        // ignores the posted value and rereads AppCacheUtils; a null result throws
                        // here before anything is posted.
                        AppCacheUtils.get().saveUser(result!!)
                        LiveEventUtils.get(User::class.java).post(result)

                        RouterUtils.navigation(RouterPath.MAIN_ACTIVITY)
                        // Finishing after navigation keeps back presses from returning to this
                        // form.
                        finish()
                    }

                    override fun onError(code: Int, message: String?) {
                        // The code and message are not shown, and the typed input stays so the
                        // user can retry.
                        ToastUtils.toast(applicationContext, "注册失败")

                    }

                })
        }

        // Opens the account login screen and finishes this one so the two do not stack.
        binding.tvToRegister.setOnClickListener {
            RouterUtils.navigation(RouterPath.USER_LOGIN_ACCOUNT,mActivity)
            finish()
        }
    }

    private fun initAgreePrivacyView() {
        binding.includeAgree.tvReadAlready.setOnClickListener {
            // Each tap flips the current state, so a second tap unticks the box.
            binding.includeAgree.cboxAgree.isChecked = !binding.includeAgree.cboxAgree.isChecked
        }
        binding.includeAgree.tvPrivacy.setOnClickListener {
            // Both links use the same CHROME_ACTIVITY route and differ only in the URL passed as
            // content and in the title.
            RouterUtils.build(RouterPath.CHROME_ACTIVITY).initBundleBuilder()
                .putString("content", ApiUtils.getPrivacyPolicyUrl(this))
                .putString("title", "隐私政策")
                .build()
                .navigation(this)
        }
        binding.includeAgree.tvAssociation.setOnClickListener {
            RouterUtils.build(RouterPath.CHROME_ACTIVITY).initBundleBuilder()
                .putString("content", ApiUtils.getUserServiceUrl(this))
                .putString("title", "用户协议")
                .build()
                .navigation(this)
        }
    }


}
