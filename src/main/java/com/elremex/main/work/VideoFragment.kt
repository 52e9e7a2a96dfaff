/*
 * Provides a fragment whose view comes from MainFragmentVideoBinding through BindingFragment,
 * adding no behavior of its own beyond inflating it.
 */
package com.elremex.main.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardenia.base.BindingFragment
import com.elremex.main.databinding.MainFragmentVideoBinding

class VideoFragment : BindingFragment<MainFragmentVideoBinding>() {

    override fun getViewBinder(inflater: LayoutInflater, container: ViewGroup?): MainFragmentVideoBinding {
        // Passing false only takes layout params from the container, leaving the fragment system
        // to attach the view.
        return MainFragmentVideoBinding.inflate(inflater, container, false)
    }

    override fun beforeOnCreateView(savedInstanceState: Bundle?) {

    }

    override fun afterOnCreateView(rootView: View?) {

    }
}
