/*
 * Login screen with two sign-in paths: phone and password sent to Api.login, or WeChat sign-in
 * through EasySDK whose returned userId is passed to Api.thirdLogin. Both paths handle success the
 * same way. The returned User is saved in AppCacheUtils, the cached user is posted on the
 * LiveEventUtils channel for User, and the activity finishes. Failures only show a toast and leave
 * the screen open for another try. onActivityResult hands every result on to EasySDK after the
 * base handling.
 */
package com.gardenia.story.user.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.calvilia.common.utils.utils.ToastUtils
import com.calvilia.common.widget.utils.XStatusBarHelper
import com.calvilia.xlog.XLogKt
import com.calvilia.xuikit.toolbar.OnXToolBarBackClickListener
import com.gardenia.base.BindingActivity
import com.gardenia.base.api.Api
import com.gardenia.base.enties.User
import com.gardenia.base.router.RouterPath
import com.gardenia.base.router.RouterUtils
import com.gardenia.base.utils.ApiUtils
import com.gardenia.base.utils.AppCacheUtils
import com.gardenia.base.utils.LiveEventUtils
import com.gardenia.story.user.databinding.UserActivityLoginBinding
import com.elremex.base.login.LoginCallback
import com.elremex.base.login.LoginParam
import com.elremex.base.login.LoginResult
import com.elremex.base.login.LoginType
import com.elremex.core.EasySDK

class LoginActivity : BindingActivity<UserActivityLoginBinding>() {
    override fun getViewBinder(inflater: LayoutInflater): UserActivityLoginBinding {
        return UserActivityLoginBinding.inflate(inflater)
    }

    override fun beforeOnCreate(savedInstanceState: Bundle?) {
        XStatusBarHelper.translucent(this)
    }

    override fun afterOnCreate() {

        //用户协议和隐私政策协议
        initAgreePrivacyView()

        // Back and close behave the same: the screen finishes without setting any result.
        binding.toolBarLayout.setOnBackClickListener(object : OnXToolBarBackClickListener {
            override fun onBackClick(v: View) {
                finish()
            }

            override fun onCloseClick(v: View) {
                finish()
            }
        })

        // The checks run in order: phone, then password, then the agreement box. The first failure
        // shows its toast and returns, so only one message appears and Api.login runs only when
        // all three pass. isNullOrEmpty rejects only empty text, so a phone field holding "  "
        // passes.
        binding.btnLogin.setOnClickListener {
            if (binding.inputPhone.text.isNullOrEmpty()) {
                ToastUtils.toast(applicationContext, "请输入手机号")
                return@setOnClickListener
            }
            if (binding.inputPwd.text.isNullOrEmpty()) {
                ToastUtils.toast(applicationContext, "请输入密码")
                return@setOnClickListener
            }
            if (!binding.includeAgree.cboxAgree.isChecked) {
                ToastUtils.toast(applicationContext, "请勾选同意隐私政策和用户协议后登录")
                return@setOnClickListener
            }
            // Both fields are sent exactly as typed, with no trimming or format check.
            Api.login(binding.inputPhone.text.toString(),
                binding.inputPwd.text.toString(),
                object : Api.OnResponseCallback<User> {
                    override fun onSuccess(result: User?) {
                        ToastUtils.toast(applicationContext, "登录成功")
                        AppCacheUtils.get().saveUser(result!!)
                        // This posts the user read back from the cache rather than result itself,
                        // so observers get whatever saveUser stored.
                        LiveEventUtils.get(User::class.java).post(AppCacheUtils.get().user)
                        finish()
                    }

                    override fun onError(code: Int, message: String?) {
                        // The same message shows for every failure, whatever code and message the
                        // server returns.
                        ToastUtils.toast(applicationContext, "账号密码错误或用户不存在")
                    }
                })

        }

        // This screen closes after opening registration, so going back from registration does not
        // return here.
        binding.tvToRegister.setOnClickListener {
            RouterUtils.navigation(RouterPath.USER_REGISTER_ACCOUNT, mActivity)
            finish()
        }

        binding.ivWechatLogin.setOnClickListener {
            val params = LoginParam()
            params.loginType = LoginType.WECHAT
            EasySDK.get().login(mActivity,
                params,
                object : LoginCallback {
                    override fun onSuccess(loginResult: LoginResult?) {
                        XLogKt.d {
                            """
                            LoginThird
                            loginResult: $loginResult
                            
                        """.trimIndent()
                        }
                        // If the SDK reports success with a null result, nothing else happens:
                        // there is no toast and the screen stays open.
                        if (loginResult != null) {
                            // The SDK's userId is exchanged for an app User under the type string
                            // "WECHAT". From here on, success follows the password path.
                            Api.thirdLogin("WECHAT", loginResult.userId, object : Api.OnResponseCallback<User> {
                                override fun onSuccess(result: User?) {
                                    ToastUtils.toast(applicationContext, "登录成功")
                                    AppCacheUtils.get().saveUser(result!!)
                                    LiveEventUtils.get(User::class.java).post(AppCacheUtils.get().user)
                                    finish()
                                }

                                override fun onError(code: Int, message: String?) {
                                    ToastUtils.toast(applicationContext, "账号密码错误或用户不存在")
                                }
                            })

                        }
                    }

                    // A cancelled WeChat sign-in only logs and shows a toast, so the user can
                    // retry or use the password form.
                    override fun onCancel(loginType: LoginType?) {
                        XLogKt.d {
                            """
                            onCancel
                            LoginThird
                            loginType: $loginType
                        """.trimIndent()
                        }
                        ToastUtils.toast(applicationContext, "取消登录")
                    }

                    // The SDK error code and message go only to the log. The user sees a generic
                    // failure toast.
                    override fun onError(code: Int, msg: String?) {
                        XLogKt.d {
                            """
                            onError
                            LoginThird
                            code: $code
                            msg: $msg
                            
                        """.trimIndent()
                        }
                        ToastUtils.toast(applicationContext, "登录失败")
                    }
                })

        }

    }

    private fun initAgreePrivacyView() {
        // Tapping the text next to the checkbox flips its state, so either one can set agreement.
        binding.includeAgree.tvReadAlready.setOnClickListener {
            binding.includeAgree.cboxAgree.isChecked =
                !binding.includeAgree.cboxAgree.isChecked
        }
        binding.includeAgree.tvPrivacy.setOnClickListener {
            // The privacy policy URL and title are passed in a bundle as "content" and "title" to
            // the route for CHROME_ACTIVITY.
            RouterUtils.build(RouterPath.CHROME_ACTIVITY)
                .initBundleBuilder()
                .putString("content", ApiUtils.getPrivacyPolicyUrl(this))
                .putString("title", "隐私政策")
                .build()
                .navigation(this)
        }
        binding.includeAgree.tvAssociation.setOnClickListener {
            // Same route and keys as the privacy link, but with the user service agreement URL and
            // title.
            RouterUtils.build(RouterPath.CHROME_ACTIVITY)
                .initBundleBuilder()
                .putString("content", ApiUtils.getUserServiceUrl(this))
                .putString("title", "用户协议")
                .build()
                .navigation(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasySDK gets every result, whatever requestCode it has, after super has handled it.
        EasySDK.get().onActivityResult(this, requestCode, resultCode, data)
    }
}
