/*
 * Abstract binding for the item_real_translate_his layout. It exposes the info text view and holds
 * a RealTimeDb record as the history variable, and the subclass implements setHistory. Static
 * inflate and bind factories pass DataBindingUtil's default component to deprecated overloads that
 * inflate or bind R.layout.item_real_translate_his and cast the result to this type.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.db.RealTimeDb;

public abstract class ItemRealTranslateHisBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Written by setHistory in the subclass; the getter returns it as-is, so it is null until a
   * record is bound.
   */
  @Bindable
  public RealTimeDb mHistory;

  /**
   * infoText is the only view passed up; other bound views are held by the subclass.
   */
  public ItemRealTranslateHisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
  }

  public abstract void setHistory(@Nullable RealTimeDb history);

  @Nullable
  public RealTimeDb getHistory() {
    return mHistory;
  }

  @NonNull
  public static ItemRealTranslateHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRealTranslateHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return (ItemRealTranslateHisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_real_translate_his, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRealTranslateHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRealTranslateHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the view is created detached.
    return (ItemRealTranslateHisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_real_translate_his, null, false, component);
  }

  public static ItemRealTranslateHisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealTranslateHisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view from this layout rather than inflating a new one.
    return (ItemRealTranslateHisBinding)bind(component, view, R.layout.item_real_translate_his);
  }
}
