/*
 * Shows the personal centre: a greeting and a name row for the cached user, plus entries for
 * settings, profile editing, collection, sharing, store rating, feedback and about pages.
 * afterOnCreateView reads the user from AppCacheUtils into mBabyUser before calling initView,
 * because initView ends by drawing the name row from that field. initListener then subscribes to
 * the User event bus, and each event rereads the cache and redraws the row. Collection and profile
 * editing need a login and otherwise open the account login screen.
 */
package com.gardenia.story.user.main

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.calvilia.common.utils.utils.ApkUtils
import com.gardenia.base.BindingFragment
import com.gardenia.base.enties.User
import com.gardenia.base.router.RouterPath
import com.gardenia.base.router.RouterUtils
import com.gardenia.base.utils.AppCacheUtils
import com.gardenia.base.utils.LiveEventUtils
import com.gardenia.base.utils.RefreshUtils
import com.gardenia.base.utils.ShareUtils
import com.gardenia.story.user.R
import com.gardenia.story.user.databinding.UserFragmentMeBinding
import com.gardenia.story.user.utils.TimeUtils

/**
 * @description 个人中心
 **/
class MeFragment : BindingFragment<UserFragmentMeBinding>(), View.OnClickListener {
    /**
     * Snapshot of the cached user, where null shows the login label. It is refreshed only in
     * afterOnCreateView and on User events.
     */
    private var mBabyUser: User? = null
    override fun getViewBinder(inflater: LayoutInflater, container: ViewGroup?): UserFragmentMeBinding {
        return UserFragmentMeBinding.inflate(LayoutInflater.from(mActivity))
    }

    override fun beforeOnCreateView(savedInstanceState: Bundle?) {

    }

    override fun afterOnCreateView(rootView: View) {
        // Must be set before initView, whose last step reads it.
        mBabyUser = AppCacheUtils.get().user
        //设置刷新头部回弹效果
        RefreshUtils.bounce(binding.smartRefresh)
        initView()
        initListener()
    }

    private fun initView() {
        binding.settings.setOnClickListener(this)
        binding.babyInfoName.setOnClickListener(this)
        binding.babyInfoAvatar.setOnClickListener(this)
        // The privacy entry and about us both go to the USER_ABOUT_US route.
        binding.policyPrivacy.setOnClickListener{
            RouterUtils.navigation(RouterPath.USER_ABOUT_US)
        }
        binding.myCollection.setOnClickListener {
            if (AppCacheUtils.get().isLogin) {
                RouterUtils.navigation(RouterPath.USER_COLLECTION)
            } else {
                startLogin()
            }
        }
        binding.inviteFriends.setOnClickListener {
            ShareUtils.shareApp(mActivity)
        }

        binding.giveStar.setOnClickListener {
            // Opens the store page for this app's own package name.
            ApkUtils.toMarket(mActivity, mActivity.packageName, null)
        }

        binding.feedback.setOnClickListener {
            RouterUtils.navigation(RouterPath.USER_FEED_BACK)
        }

        binding.aboutUs.setOnClickListener {
            RouterUtils.navigation(RouterPath.USER_ABOUT_US)
        }

       updateUserInfoUI()

    }
    private fun initListener() {
        // Using this fragment as the owner ties the subscription to its lifecycle.
        LiveEventUtils.get(User::class.java).observe(
            this,
            Observer<User> {
                // The posted value is ignored and the cache is reread; after a logout it is null
                // and the login label shows again.
                mBabyUser = AppCacheUtils.get().user
                //登录(含注册)成功后通知界面更新
                updateUserInfoUI()
            })
    }

    override fun onClick(v: View) {

        // Only settings, avatar and name come through here; the other rows have their own lambdas
        // set in initView.
        when (v.id) {
            R.id.settings -> {//设置
                RouterUtils.navigation(RouterPath.USER_SETTINGS)
            }


            R.id.baby_info_avatar, R.id.baby_info_name -> {
                //修改基本资料
                editAge()
            }
        }

    }
    /**
     * 修改基本资料
     */
    private  fun editAge(){
        if (AppCacheUtils.get().isLogin) {
            RouterUtils.navigation(RouterPath.USER_INFO)

        } else {
            startLogin()
        }
    }
    /**
     * Opens the same login route as RegisterActivity's link, through ARouter with the activity as
     * context.
     */
    private fun startLogin() {
        ARouter.getInstance().build(RouterPath.USER_LOGIN_ACCOUNT).navigation(mActivity)
    }

    private fun updateUserInfoUI() {
        // With no cached user the greeting is left as it is, and only the name row changes to the
        // login label.
        if (mBabyUser == null) {
            binding.babyInfoName.setText("登录")
            return
        }
        binding.tvSayHello.setText(TimeUtils.getTimeDescription() + "好")

        // A non-null user can still be logged out according to isLogin, which also shows the login
        // label.
        if (AppCacheUtils.get().isLogin) {
            binding.babyInfoName.text = mBabyUser!!.nickName
            // A null or empty birthday overrides the nickname just set, so a user with a nickname
            // but no birthday sees 宝宝.
            if (TextUtils.isEmpty(mBabyUser!!.birthday)) {
                binding.babyInfoName.text = "宝宝"
            }
        } else { //宝宝未登录
            binding.babyInfoName.text = "登录"
        }
    }

}
