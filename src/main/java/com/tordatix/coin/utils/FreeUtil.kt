package com.tordatix.coin.utils

import com.tordatix.base.utils.BasicUtil
import com.tordatix.ktx.spGetLong

object FreeUtil {

    /**
     * True for a member, or while the free window (FREE_SIZE, an absolute time in ms) is open.
     */
    fun isFree(): Boolean = BasicUtil.isVIP() || System.currentTimeMillis() < "FREE_SIZE".spGetLong(0)
}
