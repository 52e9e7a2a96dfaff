/*
 * Turns HTML into plain text through a fixed series of regex replacements. These remove w
 * elements, script and style blocks with their contents, every remaining tag, and whitespace. One
 * variant strips all whitespace. The other keeps paragraph breaks by turning closing p and div
 * tags into newlines and opening ones into a full-width indent.
 */
package com.gardenia.base.utils

import java.util.regex.Matcher
import java.util.regex.Pattern

object HtmlUtils {

    // 定义script的正则表达式
    private const val regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"

    //定义style的正则表达式
    private const val regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"

    //定义w标签的正则表达式
    private const val regEx_w = "<w[^>]*?>[\\s\\S]*?<\\/w[^>]*?>"

    // 定义HTML标签的正则表达式
    private const val regEx_html = "<[^>]+>"

    // 定义空格回车换行符
    private const val regEx_space = "\\s*|\t|\r|\n"

    /**
     * 去除所有HTML标签
     */
    fun delHTMLTag(htmlStr: String): String {
        var text = htmlStr
        // 去除w字符
        var p_w: Pattern = Pattern.compile(regEx_w, Pattern.CASE_INSENSITIVE)
        var m_w: Matcher = p_w.matcher(text)
        text = m_w.replaceAll("")

        // 过滤script标签
        var p_script: Pattern = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE)
        var m_script: Matcher = p_script.matcher(text)
        text = m_script.replaceAll("") //过滤script标签

        // 过滤style标签
        var p_style: Pattern = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE)
        var m_style: Matcher = p_style.matcher(text)
        text = m_style.replaceAll("") //过滤style标签

        // 过滤html标签
        var p_html: Pattern = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
        var m_html: Matcher = p_html.matcher(text)
        text = m_html.replaceAll("") //过滤html标签

        // 过滤空格回车标签
        var p_space: Pattern = Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE)
        // Because \s* also matches empty spans, every run of whitespace is deleted, including the
        // spaces between words. For example, "a b\nc" becomes "abc".
        var m_space: Matcher = p_space.matcher(text)
        text = m_space.replaceAll("") //过滤空格回车标签
        return text.replace(" ".toRegex(), "").trim { it <= ' ' }
    }

    /**
     * 去除所有HTML标签(保留换行)
     */
    fun delHTMLTagForIndent(htmlStr: String): String {
        var text = htmlStr

        // 过滤空格回车标签
        var p_space: Pattern = Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE)
        // Whitespace is stripped before the p and div tags become newlines. So the only line
        // breaks left in the output are those made from the tags.
        var m_space: Matcher = p_space.matcher(text)
        text = m_space.replaceAll("") //过滤空格回车标签

        // 过滤script标签
        var p_script: Pattern = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE)
        var m_script: Matcher = p_script.matcher(text)
        text = m_script.replaceAll("") //过滤script标签

        // 过滤style标签
        var p_style: Pattern = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE)
        var m_style: Matcher = p_style.matcher(text)
        text = m_style.replaceAll("") //过滤style标签
        // Only the exact lowercase tags <p>, </p>, <div> and </div> match here. A tag with
        // attributes, such as <p class="x">, gets no indent and is removed later by the general
        // tag pattern.
        text = text.replace("</p>".toRegex(), "\n")
        text = text.replace("</div>".toRegex(), "\n")
        text = text.replace("<p>".toRegex(), "　　")
        text = text.replace("<div>".toRegex(), "　　")

        // 去除w字符
        var p_w: Pattern = Pattern.compile(regEx_w, Pattern.CASE_INSENSITIVE)
        var m_w: Matcher = p_w.matcher(text)
        text = m_w.replaceAll("")

        // 过滤html标签
        var p_html: Pattern = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
        var m_html: Matcher = p_html.matcher(text)
        text = m_html.replaceAll("") //过滤html标签

        // Trimming drops the trailing newline left by a final </p>. The full-width indent
        // characters lie above ' ' and stay, so "<p>Hi</p>" yields the indent followed by "Hi".
        return text.trim { it <= ' ' }
    }

}
