/*
 * Vibrates the device for a set time or a waveform, picking the pre-API-26 call or a
 * VibrationEffect by SDK level, and cancels vibration. Every method goes through getVibrator,
 * which fetches the system Vibrator only while the shared vibrator field is null and then reuses
 * it.
 */
package com.gardenia.base.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * 描述：震动工具
 *
 */
object VibrateUtils {
    private var vibrator: Vibrator? = null

    /**
     * 震动milliseconds毫秒
     */
    fun vibrate(context: Context, milliseconds: Long) {
        // Returns without vibrating when the device has no vibrator.
        if (!hasVibrator(context)) return
        // Below API 26 the duration overload is used; from API 26 the same duration becomes a
        // one-shot effect at default amplitude.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            vibrator = getVibrator(context)
            vibrator?.vibrate(milliseconds)
        } else {
            vibrator = getVibrator(context)
            vibrator?.vibrate(
                VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
    }

    /**
     * 重复震动
     *
     * @param timings 重复震动的时间数组
     */
    fun vibrateWave(context: Context, timings: LongArray, repeat: Int) {
        if (!hasVibrator(context)) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            vibrator = getVibrator(context)
            // repeat is the index in timings where the pattern restarts, or -1 to play it once.
            vibrator?.vibrate(timings, repeat)
        } else {
            vibrator = getVibrator(context)
            vibrator?.vibrate(VibrationEffect.createWaveform(timings, repeat))
        }
    }

    /**
     * 是否有震动功能
     */
    fun hasVibrator(context: Context): Boolean {
        vibrator = getVibrator(context)
        return if (vibrator == null) false else vibrator!!.hasVibrator()
    }

    /**
     * 关闭震动
     */
    fun cancel(context: Context) {
        vibrator = getVibrator(context)
        vibrator?.cancel()
    }

    private fun getVibrator(context: Context): Vibrator? {
        if (vibrator == null) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        return vibrator
    }
}
