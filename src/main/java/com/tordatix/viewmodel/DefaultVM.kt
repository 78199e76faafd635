package com.tordatix.viewmodel

import com.tordatix.base.BaseViewModel

/**
 * For screens that need no view model of their own.
 */
class DefaultVM : BaseViewModel()
