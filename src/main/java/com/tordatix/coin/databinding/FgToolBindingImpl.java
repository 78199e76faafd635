/*
 * Binds a layout made of a LinearLayoutCompat root holding a RecyclerView to a RyToolFirstVM view
 * model. Setting the vm, a change in the vm's data LiveData, or a full invalidation each set a bit
 * in mDirtyFlags and request a rebind. executeBindings then copies and clears those bits under the
 * object lock, reads every item callback and setting from the vm, and passes them to the
 * RecyclerView adapter helper. The three-column grid layout manager is applied only on a
 * full-refresh pass, while the adapter wiring runs whenever any of the three bits is set.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FgToolBindingImpl extends FgToolBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FgToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 2 bound views under root: index 0 is the root layout and index 1 the
        // RecyclerView, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FgToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, id 0, later used for the
        // vm.data LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Once the views are captured their tags are cleared, and setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the 0x4 full-refresh bit, so the first executeBindings also installs the grid
        // layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every check in executeBindings masks with 0x7 or 0x4,
                // so this one bit makes both the layout-manager branch and the adapter branch run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the
            // constructor's invalidateAll replaces it with 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id for vm; any other id leaves the binding unchanged and returns
        // false.
        if (23 == variableId) {
            setVm((com.tordatix.coin.vm.RyToolFirstVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tordatix.coin.vm.RyToolFirstVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks the vm itself as replaced; notifyPropertyChanged(23) then tells this
            // binding's own observers that vm changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other localFieldId is ignored
                // and returns false.
                return onDataChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.coin.dto.ToolDTO>>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.coin.dto.ToolDTO>> Data, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole observed object changed
            case 0: {
                synchronized(this) {
                    // Marks vm.data (0x1) dirty so the next pass re-reads the list; returning true
                    // reports that the change was handled and a rebind is needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set by a concurrent change after
            // this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function2 diffItemHolder = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.coin.dto.ToolDTO>> data = null;
        kotlin.jvm.functions.Function2 clickListener = null;
        kotlin.jvm.functions.Function2 longClickListener = null;
        int intervalTime = 0;
        java.util.List<com.tordatix.coin.dto.ToolDTO> dataGetValue = null;
        kotlin.jvm.functions.Function5 itemChangeBindViewHolder = null;
        com.tordatix.coin.vm.RyToolFirstVM vm = mVm;
        kotlin.jvm.functions.Function4 bindViewHolder = null;
        com.tordatix.databinding.recyclerview.item.ItemBinder itemBinder = null;
        kotlin.jvm.functions.Function3 changePayload = null;
        kotlin.jvm.functions.Function2 diffContentHolder = null;

        // 0x7 covers vm.data, vm and the full-refresh bit, so any one of them re-reads all values
        // from vm; with a null vm every local stays null and intervalTime stays 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.itemClick
                    clickListener = vm.getItemClick();
                    // read vm.itemLongClick
                    longClickListener = vm.getItemLongClick();
                    // read vm.itemBinder
                    itemBinder = vm.itemBinder();
                    // read vm.data
                    data = vm.getData();
                    // read vm.diffContentHolder
                    diffContentHolder = vm.getDiffContentHolder();
                    // read vm.intervalTime
                    intervalTime = vm.getIntervalTime();
                    // read vm.itemChangeBindViewHolder
                    itemChangeBindViewHolder = vm.getItemChangeBindViewHolder();
                    // read vm.itemBindViewHolder
                    bindViewHolder = vm.getItemBindViewHolder();
                    // read vm.itemChangePayload
                    changePayload = vm.getItemChangePayload();
                    // read vm.diffItemHolder
                    diffItemHolder = vm.getDiffItemHolder();
                }


                // Points slot 0 at the current LiveData so its changes arrive through
                // onFieldChange; when the vm is replaced the old LiveData is swapped out, and a
                // null data clears the slot.
                updateLiveDataRegistration(0, data);


                if (data  != null) {
                    // read vm.data.getValue()
                    dataGetValue = data.getValue();
                }
        }
        // Only the 0x4 full-refresh bit reaches this branch, so the layout manager is set once per
        // invalidateAll, not on each vm or data change.
        if ((dirtyFlags & 0x4L) != 0) {

                com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setGridLayoutManager(this.recyclerView, 3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // On a vm change every argument comes fresh from the new vm; with a null vm all of
                // them are null and intervalTime is 0.
                com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setItemDiffHandler(this.recyclerView, data, itemBinder, diffItemHolder, diffContentHolder, clickListener, longClickListener, intervalTime, bindViewHolder, changePayload, itemChangeBindViewHolder);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.data
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
