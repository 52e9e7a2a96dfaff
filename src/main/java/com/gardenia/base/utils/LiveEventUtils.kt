/*
 * Returns typed or untyped LiveEventBus channels. The class-only overload keys the channel by the
 * class's full name, so get(User::class.java) and get(User::class.java.name, User::class.java)
 * return the same channel.
 */
package com.gardenia.base.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object LiveEventUtils {

    const val SCORE_UPDATE = "_score_update"

    @JvmStatic
    fun <T> get(eventEntity: Class<T>): Observable<T> {
        return get(eventEntity.name, eventEntity)
    }

    @JvmStatic
    fun <T> get(tag: String, eventEntity: Class<T>): Observable<T> {
        return LiveEventBus.get(tag, eventEntity)
    }


    @JvmStatic
    fun get(tag: String): Observable<Any> {
        return LiveEventBus.get(tag)
    }

}
