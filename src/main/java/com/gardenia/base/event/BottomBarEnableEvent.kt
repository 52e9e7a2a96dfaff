package com.gardenia.base.event

/**
 * 底部导航界面是否可用
 */
data class BottomBarEnableEvent(
        var enable:Boolean = true
)
