/*
 * Binds the translate screen layout. It keeps the views that mapBindings finds and applies fixed
 * stroke and radius styling once. It then passes the view model's list LiveData and its item
 * callbacks to the RecyclerView adapter helper. Pending work is tracked as bits in mDirtyFlags.
 * setViewModel and LiveData callbacks only set bits and request a rebind, and executeBindings
 * later takes and clears the bits under the lock and redoes the work they select.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

/**
 * The views shared with other code are held by ActTranslateBinding through the super call;
 * rootLayout is the only view this class keeps itself.
 */
public class ActTranslateBindingImpl extends ActTranslateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, slots 5 to 14
     * here; mapBindings fills slots 0 to 4 from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_originLan, 5);
        sViewsWithIds.put(R.id.originLan, 6);
        sViewsWithIds.put(R.id.switchBtn, 7);
        sViewsWithIds.put(R.id.ll_targetLan, 8);
        sViewsWithIds.put(R.id.targetLan, 9);
        sViewsWithIds.put(R.id.img_setting, 10);
        sViewsWithIds.put(R.id.img_asr_left, 11);
        sViewsWithIds.put(R.id.tv_asr_left, 12);
        sViewsWithIds.put(R.id.img_asr_right, 13);
        sViewsWithIds.put(R.id.tv_asr_right, 14);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ActTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 15 is the size of the bindings array, one slot per indexed view, indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActTranslateBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 passed as local field count reserves one observable slot, which
        // updateLiveDataRegistration(0, ...) uses for the view model's list.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate these views, so they no longer
        // sit on the views themselves.
        this.blockOri.setTag(null);
        this.blockTarget.setTag(null);
        this.circle.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.speak.setTag(null);
        // setRootTag links the root view to this binding so a later bind lookup on that view finds
        // it; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because executeBindings tests 0x7
                // for the view model work, so this one bit triggers both the fixed styling and the
                // list binding.
                mDirtyFlags = 0x4L;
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
        // Variable id 24 is the only one this layout accepts; any other id changes nothing and
        // returns false, so the caller knows the variable was not set.
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((com.tordatix.coin.vm.RyTranslateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tordatix.coin.vm.RyTranslateVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set, yet executeBindings re-reads every getter because
            // its 0x7 test includes 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the list LiveData registered in executeBindings, and no other slot is
        // used by this layout.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.coin.db.TranslateInfoDb>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.coin.db.TranslateInfoDb>> ViewModelData, int fieldId) {
        // For LiveData, fieldId 0 means the value changed; returning true tells the base class to
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change arriving while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIntervalTime = 0;
        androidx.lifecycle.MutableLiveData vmData = null;
        com.tordatix.databinding.recyclerview.item.ItemBinder vmItemBinder = null;
        kotlin.jvm.functions.Function2 vmDiffItemHolder = null;
        kotlin.jvm.functions.Function2 vmDiffContentHolder = null;
        kotlin.jvm.functions.Function2 vmItemClick = null;
        kotlin.jvm.functions.Function2 vmItemLongClick = null;
        kotlin.jvm.functions.Function4 vmItemBindViewHolder = null;
        kotlin.jvm.functions.Function3 vmItemChangePayload = null;
        kotlin.jvm.functions.Function5 vmItemChangeBindViewHolder = null;
        com.tordatix.coin.vm.RyTranslateVM viewModel = this.mViewModel;

        // 0x7 covers every bit, so a list change, a new view model or a full invalidation each
        // re-read all getters; with a null view model every value stays null or 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ItemClick
                    vmItemClick = viewModel.getItemClick();
                    // read viewModel.Data
                    vmData = viewModel.getData();
                    // read viewModel.DiffItemHolder
                    vmDiffItemHolder = viewModel.getDiffItemHolder();
                    // read viewModel.itemBinder()
                    vmItemBinder = viewModel.itemBinder();
                    // read viewModel.ItemChangeBindViewHolder
                    vmItemChangeBindViewHolder = viewModel.getItemChangeBindViewHolder();
                    // read viewModel.ItemLongClick
                    vmItemLongClick = viewModel.getItemLongClick();
                    // read viewModel.IntervalTime
                    vmIntervalTime = viewModel.getIntervalTime();
                    // read viewModel.ItemChangePayload
                    vmItemChangePayload = viewModel.getItemChangePayload();
                    // read viewModel.DiffContentHolder
                    vmDiffContentHolder = viewModel.getDiffContentHolder();
                    // read viewModel.ItemBindViewHolder
                    vmItemBindViewHolder = viewModel.getItemBindViewHolder();
                }


                // Moves the slot 0 observer onto the current list LiveData and drops the old one;
                // a null value leaves nothing observed. Changes then reach onChangeData once a
                // lifecycle owner is set on this binding.
                updateLiveDataRegistration(0, vmData);


                if (vmData != null) {
                    // read viewModel.Data.value
                    vmData.getValue();
                }
        }
        // Only invalidateAll sets this bit, so the strokes and radius are applied on the first
        // pass and after a full invalidation, not on every list change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.tordatix.databinding.view.ViewBindingAdapter.stroke(this.blockOri, "#ffffff", 30.0f, 1, "#0A59F7");
            com.tordatix.databinding.view.ViewBindingAdapter.stroke(this.blockTarget, "#ffffff", 30.0f, 1, "#0A59F7");
            com.tordatix.databinding.view.ViewBindingAdapter.radius(this.circle, 12.0f);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the LiveData itself, not its value, together with the view model's diff and
            // click callbacks; with a null view model every argument after the view is null or 0.
            com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setItemDiffHandler(this.speak, vmData, vmItemBinder, vmDiffItemHolder, vmDiffContentHolder, vmItemClick, vmItemLongClick, vmIntervalTime, vmItemBindViewHolder, vmItemChangePayload, vmItemChangeBindViewHolder);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
