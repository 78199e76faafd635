/*
 * Declares the typed view fields of the act_phone binding and the static factories that create it;
 * the concrete subclass supplies the fields through the protected constructor. Every inflate
 * overload ends in inflateInternal with R.layout.act_phone. Both bind overloads end in
 * ViewDataBinding.bind with that same layout id, so callers get back this abstract type whichever
 * subclass is built.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tordatix.coin.R;

/**
 * Binding for act_phone: phone number, code, the code request and the confirm button.
 */
public abstract class ActPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvCode;

  /**
   * The view arguments become final fields in the order given. A subclass must pass the phone
   * field, the code field, the get-code text and the code text in that order, because the two
   * EditTexts and the two TextViews would swap without a compile error.
   */
  protected ActPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone,
      EditText etCode,
      TextView tvGetCode,
      TextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.tvCode = tvCode;
  }

  @NonNull
  public static ActPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the inflated view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActPhoneBinding>inflateInternal(inflater, R.layout.act_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActPhoneBinding>inflateInternal(inflater, R.layout.act_phone, null, false, component);
  }

  public static ActPhoneBinding bind(@NonNull View view) {
    // Wraps a view already inflated from act_phone instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActPhoneBinding)bind(component, view, R.layout.act_phone);
  }
}
