/*
 * Kotlin shortcuts to ViewBindingAdapter's animated click and visibility adapters.
 */
package com.tordatix.databinding.view

import android.view.View

fun View.setOnClickAnim(listener: View.OnClickListener) = ViewBindingAdapter.setOnClickAnim(this, listener)

/**
 * True shows the view, false makes it GONE.
 */
fun View.visible(isVisible: Boolean) = ViewBindingAdapter.gone(this, !isVisible)
