/*
 * Lets the user pick one of eight colour themes from a list and applies the choice through
 * ThemeUtils. initView builds the theme entries in a fixed order, so a clicked position indexes
 * straight into mDatas. The initial check mark comes from the saved skin model when one exists,
 * and currentThemePos keeps the checked position so that tapping the current theme again does
 * nothing. A click applies the theme from assets, moves the check mark and redraws the list.
 */
package com.elremex.main.theme

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.calvilia.common.widget.utils.XStatusBarHelper
import com.gardenia.base.BindingActivity
import com.gardenia.base.utils.ThemeUtils
import com.elremex.main.R
import com.elremex.main.databinding.MainActivityThemeBinding
import com.elremex.main.theme.adapter.ThemeAdapter
import com.elremex.main.theme.bean.ThemeBean

class ThemeActivity : BindingActivity<MainActivityThemeBinding>() {
    /**
     * Backs ThemeAdapter, and its order gives the position values the click listener receives.
     */
    private val mDatas = ArrayList<ThemeBean>()

    private lateinit var mAdapter: ThemeAdapter

    /**
     * Taps on the position stored here, the checked item, are ignored.
     */
    private var currentThemePos: Int = 0

    override fun beforeOnCreate(savedInstanceState: Bundle?) {
        XStatusBarHelper.translucent(this)
    }

    override fun getViewBinder(inflater: LayoutInflater): MainActivityThemeBinding {
        return MainActivityThemeBinding.inflate(LayoutInflater.from(this))
    }

    override fun afterOnCreate() {
        initView()
    }

    fun initView() {
        binding.xtoolBar.setTitle("主题换肤")
        binding.xtoolBar.setOnBackClickListener { finish() }
        // Positions run from 0 for "white" to 7 for "red", in the order added.
        mDatas.add(ThemeBean(
            ContextCompat.getColor(
                mActivity,
                R.color.colorGray
            ), "简约白", "white"
        ))
        mDatas.add(ThemeBean(
            ContextCompat.getColor(
                mActivity,
                R.color.beautiful_dark
            ), "夜间模式", "night"
        ))
        // This is the only entry built with a fourth argument of true, and that value holds only
        // while no saved skin model is found.
        mDatas.add(
            ThemeBean(
                ContextCompat.getColor(
                    mActivity,
                    R.color.beautiful_pink_bilibili
                ), "少女粉", "pink", true
            )
        )
        mDatas.add(ThemeBean(
            ContextCompat.getColor(
                mActivity,
                R.color.beautiful_blue
            ), "胖次蓝", "blue"
        ))
        mDatas.add(ThemeBean(
            ContextCompat.getColor(
                mActivity,
                R.color.beautiful_green
            ), "早苗绿", "green"
        ))
        mDatas.add(
            ThemeBean(
                ContextCompat.getColor(
                    mActivity,
                    R.color.beautiful_deep_purple
                ), "基佬紫", "purple"
            )
        )
        mDatas.add(ThemeBean(
            ContextCompat.getColor(
                mActivity,
                R.color.beautiful_yellow
            ), "咸蛋黄", "yellow"
        ))
        mDatas.add(ThemeBean(
            ContextCompat.getColor(
                mActivity,
                R.color.beautiful_red
            ), "姨妈红", "red"
        ))

        // 设置默认选中主题
        ThemeUtils.getSkinModel()?.let { skinModel ->
            // Exactly the items whose name equals the saved skin's name end up checked.
            mDatas.forEach { it.checked = it.name == skinModel.name }
        }
        // Becomes -1 when no entry is checked, and since no position equals -1 the first tap on
        // any row applies its theme. For example, a saved "blue" skin gives 3.
        currentThemePos = mDatas.indexOfFirst { it.checked }
        mAdapter = ThemeAdapter(mDatas)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                mActivity,
                DividerItemDecoration.VERTICAL
            )
        )

        // Theme changes happen only here, and only for a position other than the checked one.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (currentThemePos == position) return@setOnItemClickListener
            currentThemePos = position
            // The "night" entry is the only one that passes false as the third argument; every
            // other name passes true.
            when (mDatas[position].name) {
                "night" -> ThemeUtils.changeThemeFromAssets(
                    this@ThemeActivity,
                    mDatas[position].name,
                    false
                )
                else -> ThemeUtils.changeThemeFromAssets(
                    this@ThemeActivity,
                    mDatas[position].name,
                    true
                )
            }
            // Clearing every flag first leaves exactly one checked entry. The full redraw is
            // needed because the row that was checked before can be anywhere in the list.
            mDatas.forEach { it.checked = false }
            mDatas[position].checked = true
            mAdapter.notifyDataSetChanged()
        }
    }
}
