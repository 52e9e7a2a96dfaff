/*
 * Shows a paged list of news items and opens a tapped item's title and content in the screen
 * routed as CHROME_ACTIVITY. afterOnCreateView sets up the adapter and the pull-to-refresh and
 * load-more listeners, then starts the first load. Every load goes through loadData, which asks
 * Api.getNewsList for the current page and appends the rows returned to mList, the list the
 * adapter draws from. The page counter and mList are shared by the refresh handler, the load-more
 * handler and the network callbacks.
 */
package com.elremex.main.reco

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvilia.common.utils.utils.ImageLoader
import com.gardenia.base.BindingFragment
import com.gardenia.base.api.Api
import com.gardenia.base.enties.News
import com.gardenia.base.router.RouterPath
import com.gardenia.base.router.RouterUtils
import com.gardenia.base.utils.RecyclerUtils
import com.elremex.main.R
import com.elremex.main.databinding.MainFragmentRecommendBinding

class RecommendFragment : BindingFragment<MainFragmentRecommendBinding>() {

    /**
     * Handed directly to the adapter, so rows added here appear once the adapter is notified.
     */
    private val mList = ArrayList<News>()
    /**
     * Next page to request, starting at 1; only a successful response advances it, so after an
     * error the same page is asked for again.
     */
    private var page = 1
    private val pageSize = 8

    override fun getViewBinder(inflater: LayoutInflater, container: ViewGroup?): MainFragmentRecommendBinding {
        return MainFragmentRecommendBinding.inflate(inflater,container,false)
    }

    override fun beforeOnCreateView(savedInstanceState: Bundle?) {
    }

    override fun afterOnCreateView(rootView: View) {
        binding.recyclerNews.layoutManager = LinearLayoutManager(mActivity)
        // Each row shows a cover image, a title and an introduction, and tapping it opens the
        // detail screen.
        binding.recyclerNews.adapter = object : BaseQuickAdapter<News, BaseViewHolder>(R.layout.item_news_list, mList) {
            override fun convert(holder: BaseViewHolder, item: News) {
                val coverView = holder.getView<ImageView>(R.id.iv_cover)
                val titleView = holder.getView<TextView>(R.id.tv_title)
                val descView = holder.getView<TextView>(R.id.tv_desc)
                // The images field holds comma-separated entries and only the first is used as the
                // cover; when images is null, null is passed to load.
                val imgs = item.images?.split(",")
                ImageLoader.with().load(imgs?.get(0)).into(coverView)
                titleView.text = item.title
                descView.text = item.introduce
                holder.itemView.setOnClickListener {
                    // A null title or content is sent as an empty string.
                    RouterUtils.build(RouterPath.CHROME_ACTIVITY)
                            .initBundleBuilder()
                            .putString("title",item.title ?: "")
                            .putString("content",item.content ?: "")
                            .putInt("contentType",1)
                            .build()
                            .navigation(mActivity)
                }
            }
        }
        RecyclerUtils.closeAnimate(binding.recyclerNews)
        // Resetting the page and clearing the list before loading keeps old rows from staying
        // above page 1's fresh rows.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            mList.clear()
            binding.recyclerNews.adapter?.notifyDataSetChanged()
            loadData()
        }
        // Requests whatever page the last success left in the counter.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        loadData()
    }


    private fun loadData() {
        Api.getNewsList(page, pageSize, object : Api.OnResponseCallback<List<News>>{
            override fun onSuccess(result: List<News>?) {
                // Advances even when result is null, so that page is skipped on the next load.
                page++
                binding.refreshLayout.finishLoadMore()
                // Both indicators are stopped whichever gesture started the load.
                binding.refreshLayout.finishRefresh()
                if (result != null) {
                    mList.addAll(result)
                    // Only the rows just appended are inserted. For example, 8 rows plus 8 new
                    // ones gives start 8 and count 8.
                    binding.recyclerNews.adapter?.notifyItemRangeInserted(mList.size-result.size,result.size)
                }
            }

            // The page and the list stay unchanged, so the next load repeats the same request.
            override fun onError(code: Int, message: String?) {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }
        })
    }

}
