package com.gardenia.base.router

import android.os.Bundle

/**
 * The extras of a navigation; build() goes back to its RouterBuilder.
 */
class BundleBuilder(private val routerBuilder: RouterBuilder) {
    private val bundle = Bundle()

    fun putString(key: String, value: String): BundleBuilder {
        bundle.putString(key, value)
        return this
    }

    fun putInt(key: String, value: Int): BundleBuilder {
        bundle.putInt(key, value)
        return this
    }

    fun build(): RouterBuilder = routerBuilder

    fun getBundle(): Bundle = bundle
}
