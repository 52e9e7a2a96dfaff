/*
 * Shows a fixed empty layout and logs the "content" and "contentType" values it was opened with,
 * read twice: once straight from the arguments bundle and once from the router-injected fields.
 * The two log lines let the raw bundle values be compared with the injected ones.
 */
package com.elremex.main.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvilia.common.base.BaseFragment
import com.calvilia.xlog.XLogKt.d
import com.gardenia.base.router.RouterUtils
import com.elremex.main.R

@Route(path = "/main/fragment/EmptyFragment")
class EmptyFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.main_fragment_empty
    }

    override fun beforeOnCreateView(savedInstanceState: Bundle?) {
        // Injection runs before the view is built, so afterOnCreateView below finds mContent and
        // mContentType already filled.
        RouterUtils.inject(this)
    }

    @Autowired
    @JvmField
    var mContent: String? = null

    @Autowired
    @JvmField
    var mContentType: Int? = 0

    override fun afterOnCreateView(rootView: View) {
        // With no arguments bundle only the second log runs; a missing "contentType" key reads as
        // 0.
        val arguments = arguments
        if (arguments != null) {
            val content = arguments.getString("content")
            val contentType = arguments.getInt("contentType", 0)
            d {"""
                EmptyFragment==> 1111
                content: $content
                contentType: $contentType
            """.trimIndent()}
        }
        d {"""
                EmptyFragment==> 
                mContent: $mContent
                mContentType: ${mContentType}
            """.trimIndent()}
    }
}
