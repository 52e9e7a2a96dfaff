/*
 * Strikes through a TextView's text, OR-ing the flag in so other paint flags stay.
 */
package com.gardenia.base.utils

import android.graphics.Paint
import android.widget.TextView

object TextViewUtils {
    /**
     * 添加中划线
     */
    fun setTextViewDeleteLine(view: TextView) {
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

}
