package com.calvilia.common.utils.expands

import android.content.Context
import com.calvilia.common.utils.utils.ToastUtils

/**
 * Lets any Context show a short toast through ToastUtils.
 */
fun Context.toast(msg: CharSequence) = ToastUtils.toast(this, msg.toString())
