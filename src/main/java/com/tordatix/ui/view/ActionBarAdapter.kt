/*
 * Binding adapters that set an ActionBar's title and the action for its back label.
 */
package com.tordatix.ui.view

object ActionBarAdapter {

    @JvmStatic
    fun setTitle(actionBar: ActionBar, title: String?) {
        actionBar.titleView.text = title
    }

    @JvmStatic
    fun setBack(actionBar: ActionBar, back: () -> Unit) {
        actionBar.backView.setOnClickListener { back() }
    }
}
