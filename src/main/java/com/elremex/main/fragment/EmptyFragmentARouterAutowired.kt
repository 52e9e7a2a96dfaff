/*
 * Copies "content" and "contentType" from an EmptyFragment's arguments bundle into its @Autowired
 * fields whenever inject is called for that fragment.
 */
package com.elremex.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 什么都不要做，放着就好
 */
class `EmptyFragment$$ARouter$$Autowired`() : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The target must be an EmptyFragment whose arguments are set, because the cast and the !!
     * throw otherwise.
     */
    override fun inject(`target`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (`target` as EmptyFragment).mContent =  `target`.arguments!!.getString("content")
        // getInt without a default gives 0 when "contentType" is absent.
        `target`.mContentType =  `target`.arguments!!.getInt("contentType")
    }
}
