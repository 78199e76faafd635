/*
 * Defines a LitePal-persisted record of info, name and path with two Long timestamps.
 */
package com.tordatix.coin.db

import org.litepal.crud.LitePalSupport

data class RealTimeDb(
        var info: String,
        var name: String,
        var path: String,
        var createTime: Long,
        var updateTime: Long
) : LitePalSupport()
