/*
 * Lazy-loading fragment that builds its binding inside onCreateViewLazy rather than in
 * onCreateView, using the inflater and container fields it gets from LazyFragment. The first call
 * records the host activity, runs beforeOnCreateView and inflates the binding. Later calls reuse
 * the cached root after detaching it from its old parent. Every call ends by passing the root to
 * setContentView and then to afterOnCreateView.
 */
package com.gardenia.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.calvilia.common.base.BaseActivity
import com.calvilia.common.base.lazy.LazyFragment

abstract class BindingLazyFragment<ViewBinder : ViewBinding> : LazyFragment() {
    lateinit var binding: ViewBinder

    protected var mRootView: View? = null

    protected var mBaseActivity: BaseActivity? = null
    protected var mAppCompatActivity: AppCompatActivity? = null


    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        if (mRootView == null) {
            this.mActivity = activity
            // A BaseActivity host is also cast to AppCompatActivity, which assumes BaseActivity
            // extends it. Any other AppCompatActivity host fills only mAppCompatActivity.
            if (this.mActivity != null && this.mActivity is BaseActivity) {
                mBaseActivity = mActivity as BaseActivity
                mAppCompatActivity = mActivity as AppCompatActivity
            } else if (this.mActivity != null && this.mActivity is AppCompatActivity) {
                mAppCompatActivity = mActivity as AppCompatActivity
            }
            beforeOnCreateView(savedInstanceState)
            binding = getViewBinder(inflater, container)
            mRootView = binding.root
        } else {
            // Detach the cached root view from its previous parent before reuse
            val parent: ViewGroup? = mRootView?.parent as ViewGroup?
            parent?.removeView(mRootView)
        }
        setContentView(mRootView)
        // The non-null assertion holds because both branches leave mRootView set.
        afterOnCreateView(mRootView!!)
    }

    /**
     * 在onCreateView之前可以做的操作
     *
     * @param savedInstanceState
     */
    abstract fun beforeOnCreateView(savedInstanceState: Bundle?)

    abstract fun getViewBinder(inflater: LayoutInflater,container: ViewGroup?): ViewBinder

    /**
     * 在onCreateView之后可以做的操作
     */
    abstract fun afterOnCreateView(rootView: View)
}
