/*
 * Describes one function-grid cell; every field is optional, and null icon, text and tag mean an
 * empty cell.
 */
package com.elremex.main.home.bean

import android.graphics.drawable.Drawable
import java.io.Serializable

data class FunctionBean(
    var iconResId: Int? = null,
    var text: String? = null,
    var tag: String? = null,
    var background: Drawable? = null,
    var iconColor: Int? = null,
    var textColor: Int? = null
) : Serializable
