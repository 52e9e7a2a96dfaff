/*
 * Serializable food entry with a month field that defaults to 5, and a toString that renders the
 * whole object as JSON through GsonUtils.
 */
package com.gardenia.base.enties

import com.calvilia.xhttp.gson.GsonUtils
import java.io.Serializable

data class BabyFoods(
    var title: String? = null,
    var coverImage: String? = null,
    var introduce: String? = null,
    var month: Int? = 5,
    var content: String? = null,
    var link: String? = null,
) : Serializable {
    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
