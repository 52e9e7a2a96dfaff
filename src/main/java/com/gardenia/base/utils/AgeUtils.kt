/*
 * Opens a date picker set to today and hands the chosen day, as a Date at local midnight, to the
 * caller's listener.
 */
package com.gardenia.base.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar
import java.util.Date

object AgeUtils {

    fun interface OnDateSelectListener {
        fun onDateSelect(date: Date, v: View?)
    }

    /**
     * Lets the user pick a date (today at first) and passes it on.
     */
    @JvmStatic
    fun showDatePicker(activity: Activity, listener: OnDateSelectListener) {
        val now = Calendar.getInstance()
        val dialog = DatePickerDialog(activity, { view, year, month, day ->
            val picked = Calendar.getInstance()
            // clear() wipes the time fields first, so the Date holds 00:00 of the picked day
            // instead of the current hour.
            picked.clear()
            picked.set(year, month, day)
            listener.onDateSelect(picked.time, view)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        dialog.show()
    }
}
