package com.gardenia.base.utils

object BrowserConst {
    /**
     * The browser's text zoom steps in percent, smallest first; 100 is the WebView's default.
     */
    @JvmField
    val FONT_SIZE_ARRAY = intArrayOf(75, 90, 100, 115, 130)
}
