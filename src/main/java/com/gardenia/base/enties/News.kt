package com.gardenia.base.enties

import com.calvilia.xhttp.gson.GsonUtils
import java.io.Serializable

/**
 * A news item; images holds comma-separated URLs, the first being the cover.
 */
data class News(
    var title: String? = null,
    var introduce: String? = null,
    var content: String? = null,
    var images: String? = null,
) : Serializable {
    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
