package com.gardenia.base.event

/**
 * 主页切换
 */
data class BottomTabChangeEvent(
        var index:Int//切换的底下编号
)
