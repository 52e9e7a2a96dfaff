/*
 * Hosts a three-tab screen: a bottom bar whose positions map onto mFragmentList, with the middle
 * slot handled by a separate center view. afterOnCreate sets things up in order: light status bar,
 * a theme observer, the fragments and bar items, then a storage permission request. Tab selection
 * and the center view both go through changeFragment, which keeps every fragment in one container
 * and shows only the chosen one. The icon and title arrays are indexed by tab position, so they
 * must match mFragmentList and the bar's items in length. The back key never finishes the
 * activity.
 */
package com.elremex.main

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.calvilia.common.widget.utils.XDisplayHelper
import com.calvilia.common.widget.utils.XStatusBarHelper
import com.calvilia.permissions.PermissionUtils
import com.calvilia.skin.xskinloader.SkinManager
import com.calvilia.xlog.XLog
import com.calvilia.xuikit.tabbar.BottomBarItem
import com.gardenia.base.BindingActivity
import com.gardenia.base.event.EventConst
import com.gardenia.base.router.RouterPath
import com.gardenia.base.router.RouterUtils
import com.gardenia.base.theme.SkinModel
import com.gardenia.base.utils.LiveEventUtils
import com.elremex.main.databinding.MainActivityMainBinding
import com.elremex.main.home.HomeFragment
import com.elremex.main.reco.RecommendFragment

class MainActivity : BindingActivity<MainActivityMainBinding>() {

    /**
     * When true, back posts the close_two_floor event instead of leaving the screen.
     */
    private var isTwoFloorOpen: Boolean = false
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Gates the bar's selection listener. While false, picking a tab does not switch fragments.
     */
    private var isChangeTabAble = true
    /**
     * A 0 entry means the tab has no icon, and both icon builders turn it into a null drawable.
     * Position 1 is the center slot, which has no icon and an empty title.
     */
    private val mNormalIconIds = intArrayOf(R.drawable.ic_home_normal, 0, R.drawable.ic_me_normal)
    private val mSelectedIconIds =
        intArrayOf(R.drawable.ic_home_selected, 0, R.drawable.ic_me_selected)
    private val mTitles = arrayOf("资讯", "", "我的")

    override fun getViewBinder(inflater: LayoutInflater): MainActivityMainBinding {
        return MainActivityMainBinding.inflate(inflater)
    }


    override fun beforeOnCreate(savedInstanceState: Bundle?) {
        XStatusBarHelper.translucent(this)
    }

    override fun afterOnCreate() {
        XStatusBarHelper.setStatusBarLightMode(this)
        initData()
        initThemeEvent()
        initBottomBarLayout()
        requestPermission()
    }


    private fun requestPermission() {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Results come back through onRequestPermissionsResult and onActivityResult, which hand
        // them to PermissionUtils. The callback passed here does nothing.
        PermissionUtils.requestPermissionsWithDefaultDialog(this, 1988, permissions) {

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PermissionUtils receives every activity result, not only the ones tied to permissions.
        PermissionUtils.onActivityResult(this, requestCode, resultCode, data)
    }

    private fun initThemeEvent() {
        // Each posted SkinModel restyles the existing bar items in place instead of creating new
        // ones.
        LiveEventUtils.get<SkinModel>(SkinModel::class.java).observe(this) {
            updateBottomBarItemTheme()
        }
    }

    private fun initBottomBarLayout() {
        // List order defines tab positions: 0 is RecommendFragment, 1 is HomeFragment and 2 is the
        // router's user fragment, cast to Fragment.
        mFragmentList.add(RecommendFragment())
        mFragmentList.add(HomeFragment())
        mFragmentList.add(RouterUtils.navigation(RouterPath.USER_ME_FRAGMENT, this) as Fragment)
        // With three fragments this is (3 - 1) / 2 = 1, the middle slot. Its bar item is disabled,
        // and that slot is reached through rlCenterItem's click handler instead.
        val centerIndex = (mFragmentList.size - 1) / 2
        for (position in 0 until mTitles.size) {
            val bottomBarItem = createBottomBarItem(position)
            if (position == centerIndex) {
                bottomBarItem.setEnabled(false)
            }
            binding.mBottomBarLayout.addItem(bottomBarItem)
        }
        // Starts on position 1. Both the shown fragment and the bar's highlighted item are set, so
        // they agree from the start.
        changeFragment(1)
        binding.mBottomBarLayout.setCurrentPosition(1)
        // The max progress is the tab count, 3, and the current progress is centerIndex + 1, which
        // is 2.
        binding.raisedLayout.setWidthMaxProgress(mFragmentList.size)
        binding.raisedLayout.setCurrentProgress(centerIndex + 1)
        binding.mBottomBarLayout.setOnItemSelectedListener { bottomBarItem, previousPosition, currentPosition ->
            XLog.d("MainActivity: position: $currentPosition")
            XLog.d("MainActivity: isChangeTabAble: $isChangeTabAble")
            if (isChangeTabAble) {
                changeFragment(currentPosition)
            }
        }
        // Selects position 1 on both the container and the bar, the same state set at start-up.
        binding.rlCenterItem.setOnClickListener { v: View? ->
            changeFragment(1)
            binding.mBottomBarLayout.setCurrentPosition(1)
        }
        val layoutParams = binding.rlCenterItem.layoutParams
        if (layoutParams != null) {
            val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            // Sizes rlCenterItem to 1 / 3 of the constraint width, one tab slot.
            constraintLayoutParams.matchConstraintPercentWidth = (1.0f / mFragmentList.size)
            binding.rlCenterItem.setLayoutParams(constraintLayoutParams)
        }

    }

    private fun updateBottomBarItemTheme() {
        // Items are matched to the icon arrays by index, so the bar must not hold more items than
        // the arrays have entries (three).
        binding.mBottomBarLayout.getItems().forEachIndexed { index, item ->
            val iconSelected = if (mSelectedIconIds[index] != 0)  SkinManager.get().getDrawable(mSelectedIconIds[index]) else null
            val iconNormal = if (mNormalIconIds[index] != 0)  SkinManager.get().getDrawable(mNormalIconIds[index]) else null
            item.setTextNormalColor(SkinManager.get().getColor(R.color.bottom_bar_text_color))
                .setTextSelectedColor(SkinManager.get().getColor(R.color.bottom_bar_text_color_selected))
                .setUnreadTextBg(
                    ColorDrawable(SkinManager.get().getColor(R.color.bottom_bar_msg_tips_bg))
                )
                .setMsgTextBg(
                    ColorDrawable(SkinManager.get().getColor(R.color.bottom_bar_msg_tips_bg))
                )
                .setNotifyPointBgColor(SkinManager.get().getColor(R.color.bottom_bar_msg_tips_bg))
                .setIconNormalDrawable(
                    iconNormal
                ).setIconSelectedDrawable(
                    iconSelected
                )
                .setIconNormalColor(SkinManager.get().getColor(R.color.bottom_bar_text_color))
                .setIconSelectedColor(SkinManager.get().getColor(R.color.bottom_bar_text_color_selected))
                .updateTab()
        }
    }

    private fun createBottomBarItem(position: Int): BottomBarItem {
        val iconSelected = if (mSelectedIconIds[position] != 0)  SkinManager.get().getDrawable(mSelectedIconIds[position]) else null
        val iconNormal = if (mNormalIconIds[position] != 0)  SkinManager.get().getDrawable(mNormalIconIds[position]) else null

        // Sizes and spacing are converted from dp to pixels for the current screen. Colors and
        // drawables are read from SkinManager, which is why updateBottomBarItemTheme can later
        // reapply the same setters.
        return BottomBarItem(mActivity)
            .setTextStyle(Typeface.NORMAL)
            .setTextSize(10)
            .setIconWidth(XDisplayHelper.dp2px(this, 23f))
            .setIconHeight(XDisplayHelper.dp2px(this, 23f))
            .setIconPadding(XDisplayHelper.dp2px(this, 0f))
            .setTextIconSpacing(XDisplayHelper.dp2px(this, 2f))
            .setTextNormalColor(SkinManager.get().getColor(R.color.bottom_bar_text_color))
            .setTextSelectedColor(SkinManager.get().getColor(R.color.bottom_bar_text_color_selected))
            .setUnreadTextBg(
                ColorDrawable(SkinManager.get().getColor(R.color.bottom_bar_msg_tips_bg))
            )
            .setMsgTextBg(ColorDrawable(SkinManager.get().getColor(R.color.bottom_bar_msg_tips_bg)))
            .setNotifyPointBgColor(SkinManager.get().getColor(R.color.bottom_bar_msg_tips_bg))
            .setText(mTitles[position])
            .setIconNormalDrawable(
                iconNormal
            )
            .setIconSelectedDrawable(
                iconSelected
            )
            .setIconNormalColor(SkinManager.get().getColor(R.color.bottom_bar_text_color))
            .setIconSelectedColor(SkinManager.get().getColor(R.color.bottom_bar_text_color_selected))
            .updateTab()
    }

    private fun changeFragment(currentPosition: Int) {
        val fragmentTransaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        // A fragment is added to the container the first time it is shown and is only hidden after
        // that, so it is not added again on later switches.
        if (!mFragmentList[currentPosition].isAdded) {
            fragmentTransaction.add(R.id.container, mFragmentList[currentPosition])
        }
        // Every fragment, the target included, is hidden and then the target is shown. Once
        // committed, only the target is visible.
        mFragmentList.forEach {
            fragmentTransaction.hide(it)
        }
        fragmentTransaction.show(mFragmentList[currentPosition])
        // commitAllowingStateLoss does not throw if state has already been saved, but the change
        // may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        if (isTwoFloorOpen) {
            LiveEventUtils.get(EventConst.close_two_floor).post(EventConst.close_two_floor)
        } else {
            // Sends the whole task to the background instead of finishing this activity.
            moveTaskToBack(true)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here and routed to onBackPressed. Returning true skips the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initData() {

    }
}
