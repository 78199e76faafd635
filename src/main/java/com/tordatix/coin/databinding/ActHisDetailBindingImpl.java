/*
 * Binds a detail layout to a HisDetailVM by pushing the view model's time text and play state into
 * the views. setViewModel and the two LiveData callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the instance lock, then reads
 * the view model and updates only the views whose bits are set. The play state picks one of two
 * drawables for the play image. The fixed title and corner radii are applied only on a full
 * invalidation, because they do not depend on the view model.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.masoudss.lib.WaveformSeekBar;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.HisDetailVM;
import com.tordatix.databinding.imageView.ImageViewBindingAdapter;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.ActionBarAdapter;

public class ActHisDetailBindingImpl extends ActHisDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have no expression of their own to slots 6 to 9 of the bindings array, so
     * the constructor can hand the layout, waveform, current-time text and seek bar to the
     * superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_atf, 6);
        sViewsWithIds.put(R.id.waveLineView, 7);
        sViewsWithIds.put(R.id.tv_current_time, 8);
        sViewsWithIds.put(R.id.seek_bar, 9);
    }
    @NonNull
    public final LinearLayoutCompat mboundView1;
    @NonNull
    public final ScrollView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView4;

    public ActHisDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 10 entries: slots 0 to 5 come
        // from views with bindings, and slots 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActHisDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 holds time and slot 1 holds playIng,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ActionBar) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (LinearLayoutCompat) bindings[6]
            , (AppCompatSeekBar) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (WaveformSeekBar) bindings[7]
            );
        // Clearing these tags drops the markers that mapBindings used to locate the bound views.
        this.actionBar.setTag(null);
        this.playImage.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the title, the radii and both
        // view-model-driven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. 0x8 alone still matches
                // every mask in executeBindings (0xf, 0xd, 0xe and 0x8 all contain bit 3), so
                // every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit, whether from invalidation, a new view model or a
            // LiveData change, is still waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding has no such variable. A
        // matching id with an object that is not a HisDetailVM fails on the cast.
        if (32 == variableId) {
            setViewModel((HisDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HisDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model re-reads the time and play
            // state and re-registers observers on the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Changes from any other
        // slot are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPlayIng((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTime(MutableLiveData<String> ViewModelTime, int fieldId) {
        // Only fieldId 0, meaning the LiveData value itself changed, marks the time dirty.
        // Returning true reports that this binding now needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayIng(MutableLiveData<Boolean> ViewModelPlayIng, int fieldId) {
        // Same rule as for time, but sets the playIng bit 0x2, which only the 0xe mask picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during the view
            // updates below sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPlayIngBoolean0IconIcon = 0;
        String viewModelTimeGet = null;
        Boolean viewModelPlayIngGet = null;
        LiveData<String> viewModelTime = null;
        boolean viewModelPlayIngBoolean0 = false;
        LiveData<Boolean> viewModelPlayIng = null;
        HisDetailVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is time (0x1), view model (0x4) and full invalidation (0x8). A playIng-only
            // change (0x2) skips re-reading the time.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                // Runs even when viewModelTime is null, so an observer left on a previous model's
                // LiveData is removed.
                updateLiveDataRegistration(0, viewModelTime);


                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.getValue();
                }
            }

            // 0xe is playIng (0x2), view model (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.playIng
                    viewModelPlayIng = viewModel.getPlayIng();
                }
                updateLiveDataRegistration(1, viewModelPlayIng);


                if (viewModelPlayIng != null) {
                    // read viewModel.playIng.get()
                    viewModelPlayIngGet = viewModelPlayIng.getValue();
                }


                // read ViewModel.PlayIng.get() == false
                viewModelPlayIngBoolean0 = ViewDataBinding.safeUnbox(viewModelPlayIngGet) == false;
                // safeUnbox turns a null Boolean into false. So with no view model or no value
                // yet, null becomes false, and false == false gives true, which shows the play
                // image rather than the progress indicator.
                if(viewModelPlayIngBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
                // read ViewModel.PlayIng.get() == false ? @drawable/audio_detail_play_image : @drawable/audio_detail_play_progress_ind
                viewModelPlayIngBoolean0IconIcon = ((viewModelPlayIngBoolean0) ? (R.drawable.audio_detail_play_image) : (R.drawable.audio_detail_play_progress_ind));
        }

        // Bit 0x8 is set only by invalidateAll, so the fixed title and the 20.0f radius on the
        // scroll view and progress image are written once per full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            ActionBarAdapter.setTitle(this.actionBar, "\u8be6\u60c5");
            ViewBindingAdapter.radius(this.mboundView2, 20.0f);
            ViewBindingAdapter.radius(this.progressImage, 20.0f);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewBindingAdapter.setSrc(this.playImage, viewModelPlayIngBoolean0IconIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the view model or its time value is null, viewModelTimeGet stays null and that
            // null is what reaches the text view.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTimeGet);
        }

    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.time
        flag 1 (0x2L): viewModel.playIng
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.playIng.get() == false ? @drawable/audio_detail_play_image : @drawable/audio_detail_play_progress_ind
        flag 5 (0x20L): viewModel.playIng.get() == false ? @drawable/audio_detail_play_image : @drawable/audio_detail_play_progress_ind
    flag mapping end*/
}
