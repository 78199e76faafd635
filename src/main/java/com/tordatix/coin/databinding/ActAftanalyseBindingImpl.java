/*
 * Fills the audio-analysis screen from an AftVM, pushing the vm's time text into tvTime and its
 * playing flag into the ivPlay image. Setting the vm, a change in either observed LiveData, or
 * invalidateAll each sets bits in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose bits were set. The one-off
 * styling of the title bar, corner radii and strokes runs only on the bit that invalidateAll sets,
 * which the constructor triggers through its last call.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.masoudss.lib.WaveformSeekBar;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.AftVM;
import com.tordatix.ui.view.ActionBar;

public class ActAftanalyseBindingImpl extends ActAftanalyseBinding {

    @Nullable
    // 布局中 include 的子布局，此布局没有
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the resource ids of views found by id to fixed slots 10 to 13 of the 14-slot array that
     * mapBindings fills; the constructor casts each view by that slot index, so a changed index
     * here must be changed there too.
     */
    @Nullable
    // 带 ID 的视图在绑定数组中的下标
    public static final android.util.SparseIntArray sViewsWithIds;

    // 底层根布局视图
    @NonNull
    public final LinearLayoutCompat llRoot;

    // 显示动态时间的TextView
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTime;

    // 脏标志位，用于增量绑定
    public long mDirtyFlags = -1;

    static {
        // 初始化静态变量 sIncludes 和 sViewsWithIds
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // 将具有 ID 的视图与绑定数组中的下标对应起来
        sViewsWithIds.put(R.id.ll_empty, 10);
        sViewsWithIds.put(R.id.waveLineView, 11);
        sViewsWithIds.put(R.id.tv_current_time, 12);
        sViewsWithIds.put(R.id.seek_bar, 13);
    }

    // 构造方法，接收数据绑定组件和布局根节点为参数
    public ActAftanalyseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are needed because the highest index the other constructor reads is 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActAftanalyseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observed LiveData sources, slot 0 for time and slot
        // 1 for playing, the same ids used by updateLiveDataRegistration and onFieldChange; each
        // view is cast from its fixed slot, e.g. slot 12 holds tv_current_time as set in
        // sViewsWithIds.
        super(bindingComponent, root, 2, (ActionBar) bindings[1], (AppCompatImageView) bindings[8], (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[10], (AppCompatSeekBar) bindings[13], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[9], (WaveformSeekBar) bindings[11]);

        // 清除各视图上的标签
        this.actionBar.setTag(null);
        this.ivPlay.setTag(null);
        this.llContent.setTag(null);
        // llRoot, scrollView and tvTime exist only in this subclass, so they are assigned here
        // after the superclass has stored the other views.
        this.llRoot = (LinearLayoutCompat) bindings[0];
        this.llRoot.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.tvTime = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvTime.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        this.tvStart.setTag(null);
        this.tvStop.setTag(null);

        // 设置根视图的标签
        this.setRootTag(root);

        // 调用 invalidateAll() 方法，标记所有脏数据
        this.invalidateAll();
    }

    @Override
    public void setVm(@Nullable AftVM Vm) {
        // The field is written before the dirty bit is set, so any rebind triggered from here
        // already sees the new model.
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x4 makes both the time and playing branches of executeBindings re-read the new
            // vm and move their observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same variable id 32 that setVariable accepts.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 32 returns false, telling the caller the variable does not belong to
        // this layout.
        if (32 == variableId) {
            setVm((AftVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // 处理时间变化的回调函数
    public final boolean onTimeChanged(MutableLiveData<String> time, int index) {
        // 时间变化时更新脏标志位
        if (index == 0) {
            // Only field id 0, the LiveData's own change, counts; bit 0x1 reruns just the time
            // branch and the tvTime update.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // 处理播放状态改变的回调函数
    public final boolean onPlayingChanged(MutableLiveData<Boolean> playing, int index) {
        // 播放状态改变时更新脏标志位
        if (index == 0) {
            // Bit 0x2 reruns just the playing branch and the ivPlay update.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, 0 for time and 1 for
        // playing; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                // 时间字段发生变化时调用
                return onTimeChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                // 播放状态字段发生变化时调用
                return onPlayingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 time changed, 0x2 playing changed, 0x4 new vm, 0x8 full refresh; 0x10 and
     * 0x20 are only set on the local copy to record playing or not playing. Mask 0xd (0x1|0x4|0x8)
     * drives tvTime, 0xe (0x2|0x4|0x8) drives ivPlay.
     */
    @Override
    public void executeBindings() {
        // 开始执行数据绑定的地方

        long dirtyFlags = 0;
        // 获取当前的脏标志，以便后续使用
        synchronized (this) {
            // Copying and zeroing under the lock means bits set by observers while this pass runs
            // are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            // 重置脏标志，等待下一次绑定刷新事件
            mDirtyFlags = 0;
        }

        AftVM Vm = vm;
        int playRes = 0;
        String time;
        boolean notPlaying;

        // 如果有脏标志，则进行相应的计算和赋值操作
        if ((dirtyFlags & 0xfL) != 0) {
            // 处理 time 字段
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData timeData;
                if (Vm != null) {
                    timeData = Vm.getTime();
                } else {
                    timeData = null;
                }
                // updateLiveDataRegistration moves the slot 0 observer from the previous LiveData
                // to this one, so a null vm also stops observing.
                updateLiveDataRegistration(0, timeData);
                if (timeData != null) {
                    // 获取时间字段的值
                    time = (String) timeData.getValue();
                } else {
                    time = null;
                }
            } else {
                time = null;
            }

            // 处理 playing 字段
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData playing;
                if (Vm != null) {
                    playing = Vm.getPlayIng();
                } else {
                    playing = null;
                }
                updateLiveDataRegistration(1, playing);
                // 获取播放状态字段的值
                notPlaying = !safeUnbox(playing != null ? (Boolean) playing.getValue() : null);
                // safeUnbox turns a null value into false, so a missing vm or unset LiveData
                // counts as not playing; the branch taken is kept as bit 0x20 or 0x10 for the
                // image choice below.
                if (notPlaying) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            } else {
                notPlaying = false;
            }
        } else {
            notPlaying = false;
            time = null;
        }

        // 未播放时显示播放图片，播放中显示进度指示图片
        int playImageRes = (dirtyFlags & 0x20L) != 0 ? R.drawable.audio_detail_play_image : 0;
        int progressImageRes = (dirtyFlags & 0x10L) != 0 ? R.drawable.audio_detail_play_progress_ind : 0;
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: a value of true gives notPlaying false and bit 0x10, so playRes is the
            // progress-indicator drawable; false or null gives bit 0x20 and the play drawable.
            playRes = notPlaying ? playImageRes : progressImageRes;
        }

        // 处理静态资源
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on bit 0x8, so setting a new vm does not redo the title, llContent's gone
            // state, the 20f radii or the strokes.
            com.tordatix.ui.view.ActionBarAdapter.setTitle(actionBar, "音频文件转写");
            com.tordatix.databinding.view.ViewBindingAdapter.gone(llContent, true);
            com.tordatix.databinding.view.ViewBindingAdapter.radius(scrollView, 20f);
            com.tordatix.databinding.view.ViewBindingAdapter.radius(tvLeft, 20f);
            com.tordatix.databinding.view.ViewBindingAdapter.stroke(tvRight, "#ffffff", 20f, 1, "#7F868A");
            com.tordatix.databinding.view.ViewBindingAdapter.radius(tvStart, 20f);
            com.tordatix.databinding.view.ViewBindingAdapter.stroke(tvStop, "#ffffff", 20f, 1, "#7F868A");
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // 切换播放按钮图片
            com.tordatix.databinding.imageView.ImageViewBindingAdapter.setSrc(this.ivPlay, playRes);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // 更新时间文本
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // 检查是否有尚未处理的数据绑定
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // bit 0x8 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // 标记所有数据绑定属性为需要刷新
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone is enough because every update mask (0xd, 0xe,
            // 0xf) includes it, so every view is refreshed.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    // 带圆角的滚动视图
    @NonNull
    public final android.widget.ScrollView scrollView;
}
