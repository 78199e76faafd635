// Stand-in for the app store's review check: there is no store here, so no review is ever reported.
package com.tordatix.store

object AppStore {

    fun hasReviewed(packageName: String): Boolean = false
}
