/*
 * Holds the view references for the text translation layout and offers the usual ways to get an
 * instance. The inflate overloads end in inflateInternal with act_translate_text, and the bind
 * overloads look up the binding for an existing view. Overloads without a component argument pass
 * DataBindingUtil's default component. No bindable variables are declared, so the class exposes
 * only its nine final view fields, each set once by the constructor.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

public abstract class ActTranslateTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * The subclass supplies each view from its bindings array, together with the count of observable
   * slots it will watch.
   */
  public ActTranslateTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputEdit, LinearLayout leftLayout, LinearLayout rightLayout,
      LinearLayout centerLayout, TextView titleText, ImageView iconImage, TextView label,
      AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.centerLayout = centerLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.label = label;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static ActTranslateTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActTranslateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTranslateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActTranslateTextBinding>inflateInternal(inflater, R.layout.act_translate_text, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActTranslateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActTranslateTextBinding>inflateInternal(inflater, R.layout.act_translate_text, null, false, bindingComponent);
  }

  /**
   * Uses the default component, and expects the view to be the root of an act_translate_text
   * layout.
   */
  public static ActTranslateTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTranslateTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActTranslateTextBinding)bind(bindingComponent, view, R.layout.act_translate_text);
  }
}
