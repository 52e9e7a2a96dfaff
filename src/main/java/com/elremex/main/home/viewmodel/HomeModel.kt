/*
 * Fetches banner news and recommended foods through Api and posts each result into the
 * MutableLiveData it is given; postValue lets the callbacks run off the main thread.
 */
package com.elremex.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gardenia.base.api.Api
import com.gardenia.base.enties.BabyFoods
import com.gardenia.base.enties.News
import kotlin.random.Random

internal class HomeModel {
    fun getBannerData(bannerData: MutableLiveData<List<News>>) {
        // Random(1) is seeded with 1 on every call, so the first argument is the same on each
        // load.
        Api.getNewsList(Random(1).nextInt(20), 3, object : Api.OnResponseCallback<List<News>?>{
            override fun onSuccess(result: List<News>?) {
                bannerData.postValue(result)
            }

            // On error null is posted, which hides the banner.
            override fun onError(code: Int, message: String?) {
                bannerData.postValue(null)
            }
        })
    }

    fun getRecommendData(recommendData: MutableLiveData<List<BabyFoods>>) {
        Api.getFoodsRecommend(5, object : Api.OnResponseCallback<List<BabyFoods>?>{
            override fun onSuccess(result: List<BabyFoods>?) {
                recommendData.postValue(result)
            }

            // Errors post nothing, so recommendData keeps its previous value.
            override fun onError(code: Int, message: String?) {
            }
        })
    }
}
