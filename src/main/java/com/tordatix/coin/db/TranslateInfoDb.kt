/*
 * Defines a LitePal-persisted record of text fields, a side flag, a success flag and failure text.
 */
package com.tordatix.coin.db

import java.util.UUID
import org.litepal.crud.LitePalSupport

/**
 * Each new instance gets a random UUID string in target and the current epoch milliseconds in time
 * unless the caller passes them.
 */
data class TranslateInfoDb(
        var target: String = UUID.randomUUID().toString(),
        var from: String,
        var to: String,
        var formInfo: String,
        var toInfo: String,
        var src: String,
        var dest: String,
        var isLeft: Boolean,
        var time: Long = System.currentTimeMillis(),
        var isSuccess: Boolean,
        var failed: String
) : LitePalSupport()
