/*
 * Declares the activity_si binding: seven final view fields, one ActionBar and six
 * AppCompatTextViews, set once through the protected constructor. It also offers static factories
 * that inflate or bind activity_si and return this abstract type. The inflate overloads without a
 * component argument add the default DataBindingComponent. They delegate to the deprecated
 * overloads, which call inflateInternal with R.layout.activity_si.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tordatix.coin.R;
import com.tordatix.ui.view.ActionBar;

/**
 * Binding for activity_si: the languages, the source text, its translation, the result type, the voice and start/stop.
 */
public abstract class ActivitySiBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final AppCompatTextView tvTranslate;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvVoice;

  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * The six AppCompatTextView arguments share a type, so a subclass must keep this order:
   * language, source, translate, mode, voice, start. Swapping two would compile and wire the wrong
   * view.
   */
  protected ActivitySiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar,
      AppCompatTextView tvLanguage,
      AppCompatTextView tvSource,
      AppCompatTextView tvTranslate,
      AppCompatTextView tvMode,
      AppCompatTextView tvVoice,
      AppCompatTextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tvLanguage = tvLanguage;
    this.tvSource = tvSource;
    this.tvTranslate = tvTranslate;
    this.tvMode = tvMode;
    this.tvVoice = tvVoice;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivitySiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySiBinding>inflateInternal(inflater, R.layout.activity_si, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySiBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent is passed, and the root view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySiBinding>inflateInternal(inflater, R.layout.activity_si, null, false, component);
  }

  public static ActivitySiBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_si.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here must be activity_si for the cast to this type to hold.
    return (ActivitySiBinding)bind(component, view, R.layout.activity_si);
  }
}
