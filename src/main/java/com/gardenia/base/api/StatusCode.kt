/*
 * Shared numeric result codes for API responses. 0 means success, and -1 and -2 mean unknown
 * errors and failed requests. The 100-range and 800-range codes mark user-account conditions such
 * as expired tokens, bans, mutes and blacklisting.
 */
package com.gardenia.base.api

interface StatusCode {

    companion object {
        /**
         * 成功
         */
        const val SUCCESS = 0

        /**
         * 请求失败
         */
        const val FAILED = -2

        /**
         * 未知错误
         */
        const val UNKNOWN = -1

        const val ERROR = 1

        /**
         * 用户已经存在
         */
        const val USER_ALREADY_EXIST = 100

        /**
         * 用户不存在
         */
        const val USER_NOT_EXIST = 101

        /**
         * token 过期
         */
        const val TOKEN_EXPIRED = 102

        /**
         * 用户被封号
         */
        const val USR_BANNED = 804

        /**
         * 用户被禁言
         */
        const val USR_MUTE = 805

        /**
         * 用户在黑名单中
         */
        const val USE_BLACK = 806

    }
}
