/*
 * Keeps the login user and the policy-consent flag in CacheHelper storage, behind one lazily
 * created instance. That instance also holds an in-memory copy of the user. saveUser and logout
 * change both the copy and the storage. logout also posts an empty User on the channel keyed by
 * the User class.
 */
package com.gardenia.base.utils

import com.calvilia.common.utils.cache.CacheHelper
import com.gardenia.base.enties.User

class AppCacheUtils {

    companion object {
        private val instance: AppCacheUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppCacheUtils()
        }

        @JvmStatic
        fun get(): AppCacheUtils {
            return instance
        }
    }

    fun isAgreePolicy(): Boolean {
        return CacheHelper.get().getBool("agree_policy", false)
    }

    fun agreePolicy() {
        CacheHelper.get().setBool("agree_policy", true)
    }

    private var mUser: User? = null
    val user: User?
        get() {
            // After the first non-null load, reads skip CacheHelper until saveUser replaces or
            // logout clears the in-memory copy.
            if (mUser != null) return mUser
            mUser = CacheHelper.get().getParcelable("user_info", User::class.java, null)
            return mUser
        }

    fun saveUser(user: User) {
        mUser = user
        CacheHelper.get().setParcelable("user_info", user)
    }

    /**
     * Counts as logged in whenever the user getter finds a user. The first call can therefore
     * trigger the load from storage.
     */
    val isLogin get() = user != null

    fun logout() {
        mUser = null
        CacheHelper.get().remove("user_info")
        LiveEventUtils.get(User::class.java).post(User())
    }
}
