package com.gardenia.base.utils

import java.util.regex.Pattern

object RegexUtils {
    private val URL = Pattern.compile(
        "((https?|ftp)://)?(([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}|\\d{1,3}(\\.\\d{1,3}){3})(:\\d+)?(/[^\\s\"'<>]*)?"
    )
    private val HTML = Pattern.compile("<\\s*([a-zA-Z][a-zA-Z0-9]*)(\\s[^>]*)?>", Pattern.DOTALL)

    /**
     * True when the whole text is a web address, with or without its http(s) scheme, e.g.
     * "www.x.com/a"; a file:// address is not one.
     */
    @JvmStatic
    fun isUrl(text: String?): Boolean = text != null && URL.matcher(text.trim()).matches()

    /**
     * The first web address in the text, or "" when there is none.
     */
    @JvmStatic
    fun findUrl(text: String?): String {
        if (text == null) return ""
        val m = URL.matcher(text)
        return if (m.find()) m.group() else ""
    }

    /**
     * True when the text holds an HTML tag.
     */
    @JvmStatic
    fun isHtmlText(text: String?): Boolean = text != null && HTML.matcher(text).find()
}
