package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.RealTranslateVM;
import com.tordatix.ui.view.ActionBar;

/**
 * ActAsrRealtimeBinding 是一个数据绑定类，用于布局文件 `act_asr_realtime.xml` 的数据绑定。
 * 它允许通过 ViewModel 动态地控制和更新UI元素。

 * @see ViewDataBinding
 */
public abstract class ActAsrRealtimeBinding extends ViewDataBinding {

    /**
     * 绑定到布局的 ViewModel 实例。
     */
    @Bindable
    public RealTranslateVM vm;

    /**
     * 标题栏组件。
     */
    @NonNull
    public final ActionBar actionBar;

    /**
     * Lottie 动画视图。
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * VIP 图标。
     */
    @NonNull
    public final AppCompatImageView imgVip;

    /**
     * 空状态容器。
     */
    @NonNull
    public final LinearLayout llEmpty;

    /**
     * 复制按钮，点击时复制文本。
     */
    @NonNull
    public final AppCompatTextView tvRecord;

    /**
     * 保存按钮。
     */
    @NonNull
    public final AppCompatTextView tvSave;

    /**
     * 显示转写文本的区域。
     */
    @NonNull
    public final AppCompatTextView tvTranslateInfo;

    /**
     * VIP 时间文本。
     */
    @NonNull
    public final AppCompatTextView tvVipTime;

    /**
     * 构造函数，初始化数据绑定对象并设置视图引用。
     *
     * @param bindingComponent 数据绑定组件实例。
     * @param root 根视图。
     * @param localFieldCount 字段数量。
     * @param actionBar 标题栏组件。
     * @param animationView Lottie 动画视图。
     * @param imgVip VIP 图标。
     * @param llEmpty 空状态容器。
     * @param tvRecord 复制按钮。
     * @param tvSave 保存按钮。
     * @param tvTranslateInfo 显示转写文本的区域。
     * @param tvVipTime VIP 时间文本。
     */
    public ActAsrRealtimeBinding(Object bindingComponent, View root, int localFieldCount,
                                    ActionBar actionBar, LottieAnimationView animationView, AppCompatImageView imgVip, LinearLayout llEmpty,
                                    AppCompatTextView tvRecord, AppCompatTextView tvSave, AppCompatTextView tvTranslateInfo,
                                    AppCompatTextView tvVipTime) {
        // The Impl passes 3, one slot each for the recordTime, translateInfo and startRecord
        // LiveData (0 to 2).
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.animationView = animationView;
        this.imgVip = imgVip;
        this.llEmpty = llEmpty;
        // Clicking it goes through listener number 2, which calls copyText on the VM.
        this.tvRecord = tvRecord;
        this.tvSave = tvSave;
        this.tvTranslateInfo = tvTranslateInfo;
        this.tvVipTime = tvVipTime;
    }

    /**
     * Null until setVm is called. Until then the click handlers in the Impl do nothing.
     */
    public @Nullable RealTranslateVM getVm() {
        return vm;
    }

    /**
     * Implementations set dirty bit 0x8 and request a rebind, so the LiveData observers move to
     * the new VM.
     */
    public abstract void setVm(@Nullable RealTranslateVM vm);

    /**
     * 使用默认组件绑定布局中的视图。
     * @param view 要绑定的布局视图。
     */
    public static ActAsrRealtimeBinding bind(@NonNull View view) {
        // Delegates using the default component. The view must be the root of act_asr_realtime.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用指定组件绑定布局中的视图。
     * @param view 要绑定的布局视图。
     * @param component 自定义的数据绑定组件。
     */
    @Deprecated
    public static ActAsrRealtimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActAsrRealtimeBinding)bind(component, view, R.layout.act_asr_realtime);
    }

    /**
     * 使用默认组件填充布局。
     * @param inflater 布局填充器。
     */
    @NonNull
    public static ActAsrRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached and the caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用父容器和默认组件填充布局。
     * @param inflater 布局填充器。
     * @param parent 父容器。
     */
    @NonNull
    public static ActAsrRealtimeBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActAsrRealtimeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Every inflate overload ends here, with the fixed act_asr_realtime layout id.
        return (ActAsrRealtimeBinding)inflateInternal(inflater, R.layout.act_asr_realtime, parent, attachToParent, component);
    }

    /**
     * 使用指定组件填充布局。
     * @param inflater 布局填充器。
     * @param component 自定义的数据绑定组件。
     */
    @Deprecated
    @NonNull
    public static ActAsrRealtimeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return (ActAsrRealtimeBinding)inflateInternal(inflater, R.layout.act_asr_realtime, null, false, component);
    }
}
