/*
 * Callback that receives the confirmed nickname; because it is a fun interface, a lambda can be
 * passed.
 */
package com.gardenia.story.user.info

fun interface OnConfirmListener {
    fun onCallback(nickName: String)
}
