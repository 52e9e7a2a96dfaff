/*
 * Builds the home screen: an auto-looping banner of News, a four-column grid of baby ages in
 * months, and a list of recommended BabyFoods. Each item opens another screen through the router.
 * afterOnCreateView fixes the order of setup. The banner is created first so the observers can
 * reach mBannerViewPager. The observers are attached before initData asks HomeViewModel to load,
 * so the results land in mBannerList and mRecommendList. The adapters hold those same list objects
 * and are told to redraw after items are added.
 */
package com.elremex.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvilia.common.utils.utils.ImageLoader
import com.calvilia.common.widget.utils.XDisplayHelper
import com.calvilia.skin.xskinloader.SkinManager
import com.gardenia.base.BindingFragment
import com.gardenia.base.enties.BabyFoods
import com.gardenia.base.enties.News
import com.gardenia.base.router.RouterPath
import com.gardenia.base.router.RouterUtils
import com.gardenia.base.utils.RecyclerUtils
import com.gardenia.base.utils.RefreshUtils
import com.elremex.main.R
import com.elremex.main.databinding.MainFragmentHomeBinding
import com.elremex.main.home.viewmodel.HomeViewModel
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter

@Route(path = "/main/HomeFragment")
class HomeFragment : BindingFragment<MainFragmentHomeBinding>() {

    override fun getViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainFragmentHomeBinding {
        return MainFragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun beforeOnCreateView(savedInstanceState: Bundle?) {}

    override fun afterOnCreateView(rootView: View) {
        RefreshUtils.bounce(binding.smartRefresh)
        initBanner()
        initRecommendList()
        initListener()
        // Loading comes last, after every view and observer it feeds is in place.
        initData()
    }

    private fun initRecommendList() {
        // Four columns over the eight entries of monthList give two rows.
        binding.recyclerMonth.layoutManager = GridLayoutManager(mActivity, 4, LinearLayoutManager.VERTICAL, false)
        binding.recyclerMonth.adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_home_month, monthList) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                // For example, item 5 shows "5个月", and tapping it opens the foods list with month
                // = 5.
                holder.getView<TextView>(R.id.tv_month).text = "${item}个月"
                holder.itemView.setOnClickListener {
                    RouterUtils.build(RouterPath.MAIN_FOODS_LIST)
                        .initBundleBuilder()
                        .putInt("month", item)
                        .build()
                        .navigation(mActivity)
                }
            }
        }
        binding.recyclerRecommend.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        RecyclerUtils.closeAnimate(binding.recyclerMonth)
        RecyclerUtils.closeAnimate(binding.recyclerRecommend)
        // The adapter keeps a reference to mRecommendList, so the recommend observer only has to
        // add items and call notifyDataSetChanged.
        binding.recyclerRecommend.adapter = object : BaseQuickAdapter<BabyFoods, BaseViewHolder>(R.layout.item_home_recommend, mRecommendList) {
            override fun convert(holder: BaseViewHolder, item: BabyFoods) {
                val ivCover = holder.getView<ImageView>(R.id.iv_cover)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvDesc = holder.getView<TextView>(R.id.tv_desc)
                ImageLoader.with().load(item.coverImage).into(ivCover)
                tvTitle.text = item.title
                tvDesc.text = item.introduce
                holder.itemView.setOnClickListener {
                    // A null title or content is sent as an empty string, and contentType is
                    // always 1 from this screen.
                    RouterUtils.build(RouterPath.CHROME_ACTIVITY).initBundleBuilder()
                        .putString("title", item.title ?: "")
                        .putString("content", item.content ?: "")
                        .putInt("contentType", 1)
                        .build()
                        .navigation(mActivity)
                }
            }
        }
    }


    /**
     * Each HomeFragment instance creates its own HomeViewModel here.
     */
    private val viewModel : HomeViewModel = HomeViewModel()
    /**
     * Banner items are appended by the observer and looked up by position on click, so this list
     * has to match what the banner was last given.
     */
    var mBannerList : MutableList<News> = mutableListOf()
    var mRecommendList : MutableList<BabyFoods> = mutableListOf()
    /**
     * The month grid covers ages 5 through 12.
     */
    private val monthList = mutableListOf(5, 6, 7, 8, 9, 10, 11, 12)

    /**
     * Stays null until initBanner runs, which is why the observer reaches it through ?.
     */
    private var mBannerViewPager: BannerViewPager<News>? = null

    private fun initListener() {
        // A null or empty result hides the banner. A non-empty result shows it and appends to
        // mBannerList, so the list holds every batch emitted, not just the latest.
        viewModel.getBannerData().observe(this@HomeFragment) {
            if (it == null) {
                mBannerViewPager?.visibility = View.GONE
            }
            if (it != null) {
                if (it.isEmpty()) {
                    mBannerViewPager?.visibility = View.GONE
                } else {
                    mBannerViewPager?.visibility = View.VISIBLE
                    mBannerList.addAll(it)
                    mBannerViewPager?.refreshData(mBannerList)
                }
            }
        }
        // A null or empty result is ignored, and the items already shown stay in place.
        viewModel.getRecommendData().observe(this@HomeFragment) {
            if (!it.isNullOrEmpty()) {
                mRecommendList.addAll(it)
                binding.recyclerRecommend.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initBanner() {
        // The binding exposes the view without its generic type, so the cast to
        // BannerViewPager<News> cannot be checked at runtime.
        @Suppress("UNCHECKED_CAST")
        mBannerViewPager = binding.bannerViewPager as BannerViewPager<News>
        mBannerViewPager?.run {
            setCanLoop(true)
            setRevealWidth(XDisplayHelper.dp2px(mActivity, 25f))
            setOffScreenPageLimit(XDisplayHelper.dp2px(mActivity, 44f))
            setPageStyle(8)
            setAdapter(object : BaseBannerAdapter<News>() {
                override fun bindData(holder: com.zhpan.bannerview.BaseViewHolder<News>, data: News?, position: Int, pageSize: Int) {
                    if (data == null) return
                    val ivImg = holder.findViewById<ImageView>(R.id.iv_img)
                    // Only the first of a comma-separated list is shown, so "a.jpg,b.jpg" loads
                    // "a.jpg". Null images give a null URL, which falls back to the placeholder
                    // drawable.
                    val imgUrl = data.images?.split(",")?.get(0)
                    ImageLoader.with()
                        .load(imgUrl)
                        .placeholder(R.drawable.icon_placeholder_rectangle)
                        .error(R.drawable.icon_placeholder_rectangle)
                        .into(ivImg)
                    ivImg.setOnClickListener {
                        // The item is read from mBannerList at click time, using the position
                        // passed to bindData.
                        val item = mBannerList[position]
                        RouterUtils.build(RouterPath.CHROME_ACTIVITY).initBundleBuilder()
                            .putString("title", item.title ?: "")
                            .putString("content", item.content ?: "")
                            .putInt("contentType", 1)
                            .build()
                            .navigation(mActivity)
                    }
                }
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.main_home_banner_item
                }
            })
            // Pages slide over 300 ms and advance automatically every 3000 ms.
            setScrollDuration(300)
            setIndicatorSliderColor(
                SkinManager.get().getColor(R.color.sub_text_color),
                SkinManager.get().getColor(R.color.tab_selected_color)
            )
            setIndicatorHeight(XDisplayHelper.dp2px(mActivity, 3f))
            setInterval(3000)
            setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            // Ties the banner to this fragment's lifecycle so its automatic paging follows the
            // fragment.
            setLifecycleRegistry(lifecycle)
            // create() is called last so that every setting above is applied when the banner is
            // built.
            create()
        }
    }

    private fun initData() {
        // Both loads report back only through the observers set up in initListener.
        viewModel.loadBannerData()
        viewModel.loadRecommendData()
    }
}
