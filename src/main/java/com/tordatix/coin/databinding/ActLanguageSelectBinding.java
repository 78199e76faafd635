/*
 * Declares the binding for the act_language_select layout: it exposes only the action bar plus a
 * bindable RyLanguageSelectVM. The static inflate and bind factories all resolve to that layout
 * id. The overloads without a component fill in DataBindingUtil's default component. Subclasses
 * supply setViewModel, which must store the model in viewModel for getViewModel to return it.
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

import com.tordatix.coin.R;
import com.tordatix.coin.vm.RyLanguageSelectVM;
import com.tordatix.ui.view.ActionBar;

public abstract class ActLanguageSelectBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel, so it is null until
   * a model is set.
   */
  @Bindable
  public RyLanguageSelectVM viewModel;

  /**
   * Only the action bar is taken here. Any other view in the layout has to be held by the
   * subclass.
   */
  public ActLanguageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
  }

  public abstract void setViewModel(@Nullable RyLanguageSelectVM viewModel);

  @Nullable
  public RyLanguageSelectVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The cast holds only because
    // this layout id maps to this binding type.
    return (ActLanguageSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_language_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view unattached.
    return (ActLanguageSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_language_select, null, false, component);
  }

  public static ActLanguageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLanguageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout rather than inflating one.
    return (ActLanguageSelectBinding) bind(component, view, R.layout.act_language_select);
  }
}
