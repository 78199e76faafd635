/*
 * Binds the translate settings screen in both directions. Two seek bars show sizes held in ShareVM
 * LiveData and push user changes back through inverse listeners. A grid RecyclerView is fed
 * RySpeakerVM's speaker list and callbacks. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits, re-reads only
 * the groups they touch and updates only the matching views.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

public class ActTranslateSettingBindingImpl extends ActTranslateSettingBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only tv_asr_left is found by id, at slot 8; slots 0 to 7 are tagged views, and the constructor
   * clears each of those tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_asr_left, 8);
  }

  /**
   * Tagged views that have no field in the abstract class are kept here.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
  @NonNull
  public final LinearLayout sectionLayout;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final AppCompatSeekBar speakerSeekBar;

  // Writes the speaker seek bar's progress back to shareVM.TranslateSpeakerSize
  public androidx.databinding.InverseBindingListener speakerSizeandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      int androidProgressSpeakerSizeGetProgress = 0;
      // Reads the bar through the static accessor, which returns this binding's speakerSeekBar
      // field.
      androidProgressSpeakerSizeGetProgress = com.tordatix.coin.databinding.ActTranslateSettingBindingImpl.getSpeakerSeekBar(ActTranslateSettingBindingImpl.this).getProgress();


      boolean shareVMJavaLangObjectNull = false;
      java.lang.Integer shareVMSetTranslateSpeakerSizeInteger = null;
      androidx.lifecycle.MutableLiveData<java.lang.Integer> shareVMTranslateSpeakerSize = null;
      com.tordatix.coin.vm.ShareVM shareVM = ActTranslateSettingBindingImpl.this.mShareVM;

      // shareVM != null
      shareVMJavaLangObjectNull = (shareVM) != (null);
      // With no ShareVM set, the progress change is dropped; otherwise it is boxed and stored with
      // setValue, which LiveData requires on the main thread.
      if (shareVMJavaLangObjectNull) {




        shareVMTranslateSpeakerSize = shareVM.getTranslateSpeakerSize();
        shareVMSetTranslateSpeakerSizeInteger = ((java.lang.Integer)(androidProgressSpeakerSizeGetProgress));
        if (shareVMTranslateSpeakerSize != null) {
          // Setting the value fires the observer in slot 0, which sets 0x1 and makes
          // executeBindings call setProgress with the same number, closing the round trip.
          shareVMTranslateSpeakerSize.setValue(shareVMSetTranslateSpeakerSizeInteger);
        }
      }
    }
  };
  // Writes the voice seek bar's progress back to shareVM.TranslateVoiceSize
  public androidx.databinding.InverseBindingListener voiceSizeandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      int androidProgressVoiceSizeGetProgress = 0;
      // This listener reads the voice bar through the field inherited from the abstract class.
      androidProgressVoiceSizeGetProgress = ActTranslateSettingBindingImpl.this.voiceSeekBar.getProgress();


      boolean shareVMJavaLangObjectNull = false;
      java.lang.Integer shareVMSetTranslateVoiceSizeInteger = null;
      androidx.lifecycle.MutableLiveData<java.lang.Integer> shareVMTranslateVoiceSize = null;
      com.tordatix.coin.vm.ShareVM shareVM = ActTranslateSettingBindingImpl.this.mShareVM;

      // shareVM != null
      shareVMJavaLangObjectNull = (shareVM) != (null);
      if (shareVMJavaLangObjectNull) {




        shareVMTranslateVoiceSize = shareVM.getTranslateVoiceSize();
        shareVMSetTranslateVoiceSizeInteger = ((java.lang.Integer)(androidProgressVoiceSizeGetProgress));
        if (shareVMTranslateVoiceSize != null) {
          // As with the speaker size, this update comes back through slot 1 and bit 0x2 and
          // rebinds only the voice bar's progress.
          shareVMTranslateVoiceSize.setValue(shareVMSetTranslateVoiceSizeInteger);
        }
      }
    }
  };

  public ActTranslateSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    // 9 slots: indices 0 to 7 come from binding tags, and slot 8 comes from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActTranslateSettingBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // 3 local fields: slot 0 is the speaker size, slot 1 the voice size and slot 2 the speaker
    // list, matching onFieldChange.
    super(bindingComponent, root, 3
        , (com.tordatix.ui.view.ActionBar) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.actionBar.setTag(null);
    this.contentLayout.setTag(null);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.sectionLayout = (android.widget.LinearLayout) bindings[2];
    this.sectionLayout.setTag(null);
    this.speakerSeekBar = (androidx.appcompat.widget.AppCompatSeekBar) bindings[6];
    this.speakerSeekBar.setTag(null);
    this.speakerList.setTag(null);
    this.voiceSeekBar.setTag(null);
    this.bottomLayout = (android.widget.LinearLayout) bindings[4];
    this.bottomLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Static accessor for the given binding's speakerSeekBar; the speaker inverse listener reads the
   * bar through it.
   */
  public static AppCompatSeekBar getSpeakerSeekBar(ActTranslateSettingBindingImpl impl) {
    return impl.speakerSeekBar;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 alone is enough because every group mask tested in executeBindings (0x29, 0x2a, 0x34)
      // includes it, so a full invalidation reruns everything.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 25 and 22 select the two view models; any other id returns false and changes nothing.
    if (25 == variableId) {
      setShareVM((com.tordatix.coin.vm.ShareVM) variable);
    }
    else if (22 == variableId) {
      setSpeakerVM((com.tordatix.coin.vm.RySpeakerVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setShareVM(@Nullable com.tordatix.coin.vm.ShareVM ShareVM) {
    this.mShareVM = ShareVM;
    synchronized(this) {
      // 0x8 is in both the 0x29 and 0x2a masks, so a new ShareVM re-reads and re-registers both
      // size LiveData and resets both bars.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setSpeakerVM(@Nullable com.tordatix.coin.vm.RySpeakerVM SpeakerVM) {
    this.mSpeakerVM = SpeakerVM;
    synchronized(this) {
      // 0x10 is only in the 0x34 mask, so a new RySpeakerVM touches just the speaker list binding.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown
    // slot returns false and no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeShareVMTranslateSpeakerSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeShareVMTranslateVoiceSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeSpeakerVMData((androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.coin.dto.SpeakerDTO>>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeShareVMTranslateSpeakerSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> ShareVMTranslateSpeakerSize, int fieldId) {
    // fieldId 0 is a LiveData value change; returning true asks the base class to schedule
    // executeBindings.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeShareVMTranslateVoiceSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> ShareVMTranslateVoiceSize, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSpeakerVMData(androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.coin.dto.SpeakerDTO>> SpeakerVMData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under one lock, so a bit set during the pass is kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Integer> shareVMTranslateSpeakerSize = null;
    int shareVMTranslateSpeakerSizeInt = 0;
    int shareVMTranslateVoiceSizeInt = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> shareVMTranslateVoiceSize = null;
    java.lang.Integer shareVMTranslateVoiceSizeGet = null;
    java.lang.Integer shareVMTranslateSpeakerSizeGet = null;
    androidx.lifecycle.MutableLiveData speakerVMData = null;
    com.tordatix.coin.vm.ShareVM shareVM = mShareVM;
    com.tordatix.coin.vm.RySpeakerVM speakerVM = mSpeakerVM;
    int vmIntervalTime = 0;
    com.tordatix.databinding.recyclerview.item.ItemBinder speakerVMItemBinder = null;
    kotlin.jvm.functions.Function2 vmItemLongClick = null;
    kotlin.jvm.functions.Function2 vmDiffContentHolder = null;
    kotlin.jvm.functions.Function4 vmItemBindViewHolder = null;
    kotlin.jvm.functions.Function2 speakerVMDiffItemHolder = null;
    kotlin.jvm.functions.Function2 vmItemClick = null;

    // 0x2b is the union of the two size masks below; it only gates them and does no work itself.
    if ((dirtyFlags & 0x2bL) != 0) {


        // Example: a speaker size change sets 0x1. Then 0x1 & 0x29 is nonzero while 0x1 & 0x2a is
        // zero, so only the speaker LiveData is re-read and only speakerSeekBar gets a new
        // progress.
        if ((dirtyFlags & 0x29L) != 0) {

                if (shareVM != null) {
                    // read shareVM.TranslateSpeakerSize
                    shareVMTranslateSpeakerSize = shareVM.getTranslateSpeakerSize();
                }
                // Re-points the slot 0 observer at the current LiveData; a null value stops
                // observing.
                updateLiveDataRegistration(0, shareVMTranslateSpeakerSize);


                if (shareVMTranslateSpeakerSize != null) {
                    // read shareVM.TranslateSpeakerSize.getValue()
                    shareVMTranslateSpeakerSizeGet = shareVMTranslateSpeakerSize.getValue();
                }


                // safeUnbox turns a null Integer into 0, so a missing ShareVM or an unset size
                // shows as progress 0.
                shareVMTranslateSpeakerSizeInt = androidx.databinding.ViewDataBinding.safeUnbox(shareVMTranslateSpeakerSizeGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                if (shareVM != null) {
                    // read shareVM.TranslateVoiceSize
                    shareVMTranslateVoiceSize = shareVM.getTranslateVoiceSize();
                }
                updateLiveDataRegistration(1, shareVMTranslateVoiceSize);


                if (shareVMTranslateVoiceSize != null) {
                    // read shareVM.TranslateVoiceSize.getValue()
                    shareVMTranslateVoiceSizeGet = shareVMTranslateVoiceSize.getValue();
                }


                shareVMTranslateVoiceSizeInt = androidx.databinding.ViewDataBinding.safeUnbox(shareVMTranslateVoiceSizeGet);
        }
    }
    // 0x34 combines the speaker list bit, the new RySpeakerVM bit and full invalidation; with a
    // null RySpeakerVM the adapter gets null data, null callbacks and interval 0.
    if ((dirtyFlags & 0x34L) != 0) {



        if (speakerVM != null) {
            // read speakerVM.IntervalTime
            vmIntervalTime = speakerVM.getIntervalTime();
            // read speakerVM.itemBinder()
            speakerVMItemBinder = speakerVM.itemBinder();
            // read speakerVM.ItemLongClick
            vmItemLongClick = speakerVM.getItemLongClick();
            // read speakerVM.DiffContentHolder
            vmDiffContentHolder = speakerVM.getDiffContentHolder();
            // read speakerVM.ItemBindViewHolder
            vmItemBindViewHolder = speakerVM.getItemBindViewHolder();
            // read speakerVM.DiffItemHolder
            speakerVMDiffItemHolder = speakerVM.getDiffItemHolder();
            // read speakerVM.ItemClick
            vmItemClick = speakerVM.getItemClick();
            // read speakerVM.Data
            speakerVMData = speakerVM.getData();
        }


        updateLiveDataRegistration(2, speakerVMData);


        if (speakerVMData != null) {
            // read speakerVM.Data.value
            speakerVMData.getValue();
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // Runs only on the 0x20 pass. The title literal, corner radii, grid manager and seek bar
        // listeners are set once here rather than on every data change.
        com.tordatix.ui.view.ActionBarAdapter.setTitle(this.actionBar, "音色设置");
        com.tordatix.databinding.view.ViewBindingAdapter.radius(this.contentLayout, 20.0f);
        com.tordatix.databinding.view.ViewBindingAdapter.radius(this.sectionLayout, 20.0f);
        com.tordatix.databinding.view.ViewBindingAdapter.radius(this.bottomLayout, 20.0f);
        // Only the attrChanged slot is filled, so the null start, stop and progress callbacks
        // leave the inverse listener as the one receiver of progress changes.
        androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.speakerSeekBar,
        null,
        null,
        null,
        speakerSizeandroidProgressAttrChanged
        );
        // 4 is the span count of the grid used for the speaker list.
        com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setGridLayoutManager(this.speakerList, 4);
        androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.voiceSeekBar,
        null,
        null,
        null,
        voiceSizeandroidProgressAttrChanged
        );
    }
    if ((dirtyFlags & 0x29L) != 0) {

        // Runs on a speaker size change, a new ShareVM or a full invalidation, using the value
        // computed in the 0x29 block.
        androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.speakerSeekBar, shareVMTranslateSpeakerSizeInt);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // The payload handler and payload bind callback are passed as null, since RySpeakerVM
        // provides neither here.
        com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setItemDiffHandler(this.speakerList, speakerVMData, speakerVMItemBinder, speakerVMDiffItemHolder, vmDiffContentHolder, vmItemClick, vmItemLongClick, vmIntervalTime, vmItemBindViewHolder, (kotlin.jvm.functions.Function3) null, (kotlin.jvm.functions.Function5) null);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        // Runs on a voice size change, a new ShareVM or a full invalidation, using the value
        // computed in the 0x2a block.
        androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.voiceSeekBar, shareVMTranslateVoiceSizeInt);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): shareVM.TranslateSpeakerSize
      flag 1 (0x2L): shareVM.TranslateVoiceSize
      flag 2 (0x4L): speakerVM.Data
      flag 3 (0x8L): shareVM
      flag 4 (0x10L): speakerVM
      flag 5 (0x20L): null
  flag mapping end*/
}
