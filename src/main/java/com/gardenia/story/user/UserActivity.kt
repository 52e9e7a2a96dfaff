/*
 * Hosts the user area: beforeOnCreate makes the status bar translucent, getViewBinder inflates the
 * layout binding, and afterOnCreate puts a MeFragment into the fl_container frame.
 */
package com.gardenia.story.user

import android.os.Bundle
import android.view.LayoutInflater
import com.calvilia.common.widget.utils.XStatusBarHelper
import com.gardenia.base.BindingActivity
import com.gardenia.story.user.databinding.UserActivityUserBinding
import com.gardenia.story.user.main.MeFragment

class UserActivity : BindingActivity<UserActivityUserBinding>() {
    override fun beforeOnCreate(savedInstanceState: Bundle?) {
        XStatusBarHelper.translucent(this)
    }

    override fun getViewBinder(inflater: LayoutInflater): UserActivityUserBinding {
        return UserActivityUserBinding.inflate(inflater)
    }

    override fun afterOnCreate() {
        // replace removes whatever fragment is already in fl_container, and
        // commitAllowingStateLoss lets the commit run even after state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, MeFragment())
            .commitAllowingStateLoss()
    }
}
