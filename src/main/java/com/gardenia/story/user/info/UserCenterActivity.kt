/*
 * Shows the cached user's nickname and blurred phone number, and lets the nickname be edited.
 * Tapping the nickname item opens a NickNameDialog, and its confirmed text goes to updateNickname.
 * updateNickname shows the new name right away and sends a User built from the userId and new
 * nickName to Api.updateUserInfo. Only on success is the name written into the cached user, which
 * is then saved and posted on the User live event.
 */
package com.gardenia.story.user.info

import android.os.Bundle
import android.view.LayoutInflater
import com.calvilia.common.utils.utils.ToastUtils
import com.calvilia.common.widget.utils.XStatusBarHelper
import com.gardenia.base.BindingActivity
import com.gardenia.base.api.Api
import com.gardenia.base.enties.User
import com.gardenia.base.utils.AppCacheUtils
import com.gardenia.base.utils.LiveEventUtils
import com.gardenia.base.utils.PhoneUtils
import com.gardenia.base.utils.RefreshUtils
import com.gardenia.story.user.databinding.UserActivityUserCenterBinding

class UserCenterActivity : BindingActivity<UserActivityUserCenterBinding>() {

    override fun getViewBinder(inflater: LayoutInflater): UserActivityUserCenterBinding = UserActivityUserCenterBinding.inflate(inflater)


    override fun beforeOnCreate(savedInstanceState: Bundle?) {

    }

    override fun initStatusBar() {
        XStatusBarHelper.translucent(this)
        XStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun afterOnCreate() {
        RefreshUtils.bounce(binding.smartRefresh)
        binding.toolBarLayout.setOnBackClickListener { finish() }

        // With no cached user the sub-texts are left as the layout sets them, but the nickname
        // item can still be tapped.
        val user = AppCacheUtils.get().user
        if (user != null) {
            binding.itemNickname.setSubText(user.nickName)
            binding.itemAccount.setSubText(PhoneUtils.blurPhone(user.phone))
        }
        binding.itemNickname.setOnClickListener {
            // Each tap builds a new dialog, which is registered with this activity's fragment
            // manager.
            NickNameDialog(this).setOnConfirmListener { updateNickname(it) }.show()
        }
    }

    private fun updateNickname(nickName: String) {
        val user = AppCacheUtils.get().user
        if (user != null) {
            // The request object carries only the id and the new nickname, and the cached user
            // stays unchanged until the server answers.
            val changedUser = User(userId = user.userId)
            binding.itemNickname.setSubText(nickName)
            changedUser.nickName = nickName
            Api.updateUserInfo(changedUser, object : Api.OnResponseCallback<User> {
                override fun onSuccess(result: User?) {
                    // The same cached user object is changed, saved and posted, so observers of
                    // the User event receive the new nickname.
                    user.nickName = nickName
                    AppCacheUtils.get().saveUser(user)
                    LiveEventUtils.get(User::class.java).post(user)
                    ToastUtils.toast(this@UserCenterActivity, "修改成功")

                }

                override fun onError(code: Int, message: String?) {
                    ToastUtils.toast(this@UserCenterActivity, "修改昵称失败")
                }

            })
        }
    }
}
