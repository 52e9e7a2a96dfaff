package com.gardenia.base.event

/**
 * 内容区域滑动的百分比
 */
data class BottomBarLayoutEvent(
        var percent:Float = 0.0f,
        var isShowAnim:Boolean = false
)
