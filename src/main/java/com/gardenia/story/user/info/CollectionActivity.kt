/*
 * Shows the user's collections as a vertical list inside a refresh layout. mData is handed to the
 * adapter as its data. Pull-to-refresh sets page back to 0 and clears mData before calling
 * loadData. Load-more increments page before calling loadData. loadData is also called once when
 * creation finishes.
 */
package com.gardenia.story.user.info

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvilia.common.widget.utils.XStatusBarHelper
import com.gardenia.base.BindingActivity
import com.gardenia.story.user.R
import com.gardenia.story.user.databinding.UserActivityCollectionBinding
import com.gardenia.story.user.info.bean.UserCollection

class CollectionActivity : BindingActivity<UserActivityCollectionBinding>() {

    override fun getViewBinder(inflater: LayoutInflater): UserActivityCollectionBinding {
        return UserActivityCollectionBinding.inflate(inflater)
    }

    /**
     * Zero-based page index: it starts at 0, so three load-mores in a row ask for pages 1, 2 and
     * 3.
     */
    private var page = 0
    private val pageSize = 10
    private val mData = ArrayList<UserCollection>()
    /**
     * Each row is inflated from user_item_history_layout, and the rows are bound from mData.
     */
    private val mAdapter = object : BaseQuickAdapter<UserCollection, BaseViewHolder>(R.layout.user_item_history_layout, mData) {
        override fun convert(holder: BaseViewHolder, item: UserCollection) {
        }
    }

    override fun beforeOnCreate(savedInstanceState: Bundle?) {
        XStatusBarHelper.translucent(this)
    }

    override fun initStatusBar() {
        XStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun afterOnCreate() {
        binding.toolBarLayout.setOnBackClickListener { finish() }
        binding.recyclerView.adapter = mAdapter
        // Setting the item animator to null turns off the default add, remove and change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        mAdapter.setOnItemClickListener { _, _, _ ->
        }
        binding.refreshLayout.setOnRefreshListener {
            // The page is reset and the list emptied before loading, so the refreshed results
            // start again from page 0 and are not appended to the old rows.
            page = 0
            mData.clear()
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }
        loadData()
    }

    private fun loadData() {

    }
}
