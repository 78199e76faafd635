/*
 * Reads and writes single values in the private "tordatix" preferences file. Writes use apply, so
 * memory updates at once and disk later.
 */
package com.tordatix.ktx

import android.content.Context
import android.content.SharedPreferences
import com.tordatix.utils.appContext

/**
 * Looked up on each access; appContext must already be set.
 */
private val sp: SharedPreferences
    get() = appContext.getSharedPreferences("tordatix", Context.MODE_PRIVATE)

/**
 * Null when the key was never written.
 */
fun spGetBoolean(key: String): Boolean? = if (sp.contains(key)) sp.getBoolean(key, false) else null

fun spPutBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

fun spPutLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

fun spPutString(key: String, value: String?) = sp.edit().putString(key, value).apply()

fun spPutInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

/**
 * Returns default also when the stored string is null.
 */
fun String.spGetString(default: String): String = sp.getString(this, default) ?: default

fun String.spGetInt(default: Int): Int = sp.getInt(this, default)

fun String.spGetLong(default: Long): Long = sp.getLong(this, default)
