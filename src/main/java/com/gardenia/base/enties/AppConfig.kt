/*
 * Immutable app-configuration record. Every field except showAD is nullable and defaults to null,
 * while showAD defaults to false.
 */
package com.gardenia.base.enties

data class AppConfig(
    val adParams: String? = null,
    val activities: String? = null,
    val version: String? = null,
    val packageName: String? = null,
    val channel: String? = null,
    val forceUpdate: Boolean? = null,
    val tabs: String? = null,
    val showAD: Boolean = false
)
