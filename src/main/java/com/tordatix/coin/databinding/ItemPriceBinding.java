/*
 * Abstract binding for the item_price layout. It exposes four text views for angle, old price,
 * price and preview, and it holds the PriceDTO variable. Static inflate and bind factories use
 * DataBindingUtil's default component and delegate to deprecated overloads that work on
 * R.layout.item_price and cast the result to this type, while the subclass implements setPrice.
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

import com.tordatix.base.view.dto.PriceDTO;
import com.tordatix.coin.R;

public abstract class ItemPriceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView angleText;

  @NonNull
  public final AppCompatTextView oldPriceText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView previewText;

  /**
   * Written by setPrice in the subclass; stays null until a price is bound.
   */
  @Bindable
  public PriceDTO mPrice;

  /**
   * Parameter order is angle, old price, preview, price, which differs from the field order above,
   * so subclasses must pass views in this order.
   */
  public ItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView angleText, AppCompatTextView oldPriceText, AppCompatTextView previewText,
      AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.angleText = angleText;
    this.oldPriceText = oldPriceText;
    this.previewText = previewText;
    this.priceText = priceText;
  }

  public abstract void setPrice(@Nullable PriceDTO price);

  @Nullable
  public PriceDTO getPrice() {
    return mPrice;
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is used, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_price under root, attaching only when attachToRoot is true.
    return (ItemPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the inflated view stands alone until a caller adds it.
    return (ItemPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_price, null, false, component);
  }

  public static ItemPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_price view instead of inflating a new one.
    return (ItemPriceBinding)bind(component, view, R.layout.item_price);
  }
}
