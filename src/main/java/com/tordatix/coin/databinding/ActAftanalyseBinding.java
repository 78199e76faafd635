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
import com.tordatix.coin.vm.AftVM;
import com.tordatix.ui.view.ActionBar;

/**
 * ActAftanalyseBinding 是一个数据绑定类，用于绑定布局文件 `act_aftanalyse.xml` 中的视图。
 */
public abstract class ActAftanalyseBinding extends ViewDataBinding {

  /**
   * 绑定到布局的 ViewModel 实例。
   */
  @Bindable
  public AftVM vm;

  /**
   * 标题栏组件。
   */
  @NonNull
  public final ActionBar actionBar;

  /**
   * 播放按钮，图片随播放状态切换。
   */
  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * 内容容器，初始绑定时隐藏。
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  /**
   * 空状态容器。
   */
  @NonNull
  public final LinearLayoutCompat llEmpty;

  /**
   * 进度条。
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Given a 20f corner radius once, on the first full rebind after invalidateAll.
   */
  @NonNull
  public final AppCompatTextView tvLeft;

  /**
   * Drawn with a white fill and a grey stroke of width 1 at radius 20f, applied once on the first
   * full rebind.
   */
  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * 显示当前时间的文本视图。
   */
  @NonNull
  public final AppCompatTextView tvCurrentTime;

  /**
   * Styled like tvLeft: a 20f corner radius set once on the first full rebind.
   */
  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * Styled like tvRight: white fill, grey stroke of width 1, radius 20f, set once.
   */
  @NonNull
  public final AppCompatTextView tvStop;

  /**
   * 音频波形控件。
   */
  @NonNull
  public final WaveformSeekBar waveformSeekBar;

  /**
   * 构造函数，初始化数据绑定对象。
   *
   * @param bindingComponent 数据绑定组件实例。
   * @param root 根视图。
   * @param localFieldCount 字段数量。
   * @param actionBar 标题栏组件。
   * @param ivPlay 播放按钮。
   * @param llContent 内容容器。
   * @param llEmpty 空状态容器。
   * @param seekBar 进度条。
   * @param tvLeft 左侧文本视图。
   * @param tvRight 右侧文本视图。
   * @param tvCurrentTime 当前时间文本视图。
   * @param tvStart 文本视图。
   * @param tvStop 文本视图。
   * @param waveformSeekBar 波形控件。
   */
  public ActAftanalyseBinding(Object bindingComponent, View root, int localFieldCount,
      ActionBar actionBar, AppCompatImageView ivPlay, LinearLayoutCompat llContent,
      LinearLayoutCompat llEmpty, AppCompatSeekBar seekBar, AppCompatTextView tvLeft,
      AppCompatTextView tvRight, AppCompatTextView tvCurrentTime, AppCompatTextView tvStart,
      AppCompatTextView tvStop, WaveformSeekBar waveformSeekBar) {
    // localFieldCount is the number of LiveData slots the subclass observes. The Impl passes 2,
    // for time and playing state, which match indices 0 and 1 in onFieldChange.
    super(bindingComponent, root, localFieldCount);
    this.actionBar = actionBar;
    this.ivPlay = ivPlay;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.seekBar = seekBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvCurrentTime = tvCurrentTime;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
    this.waveformSeekBar = waveformSeekBar;
  }

  /**
   * Null until setVm is called, and it can be set back to null. The bindings then treat every
   * value as absent.
   */
  @Nullable
  public AftVM getVm() {
    return vm;
  }

  /**
   * Implementations must mark the vm bit dirty and request a rebind. Otherwise the LiveData
   * observers stay on the previous VM.
   */
  public abstract void setVm(@Nullable AftVM vm);

  /**
   * 使用默认组件绑定布局中的视图。
   * @param view 要绑定的布局视图。
   */
  public static ActAftanalyseBinding bind(@NonNull View view) {
    // Same as the two-argument overload, using the default component. The view must be the root of
    // act_aftanalyse.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 使用指定组件绑定布局中的视图。
   * @param view 要绑定的布局视图。
   * @param component 自定义的数据绑定组件。
   */
  @Deprecated
  public static ActAftanalyseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActAftanalyseBinding)bind(component, view, R.layout.act_aftanalyse);
  }

  /**
   * 使用默认组件填充布局。
   * @param inflater 布局填充器。
   */
  @NonNull
  public static ActAftanalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 使用父容器和默认组件填充布局。
   * @param inflater 布局填充器。
   * @param parent 父容器。
   */
  @NonNull
  public static ActAftanalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 使用指定组件和父容器填充布局。
   * @param inflater 布局填充器。
   * @param parent 父容器。
   * @param component 自定义的数据绑定组件。
   */
  @Deprecated
  @NonNull
  public static ActAftanalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here, with the fixed act_aftanalyse layout id.
    return (ActAftanalyseBinding)inflateInternal(inflater, R.layout.act_aftanalyse, parent, attachToParent, component);
  }

  /**
   * 使用指定组件填充布局。
   * @param inflater 布局填充器。
   * @param component 自定义的数据绑定组件。
   */
  @Deprecated
  @NonNull
  public static ActAftanalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActAftanalyseBinding)inflateInternal(inflater, R.layout.act_aftanalyse, null, false, component);
  }
}
