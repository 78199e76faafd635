/*
 * Abstract binding for the item_lanauge_selct layout. It holds the RadioButton view and the
 * TranslateSelectDTO variable, and it offers static inflate and bind factories. The factories that
 * take no component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads do the actual inflation or binding against the layout resource and cast the result to
 * this type, and the concrete subclass supplies setTranslateSelect.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.dto.TranslateSelectDTO;

public abstract class ItemLanaugeSelctBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  /**
   * Written only by setTranslateSelect in the subclass and returned as-is by the getter, so it
   * stays null until a row is given a DTO.
   */
  @Bindable
  public TranslateSelectDTO mTranslateSelect;

  public ItemLanaugeSelctBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setTranslateSelect(@Nullable TranslateSelectDTO translateSelect);

  @Nullable
  public TranslateSelectDTO getTranslateSelect() {
    return mTranslateSelect;
  }

  @NonNull
  public static ItemLanaugeSelctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanaugeSelctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.item_lanauge_selct under root and attaches it only when attachToRoot is
    // true; the cast relies on this layout producing this binding type.
    return (ItemLanaugeSelctBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_lanauge_selct, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanaugeSelctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanaugeSelctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the view is inflated but not added to any view group.
    return (ItemLanaugeSelctBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_lanauge_selct, null, false, component);
  }

  public static ItemLanaugeSelctBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanaugeSelctBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (ItemLanaugeSelctBinding)bind(component, view, R.layout.item_lanauge_selct);
  }
}
