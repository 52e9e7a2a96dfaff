package com.gardenia.base.event

/**
 * 各模块对应的event编码
 */
object EventConst {
    /**
     * 关闭二楼
     */
    const val close_two_floor = "close_two_floor"
}
