package com.gardenia.story.user.utils

import java.util.Calendar

object TimeUtils {
    /**
     * The part of the day for a greeting: 早上 before 9, 上午 before 11, 中午 before 13,
     * 下午 before 18, then 晚上 (and before 5).
     */
    @JvmStatic
    @JvmOverloads
    fun getTimeDescription(hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)): String = when (hour) {
        in 5..8 -> "早上"
        in 9..10 -> "上午"
        in 11..12 -> "中午"
        in 13..17 -> "下午"
        else -> "晚上"
    }
}
