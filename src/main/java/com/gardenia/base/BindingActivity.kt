/*
 * Base activity that builds its screen from a view binding instead of a layout id: onCreate
 * inflates the binding, sets its root as the content view, and then runs initStatusBar before
 * afterOnCreate.
 */
package com.gardenia.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.calvilia.common.base.BaseActivity

abstract class BindingActivity<ViewBinder : ViewBinding> : BaseActivity() {
    override fun getLayoutId(): Int {
        return 0
    }

    lateinit var binding: ViewBinder

    override fun onCreate() {
        val inflater = LayoutInflater.from(this)
        binding = getViewBinder(inflater)
        setContentView(binding.root)
        initStatusBar()
        afterOnCreate()
    }


    abstract fun getViewBinder(inflater: LayoutInflater): ViewBinder
    open fun initStatusBar() {}
    abstract fun afterOnCreate()
}
