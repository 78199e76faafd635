/*
 * Base binding for the fg_home layout, which declares no view fields and no variables. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fg_home,
 * so the data binding library picks the concrete binding from that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), and callers then drive
 * the result through the inherited ViewDataBinding methods.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tordatix.coin.R;

/**
 * Binding for fg_home: a plain page.
 */
public abstract class FgHomeBinding extends ViewDataBinding {
  protected FgHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgHomeBinding>inflateInternal(inflater, R.layout.fg_home, root, attachToRoot, component);
  }

  @NonNull
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not added to any
    // view group and takes no layout params from one.
    return ViewDataBinding.<FgHomeBinding>inflateInternal(inflater, R.layout.fg_home, null, false, component);
  }

  public static FgHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgHomeBinding)bind(component, view, R.layout.fg_home);
  }
}
