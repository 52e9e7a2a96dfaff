/*
 * Shows a month's baby food recipes as a list and opens a recipe's content when its row is tapped.
 * beforeOnCreate takes the month from the launching intent. afterOnCreate then uses it for the
 * toolbar title, binds an adapter over mData and calls loadData. loadData asks Api.getFoodsList
 * for that month and appends the reply to mData, then tells the adapter to redraw.
 */
package com.elremex.main

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvilia.common.utils.utils.ImageLoader
import com.calvilia.common.utils.utils.ToastUtils
import com.calvilia.common.widget.utils.XStatusBarHelper
import com.gardenia.base.BindingActivity
import com.gardenia.base.api.Api
import com.gardenia.base.enties.BabyFoods
import com.gardenia.base.router.RouterPath
import com.gardenia.base.router.RouterUtils
import com.gardenia.base.utils.RefreshUtils
import com.elremex.main.databinding.MainActivityFoodsListBinding

class FoodsListActivity : BindingActivity<MainActivityFoodsListBinding>() {

    private val mData = mutableListOf<BabyFoods>()
    /**
     * Falls back to 5 when the intent has no "month" extra. It must be set before afterOnCreate,
     * because both the title and the request read it.
     */
    private var month = 5

    override fun getViewBinder(inflater: LayoutInflater): MainActivityFoodsListBinding {
        return MainActivityFoodsListBinding.inflate(inflater)
    }

    override fun beforeOnCreate(savedInstanceState: Bundle?) {
        month = intent.getIntExtra("month", month)
    }

    override fun initStatusBar() {
        XStatusBarHelper.translucent(this)
        XStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun afterOnCreate() {
        RefreshUtils.bounce(binding.smartRefresh)
        binding.toolBarLayout.title = "${month}月份食谱"
        // 配置recyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is built over mData. loadData only adds to mData and then notifies this
        // adapter, so the two must keep pointing at the same list.
        binding.recyclerView.adapter = object : BaseQuickAdapter<BabyFoods, BaseViewHolder>(
            R.layout.item_home_recommend,
            mData
        ) {
            override fun convert(holder: BaseViewHolder, item: BabyFoods) {
                val ivCover = holder.getView<ImageView>(R.id.iv_cover)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvDesc = holder.getView<TextView>(R.id.tv_desc)
                ImageLoader.with().load(item.coverImage).into(ivCover)
                tvTitle.text = item.title
                tvDesc.text = item.introduce
                // Tapping a row routes to RouterPath.CHROME_ACTIVITY with the recipe's title and
                // content. Null fields are sent as empty strings, and contentType is always 1.
                holder.itemView.setOnClickListener {
                    RouterUtils.build(RouterPath.CHROME_ACTIVITY)
                        .initBundleBuilder()
                        .putString("title", item.title ?: "")
                        .putString("content", item.content ?: "")
                        .putInt("contentType", 1)
                        .build().navigation(mActivity)
                }
            }
        }

        // 配置数据
        loadData()
    }

    private fun loadData() {
        Api.getFoodsList(month, object : Api.OnResponseCallback<List<BabyFoods>> {
            override fun onSuccess(result: List<BabyFoods>?) {
                // A null or empty reply leaves the list as it was. A non-empty one is appended
                // rather than replacing the list, so a second call would add the same recipes
                // again.
                result?.let {
                    if (it.isNotEmpty()) {
                        mData.addAll(it)
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                // Errors only show the message as a toast and leave the list unchanged.
                ToastUtils.toast(this@FoodsListActivity, message)
            }
        })
    }
}
