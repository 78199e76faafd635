/*
 * Binds the live speech-to-text screen to a RealTranslateVM. Three LiveData sources (recording
 * time text, transcribed text, recording flag) drive tvRecordTime, tvTranslateInfo and the
 * ivRecord image. Four views send clicks through OnClickCallback objects, which call
 * onCallbackClick with their number to pick the vm method. setVm, the observers and invalidateAll
 * set bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits under
 * the lock and updates only the matching views. Listeners and static styling are attached only on
 * the bit that invalidateAll sets.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.RealTranslateVM;
import com.tordatix.ui.view.ActionBar;

import callback.OnClickCallback;

public class ActAsrRealtimeBindingImpl extends ActAsrRealtimeBinding implements OnClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views found by id to slots 8 to 11 of the 12-slot array; the constructor reads
     * each of these views by that slot index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // 根布局视图
    @NonNull
    public final LinearLayoutCompat llRoot;

    // 历史记录文本视图
    @NonNull
    public final AppCompatTextView tvHistory;

    // 录音时间文本视图
    @NonNull
    public final AppCompatTextView tvRecordTime;

    // 录音按钮图片，随录音状态切换
    @NonNull
    public final AppCompatImageView ivRecord;

    /**
     * Bits: 0x1 recordTime, 0x2 translateInfo, 0x4 startRecord, 0x8 new vm, 0x10 full refresh from
     * invalidateAll; 0x20 and 0x40 are set only on the local copy in executeBindings to record
     * recording or not recording. The initial -1 is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty, 8);
        sViewsWithIds.put(R.id.animationView, 9);
        sViewsWithIds.put(R.id.img_vip, 10);
        sViewsWithIds.put(R.id.tv_vip_time, 11);
    }

    /**
     * 构造方法
     *
     * @param bindingComponent 绑定组件引用
     * @param root             根视图引用
     */
    public ActAsrRealtimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are needed because the highest index the other constructor reads is 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * 构造方法，用于初始化实例变量和属性设置
     *
     * @param bindingComponent 绑定组件引用
     * @param root             根视图引用
     * @param bindings         布局中视图的数组
     */
    public ActAsrRealtimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers the three observed LiveData slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3, (ActionBar) bindings[1], (LottieAnimationView) bindings[9], (AppCompatImageView) bindings[10], (LinearLayout) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[11]);

        // 初始化根布局视图
        this.actionBar.setTag(null);
        this.llRoot = (LinearLayoutCompat) bindings[0];
        this.llRoot.setTag(null);
        this.tvHistory = (AppCompatTextView) bindings[2];
        this.tvHistory.setTag(null);
        this.tvRecordTime = (AppCompatTextView) bindings[4];
        this.tvRecordTime.setTag(null);
        this.ivRecord = (AppCompatImageView) bindings[6];
        this.ivRecord.setTag(null);
        this.tvRecord.setTag(null);
        this.tvSave.setTag(null);
        this.tvTranslateInfo.setTag(null);
        setRootTag(root);

        // 创建点击监听器，编号对应 onCallbackClick 中的分支
        saveListener = new OnClickCallback(this, 4);
        // The number picks the onCallbackClick branch: 2 calls copyText and 3 calls clickRecord.
        // executeBindings gives recordListener to tvRecord and copyListener to ivRecord, so
        // tapping ivRecord calls clickRecord and tapping tvRecord calls copyText.
        recordListener = new OnClickCallback(this, 2);
        copyListener = new OnClickCallback(this, 3);
        historyListener = new OnClickCallback(this, 1);

        // Called last so every listener field is already assigned when the first pass attaches
        // them.
        invalidateAll();
    }

    // 点击事件回调实现
    @Nullable
    public final View.OnClickListener saveListener;

    @Nullable
    public final View.OnClickListener recordListener;

    @Nullable
    public final View.OnClickListener copyListener;

    @Nullable
    public final View.OnClickListener historyListener;

    @Override
    public final void onCallbackClick(int num, View view) {
        // this.vm is read at click time, so clicks follow whichever vm is current and do nothing
        // while it is null; unknown numbers are ignored.
        switch (num) {
            case 1: {
                // 历史记录
                RealTranslateVM vm = this.vm;
                if (vm != null) {
                    vm.clickHis();
                }
                break;
            }
            case 2: {
                // 复制文本
                RealTranslateVM vm = this.vm;
                if (vm != null) {
                    vm.copyText();
                }
                break;
            }
            case 3: {
                // 开始或停止录音
                RealTranslateVM vm = this.vm;
                if (vm != null) {
                    vm.clickRecord();
                }
                break;
            }
            case 4: {
                // 保存
                RealTranslateVM vm = this.vm;
                if (vm != null) {
                    vm.save();
                }
                break;
            }
        }
    }

    @Override
    public void setVm(@Nullable RealTranslateVM vm) {
        this.vm = vm;
        synchronized (this) {
            // Bit 0x8 reruns all three LiveData branches so the observers move to the new vm's
            // sources; listeners need no rebind because they look up vm on each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean flag = true;
        // Accepts only id 32, the same id setVm notifies with; other ids return false.
        if (32 == variableId) {
            setVm((RealTranslateVM) value);
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 当 Vm 的属性发生变化时调用此方法，通知脏标记以重新绑定数据
     *
     * @param liveData 数据变化后的 LiveData 对象
     * @param fieldId  变量 ID
     * @return 是否需要重新绑定数据
     */
    public final boolean onRecordTimeChanged(MutableLiveData<String> liveData, int fieldId) {
        // Only field id 0, the LiveData's own change, sets bit 0x1; the next two methods follow
        // the same pattern with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTranslateInfoChanged(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStartRecordChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 recordTime, 1
        // translateInfo, 2 startRecord; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onRecordTimeChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onTranslateInfoChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onStartRecordChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing under the lock keeps bits set by observers during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RealTranslateVM vm = this.vm;
        String recordTime;
        String translateInfo;
        boolean notRecording;

        // 0x1f covers every input bit; if none is set, all three values take their defaults and no
        // text or image is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 处理 recordTime 的 LiveData 变化
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData recordTimeData;
                if (vm != null) {
                    recordTimeData = vm.getRecordTime();
                } else {
                    recordTimeData = null;
                }
                // Moves the slot 0 observer to the current vm's LiveData, or drops it when the vm
                // is null.
                updateLiveDataRegistration(0, recordTimeData);
                if (recordTimeData != null) {
                    recordTime = (String) recordTimeData.getValue();
                } else {
                    recordTime = null;
                }
            } else {
                recordTime = null;
            }
            // 处理 translateInfo 的 LiveData 变化
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData translateInfoData;
                if (vm != null) {
                    translateInfoData = vm.getTranslateInfo();
                } else {
                    translateInfoData = null;
                }
                updateLiveDataRegistration(1, translateInfoData);
                if (translateInfoData != null) {
                    translateInfo = (String) translateInfoData.getValue();
                } else {
                    translateInfo = null;
                }
            } else {
                translateInfo = null;
            }
            // 处理 startRecord 的 LiveData 变化
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData startRecordData;
                if (vm != null) {
                    startRecordData = vm.isStartRecord();
                } else {
                    startRecordData = null;
                }
                updateLiveDataRegistration(2, startRecordData);
                // safeUnbox maps a null value to false, so no vm or an unset flag counts as not
                // recording.
                notRecording = !safeUnbox(startRecordData != null ? (Boolean) startRecordData.getValue() : null);
                // The outcome is stored as bit 0x40 (not recording) or 0x20 (recording) on the
                // local copy only, for the image choice below.
                if (notRecording) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            } else {
                notRecording = false;
            }
        } else {
            recordTime = null;
            translateInfo = null;
            notRecording = false;
        }

        // 根据录音状态选择图片资源
        int pauseImageRes = (dirtyFlags & 0x20L) != 0 ? R.mipmap.recording_pause_image : 0;
        int recordImageRes = (dirtyFlags & 0x40L) != 0 ? R.mipmap.recording_start_image : 0;
        // Example: startRecord true gives notRecording false and bit 0x20, so recordImageRes
        // becomes recording_pause_image; false or null keeps recording_start_image. Outside the
        // 0x1c mask the value is 0 and unused, since setSrc below has the same guard.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (!notRecording) {
                recordImageRes = pauseImageRes;
            }
        } else {
            recordImageRes = 0;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordTime, recordTime);
        }

        // Only on a full refresh (0x10), so setting a new vm does not reattach listeners or redo
        // the title and the 20f strokes.
        if ((dirtyFlags & 0x10L) != 0) {
            com.tordatix.ui.view.ActionBarAdapter.setTitle(actionBar, "实时录音转写");
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(tvHistory, historyListener);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(ivRecord, copyListener);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(tvRecord, recordListener);
            com.tordatix.databinding.view.ViewBindingAdapter.stroke(tvRecord, "#ffffff", 20f, 1, "#7F868A");
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(tvSave, saveListener);
            com.tordatix.databinding.view.ViewBindingAdapter.stroke(tvSave, "#ffffff", 20f, 1, "#7F868A");
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            com.tordatix.databinding.imageView.ImageViewBindingAdapter.setSrc(ivRecord, recordImageRes);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTranslateInfo, translateInfo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction, because invalidateAll leaves bit 0x10 set until the
            // first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 is in every update mask (0x19, 0x1a, 0x1c), so all
            // views refresh.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }
}
