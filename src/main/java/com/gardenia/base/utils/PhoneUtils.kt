/*
 * Masks a phone number for display, keeping only a few of its digits.
 */
package com.gardenia.base.utils

import android.text.TextUtils

object PhoneUtils {


    /**
     * 模糊手机号码
     * @param phone 手机号
     * @return 模糊后的手机号 例如 158***1234
     */
    fun blurPhone(phone: String?): String {
        if (TextUtils.isEmpty(phone)) return ""
        // A number shorter than 8 keeps only its first character, so "12345" gives "1***". A
        // longer one keeps its first 3 and last 4 characters, so "12345678901" gives "123***8901".
        return if (phone!!.length < 8) {
            phone[0].toString() + "***"
        } else {
            val start = phone.substring(0, 3)
            val end = phone.substring(phone.length - 4)
            "$start***$end"
        }
    }
}
