/*
 * Base fragment that inflates its view through a view binding only once and hands back the same
 * root view on later onCreateView calls. On the first pass it records the host activity, runs
 * beforeOnCreateView and builds the binding. On later passes it only detaches the cached root from
 * its old parent, so the root can be attached again.
 */
package com.gardenia.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calvilia.common.base.BaseActivity
import com.calvilia.common.base.BaseFragment

abstract class BindingFragment<ViewBinder : ViewBinding> : BaseFragment() {
    override fun getLayoutId(): Int {
        return 0
    }

    lateinit var binding: ViewBinder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.inflater = inflater
        this.container = container
        if (mRootView == null) {
            this.mActivity = activity
            if (this.mActivity != null && this.mActivity is BaseActivity) {
                this.mBaseActivity = mActivity as BaseActivity
            }
            beforeOnCreateView(savedInstanceState)
            // The binding is assigned only on the first pass, so it keeps pointing at the same
            // views that the cached root holds.
            binding = getViewBinder(inflater, container)
            mRootView = binding.root
        } else {
            // Detach the cached root view from its previous parent before reuse
            val parent: ViewGroup? = mRootView?.parent as ViewGroup?
            parent?.removeView(mRootView)
        }
        return mRootView
    }

    abstract fun getViewBinder(inflater: LayoutInflater,container: ViewGroup?): ViewBinder
}
