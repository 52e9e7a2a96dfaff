package com.gardenia.base.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

object RecyclerUtils {
    /**
     * Turns off the item change animation, so refreshed items don't flash.
     */
    @JvmStatic
    fun closeAnimate(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
