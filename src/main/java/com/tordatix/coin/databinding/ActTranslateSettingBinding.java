/*
 * Declares the view references and the two bindable view models for the translate settings layout.
 * The setters for ShareVM and RySpeakerVM are left to a subclass, which records the change and
 * schedules a rebind. Every inflate and bind overload ends in either inflateInternal or bind with
 * the act_translate_setting layout id. Overloads without a component use DataBindingUtil's
 * default, and the getters return whatever the setters last stored.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.RySpeakerVM;
import com.tordatix.coin.vm.ShareVM;
import com.tordatix.ui.view.ActionBar;

public abstract class ActTranslateSettingBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView speakerList;

  @NonNull
  public final AppCompatSeekBar voiceSeekBar;

  @NonNull
  public final AppCompatTextView asrLeftText;

  /**
   * The subclass setter is what writes this field; assigning it directly would skip the dirty
   * flag, and no rebind would follow.
   */
  @Bindable
  public ShareVM mShareVM;

  @Bindable
  public RySpeakerVM mSpeakerVM;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and the view
   * arguments come from its bindings array.
   */
  public ActTranslateSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar, FrameLayout contentLayout, RecyclerView speakerList,
      AppCompatSeekBar voiceSeekBar, AppCompatTextView asrLeftText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.speakerList = speakerList;
    this.voiceSeekBar = voiceSeekBar;
    this.asrLeftText = asrLeftText;
  }

  public abstract void setShareVM(@Nullable ShareVM shareVM);

  @Nullable
  public ShareVM getShareVM() {
    return mShareVM;
  }

  /**
   * The subclass implementation stores the value, marks it dirty and requests a rebind, so a null
   * here simply clears the speaker list binding.
   */
  public abstract void setSpeakerVM(@Nullable RySpeakerVM speakerVM);

  @Nullable
  public RySpeakerVM getSpeakerVM() {
    return mSpeakerVM;
  }

  @NonNull
  public static ActTranslateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActTranslateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTranslateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot only matters when root is non-null; with false, root is used just to produce
    // layout params for the inflated view.
    return ViewDataBinding.<ActTranslateSettingBinding>inflateInternal(inflater, R.layout.act_translate_setting, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActTranslateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActTranslateSettingBinding>inflateInternal(inflater, R.layout.act_translate_setting, null, false, bindingComponent);
  }

  public static ActTranslateSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTranslateSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding that the base class creates or finds for this view and layout id, cast
    // to this type.
    return (ActTranslateSettingBinding)bind(bindingComponent, view, R.layout.act_translate_setting);
  }
}
