/*
 * Mutable holder for three optional id strings, each defaulting to null.
 */
package com.gardenia.story.user.info.bean

data class UserCollection(
    var userId: String? = null,
    var foodsId: String? = null,
    var newsId: String? = null,
)
