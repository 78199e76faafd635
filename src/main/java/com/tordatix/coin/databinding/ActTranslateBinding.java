/*
 * Holds the typed views of the act_translate layout and a bindable RyTranslateVM field, and
 * provides the static inflate and bind entry points that return this abstract type. A concrete
 * subclass passes the fourteen views through the protected constructor and implements
 * setViewModel. getViewModel only reads back the protected field, which stays null until a
 * subclass stores a model in it. Every factory ends at ViewDataBinding with
 * R.layout.act_translate.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.RyTranslateVM;

/**
 * Binding for act_translate: the two languages, the conversation list and the two input buttons.
 */
public abstract class ActTranslateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blockOri;

  @NonNull
  public final FrameLayout blockTarget;

  @NonNull
  public final AppCompatImageView imgAsrLeft;

  @NonNull
  public final AppCompatImageView imgAsrRight;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final LinearLayout circle;

  @NonNull
  public final LinearLayout leftLanguageBtn;

  @NonNull
  public final LinearLayout rightLanguageBtn;

  @NonNull
  public final TextView leftLangText;

  @NonNull
  public final RecyclerView speak;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final TextView rightLangText;

  @NonNull
  public final AppCompatTextView leftLangSubText;

  @NonNull
  public final AppCompatTextView rightLangSubText;

  @Bindable
  protected RyTranslateVM mViewModel;

  /**
   * Parameters are assigned to fields in declaration order, so a subclass must pass the views in
   * exactly this order. Several share a type: two FrameLayouts, three AppCompatImageViews, three
   * LinearLayouts, two TextViews and two AppCompatTextViews. A swap among them would compile but
   * bind the wrong view.
   */
  protected ActTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout blockOri,
      FrameLayout blockTarget,
      AppCompatImageView imgAsrLeft,
      AppCompatImageView imgAsrRight,
      AppCompatImageView imgSetting,
      LinearLayout circle,
      LinearLayout leftLanguageBtn,
      LinearLayout rightLanguageBtn,
      TextView leftLangText,
      RecyclerView speak,
      ImageView switchBtn,
      TextView rightLangText,
      AppCompatTextView leftLangSubText,
      AppCompatTextView rightLangSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockOri = blockOri;
    this.blockTarget = blockTarget;
    this.imgAsrLeft = imgAsrLeft;
    this.imgAsrRight = imgAsrRight;
    this.imgSetting = imgSetting;
    this.circle = circle;
    this.leftLanguageBtn = leftLanguageBtn;
    this.rightLanguageBtn = rightLanguageBtn;
    this.leftLangText = leftLangText;
    this.speak = speak;
    this.switchBtn = switchBtn;
    this.rightLangText = rightLangText;
    this.leftLangSubText = leftLangSubText;
    this.rightLangSubText = rightLangSubText;
  }

  /**
   * Abstract: each concrete binding decides how the model is stored and which dirty bit it raises.
   */
  public abstract void setViewModel(@Nullable RyTranslateVM viewModel);

  @Nullable
  public RyTranslateVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActTranslateBinding>inflateInternal(inflater, R.layout.act_translate, root, attachToRoot, component);
  }

  @NonNull
  public static ActTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActTranslateBinding>inflateInternal(inflater, R.layout.act_translate, null, false, component);
  }

  public static ActTranslateBinding bind(@NonNull View view) {
    // Wraps an existing act_translate view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActTranslateBinding)bind(component, view, R.layout.act_translate);
  }
}
