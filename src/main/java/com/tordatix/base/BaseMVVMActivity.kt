/*
 * Base for data-bound activities: the binding gets this activity as its lifecycle owner, so
 * LiveData in its expressions updates, and the view model is registered as a lifecycle observer of
 * the activity.
 */
package com.tordatix.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates getContentViewId() through data binding, creates the view model, binds it, then calls
 * onCreate().
 */
abstract class BaseMVVMActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getContentViewId(): Int

    abstract fun createViewModel(): VM

    abstract fun doDataBind()

    open fun onCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getContentViewId())
        binding.lifecycleOwner = this
        // createViewModel runs after setContentView, so a subclass may already use binding there.
        viewModel = createViewModel()
        // BaseViewModel removes itself as an observer again in onDestroy.
        lifecycle.addObserver(viewModel)
        doDataBind()
        onCreate()
    }
}
