package com.gardenia.base.utils

import com.scwang.smart.refresh.layout.SmartRefreshLayout

object RefreshUtils {
    /**
     * 设置刷新头部回弹效果: the layout only bounces when pulled past its ends; it neither refreshes
     * nor loads more.
     */
    @JvmStatic
    fun bounce(layout: SmartRefreshLayout) {
        layout.setEnablePureScrollMode(true)
        layout.setEnableOverScrollDrag(true)
        layout.setEnableOverScrollBounce(true)
    }
}
