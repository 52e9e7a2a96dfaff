/*
 * Keeps the home screen's banner and recommendation LiveData inside a ViewModel and hands each
 * load to HomeModel, which posts into these same objects. Observe through the getters, then call
 * the matching load method.
 */
package com.elremex.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardenia.base.enties.BabyFoods
import com.gardenia.base.enties.News

class HomeViewModel : ViewModel() {
    private val model: HomeModel = HomeModel()

    private val bannerData = MutableLiveData<List<News>>()
    private val recommendData = MutableLiveData<List<BabyFoods>>()

    /**
     * Observers attach to this LiveData. loadBannerData starts the load, and its result arrives
     * here.
     */
    fun getBannerData(): MutableLiveData<List<News>> {
        return bannerData
    }

    /**
     * The mutable object itself is returned, so observers share the instance the model posts into.
     */
    fun getRecommendData(): MutableLiveData<List<BabyFoods>> {
        return recommendData
    }

    fun loadBannerData() {
        model.getBannerData(bannerData)
    }

    /**
     * Nothing guards repeated calls; each one starts a separate request that posts into
     * recommendData.
     */
    fun loadRecommendData() {
        model.getRecommendData(recommendData)
    }
}
