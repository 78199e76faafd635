/*
 * Declares the dialog_translate_edit binding: an EditText and two FrameLayouts held as final
 * fields, filled once through the protected constructor. Static factories inflate or bind that
 * layout and return this abstract type. Overloads without a component argument supply the default
 * DataBindingComponent and forward to the deprecated overloads, which reach ViewDataBinding with
 * R.layout.dialog_translate_edit.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tordatix.coin.R;

/**
 * Binding for dialog_translate_edit: the text to translate, cancel and done.
 */
public abstract class DialogTranslateEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flDel;

  /**
   * flCancel and flDel share a type, so a subclass must pass them in this order or they swap
   * without a compile error.
   */
  protected DialogTranslateEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      FrameLayout flCancel,
      FrameLayout flDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.flCancel = flCancel;
    this.flDel = flDel;
  }

  @NonNull
  public static DialogTranslateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the inflated view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTranslateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTranslateEditBinding>inflateInternal(inflater, R.layout.dialog_translate_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTranslateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTranslateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTranslateEditBinding>inflateInternal(inflater, R.layout.dialog_translate_edit, null, false, component);
  }

  public static DialogTranslateEditBinding bind(@NonNull View view) {
    // Binds an existing dialog_translate_edit view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTranslateEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTranslateEditBinding)bind(component, view, R.layout.dialog_translate_edit);
  }
}
