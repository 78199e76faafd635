/*
 * Base binding for fg_tool: it exposes the RecyclerView and holds one bindable RyToolFirstVM in
 * mVm. getVm returns that field, and the concrete binding implements setVm. Every inflate and bind
 * overload resolves through R.layout.fg_tool, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.tordatix.coin.vm.RyToolFirstVM;

/**
 * Binding for fg_tool: the tools grid.
 */
public abstract class FgToolBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setVm is called; getVm reads it directly, with no fallback.
   */
  @Bindable
  protected RyToolFirstVM mVm;

  protected FgToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable RyToolFirstVM vm);

  @Nullable
  public RyToolFirstVM getVm() {
    return mVm;
  }

  @NonNull
  public static FgToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgToolBinding>inflateInternal(inflater, R.layout.fg_tool, root, attachToRoot, component);
  }

  @NonNull
  public static FgToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller decides where the returned root view is
    // added.
    return ViewDataBinding.<FgToolBinding>inflateInternal(inflater, R.layout.fg_tool, null, false, component);
  }

  public static FgToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgToolBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes an fg_tool view that is already inflated. The cast holds because the binding is looked
    // up by that layout id.
    return (FgToolBinding)bind(component, view, R.layout.fg_tool);
  }
}
