/*
 * Declares the binding for the act_his_real_translate layout: it exposes the action bar, the
 * RecyclerView and a bindable RyRealTranslateHisVM. The static inflate and bind factories all
 * resolve to that layout id. The overloads without a component pass DataBindingUtil's default
 * component to the ones that take it. Subclasses supply setViewModel, which must store the model
 * in viewModel for getViewModel to return it.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.RyRealTranslateHisVM;
import com.tordatix.ui.view.ActionBar;

public abstract class ActHisRealTranslateBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setViewModel and returned as-is by getViewModel, so it is null until
   * a model is set.
   */
  @Bindable
  public RyRealTranslateHisVM viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register
   * LiveData in.
   */
  public ActHisRealTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RyRealTranslateHisVM viewModel);

  @Nullable
  public RyRealTranslateHisVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActHisRealTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActHisRealTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The cast holds only because
    // this layout id maps to this binding type.
    return (ActHisRealTranslateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_his_real_translate, root, attachToRoot, component);
  }

  @NonNull
  public static ActHisRealTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActHisRealTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated view detached, for the
    // caller to add.
    return (ActHisRealTranslateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_his_real_translate, null, false, component);
  }

  public static ActHisRealTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActHisRealTranslateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ActHisRealTranslateBinding) bind(component, view, R.layout.act_his_real_translate);
  }
}
