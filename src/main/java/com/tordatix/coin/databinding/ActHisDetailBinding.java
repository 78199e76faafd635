/*
 * Abstract binding for the act_his_detail layout: it keeps the seven views that have ids and one
 * bindable HisDetailVM, leaving setViewModel to an implementation. Every inflate and bind overload
 * ends in a ViewDataBinding helper with layout act_his_detail, and those without a component
 * argument use DataBindingUtil's default component.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.masoudss.lib.WaveformSeekBar;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.HisDetailVM;
import com.tordatix.ui.view.ActionBar;

/**
 * Binding for act_his_detail: the recording, its waveform, seek bar and play button.
 */
public abstract class ActHisDetailBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final AppCompatImageView playImage;

  @NonNull
  public final LinearLayoutCompat llAtf;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final AppCompatTextView progressImage;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final WaveformSeekBar waveLineView;

  @Bindable
  protected HisDetailVM mViewModel;

  /**
   * The views arrive already found and cast; _localFieldCount is how many observable values the
   * implementation watches.
   */
  protected ActHisDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar,
      AppCompatImageView playImage,
      LinearLayoutCompat llAtf,
      AppCompatSeekBar progressSeekBar,
      AppCompatTextView progressImage,
      AppCompatTextView timeText,
      WaveformSeekBar waveLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.playImage = playImage;
    this.llAtf = llAtf;
    this.progressSeekBar = progressSeekBar;
    this.progressImage = progressImage;
    this.timeText = timeText;
    this.waveLineView = waveLineView;
  }

  public abstract void setViewModel(@Nullable HisDetailVM viewModel);

  @Nullable
  public HisDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActHisDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActHisDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot the inflated layout is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActHisDetailBinding>inflateInternal(inflater, R.layout.act_his_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActHisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActHisDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no root, so the layout gets no parent layout params and stays detached.
    return ViewDataBinding.<ActHisDetailBinding>inflateInternal(inflater, R.layout.act_his_detail, null, false, component);
  }

  public static ActHisDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActHisDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an inflated act_his_detail, and the result is cast to this type.
    return (ActHisDetailBinding)bind(component, view, R.layout.act_his_detail);
  }
}
