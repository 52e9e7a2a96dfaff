/*
 * Collects a route path with optional intent flags, action and transition animations through
 * chained setters that each return this, then hands them all to ARouter in navigation, where unset
 * values fall back to defaults. initBundleBuilder must be called before navigation, because
 * navigation always reads the lateinit bundleBuilder.
 */
package com.gardenia.base.router

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

class RouterBuilder(private val path: String) {
    private var flags: Int? = null
    private var action: String? = null
    private var enterAnim: Int? = null
    private var exitAnim: Int? = null

    fun withFlags(flags: Int): RouterBuilder {
        this.flags = flags
        return this
    }

    fun withAction(action: String?): RouterBuilder {
        this.action = action
        return this
    }

    fun withAnimation(enterAnim: Int, exitAnim: Int): RouterBuilder {
        this.enterAnim = enterAnim
        this.exitAnim = exitAnim
        return this
    }

    /**
     * Each initBundleBuilder call replaces it with a new BundleBuilder. Calling navigation before
     * any initBundleBuilder call throws UninitializedPropertyAccessException.
     */
    private lateinit var bundleBuilder: BundleBuilder

    fun initBundleBuilder(): BundleBuilder {
        this.bundleBuilder = BundleBuilder(this)
        return this.bundleBuilder
    }


    /**
     * Unset flags are passed as 0 (no intent flags) and unset animations as -1 (none), and a null
     * context navigates without one.
     */
    @JvmOverloads
    fun navigation(context: Context? = null): Any? =
        ARouter.getInstance().build(path)
            .with(bundleBuilder.getBundle())
            .withFlags(flags ?: 0)
            .withAction(action)
            .withTransition(enterAnim ?: -1, exitAnim ?: -1)
            .let { if (context != null) it.navigation(context) else it.navigation() }
}
