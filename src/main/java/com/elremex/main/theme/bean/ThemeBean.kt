/*
 * Holds one theme option's color, labels and selection flag, and is Serializable.
 */
package com.elremex.main.theme.bean

import java.io.Serializable

data class ThemeBean(
    var color: Int = 0,
    var title: String = "",
    var name: String = "",
    var checked: Boolean = false
) : Serializable
