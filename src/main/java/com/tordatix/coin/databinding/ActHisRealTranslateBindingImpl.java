/*
 * Drives the history list layout from a RyRealTranslateHisVM. A new model or a change in its data
 * LiveData sets a dirty bit and requests a rebind. executeBindings then reads every list handler
 * from the model and hands them to RecyclerViewBindAdapter in one call. The fixed action-bar title
 * and the list corner radius are set only on a full invalidation. Bits are taken and cleared under
 * the instance lock, so a change during the update is kept for the next pass.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.coin.db.RealTimeDb;
import com.tordatix.coin.vm.RyRealTranslateHisVM;
import com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter;
import com.tordatix.databinding.recyclerview.item.ItemBinder;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.ActionBarAdapter;
import com.tordatix.viewmodel.RecyclerAndroidViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public class ActHisRealTranslateBindingImpl extends ActHisRealTranslateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, every slot in the bindings array comes from a view with bindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public ActHisRealTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayoutCompat, 1 is the action bar and 2 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActHisRealTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the view model's data LiveData.
        super(bindingComponent, root, 1
            , (ActionBar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.actionBar.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x4 and 0x7 masks, so a full invalidation sets the
                // title and radius and rebuilds the list binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other returns false. A matching id with the wrong object
        // type fails on the cast.
        if (21 == variableId) {
            setViewModel((RyRealTranslateHisVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RyRealTranslateHisVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside 0x7, so a new model triggers a full re-read of its handlers and a
            // re-registration of its data LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so changes from any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((MutableLiveData<List<RealTimeDb>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelData(MutableLiveData<List<RealTimeDb>> ViewModelData, int fieldId) {
        // Only a change to the LiveData value itself (fieldId 0) marks data dirty and reports
        // true.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock that the setters use means no bit set concurrently is
            // dropped.
            mDirtyFlags = 0;
        }
        List viewModelDataGet = null;
        MutableLiveData viewModelData = null;
        Function4 viewModelItemBindViewHolder = null;
        Function3 viewModelItemChangePayload = null;
        ItemBinder viewModelItemBinder = null;
        Function2 viewModelDiffItemHolder = null;
        Function2 viewModelDiffContentHolder = null;
        Function2 viewModelItemClick = null;
        int viewModelIntervalTime = 0;
        // The local is typed as RecyclerAndroidViewModel, so the getters below come from that
        // type, which RyRealTranslateHisVM must extend.
        RecyclerAndroidViewModel viewModel = this.viewModel;
        Function2 viewModelItemLongClick = null;
        Function5 viewModelItemChangeBindViewHolder = null;

        // 0x7 covers data, view model and full invalidation. A data-only change also re-reads
        // every handler and the interval, not just the list.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBindViewHolder
                    viewModelItemBindViewHolder = viewModel.getItemBindViewHolder();
                    // read viewModel.itemBinder
                    viewModelItemBinder = viewModel.itemBinder();
                    // read viewModel.diffItemHolder
                    viewModelDiffItemHolder = viewModel.getDiffItemHolder();
                    // read viewModel.itemChangeBindViewHolder
                    viewModelItemChangeBindViewHolder = viewModel.getItemChangeBindViewHolder();
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.getItemClick();
                    // read viewModel.itemChangePayload
                    viewModelItemChangePayload = viewModel.getItemChangePayload();
                    // read viewModel.diffContentHolder
                    viewModelDiffContentHolder = viewModel.getDiffContentHolder();
                    // read viewModel.intervalTime
                    viewModelIntervalTime = viewModel.getIntervalTime();
                    // read viewModel.itemLongClick
                    viewModelItemLongClick = viewModel.getItemLongClick();
                }
                // Runs even with a null model, so any observer on an earlier model's data is
                // removed.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = (List) viewModelData.getValue();
                }
        }

        // Bit 0x4 comes only from invalidateAll. The title is a fixed string and the radius is
        // 16.0f, neither tied to the model.
        if ((dirtyFlags & 0x4L) != 0) {

            ActionBarAdapter.setTitle(this.actionBar, "\u6211\u7684\u5f55\u97f3\u8f6c\u5199");
            ViewBindingAdapter.radius(this.recyclerView, 16.0f);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The LiveData itself, not its current value, is passed with every handler. When the
            // model is null, each object argument is null and the interval is 0.
            RecyclerViewBindAdapter.setItemDiffHandler(this.recyclerView, viewModelData, viewModelItemBinder, viewModelDiffItemHolder, viewModelDiffContentHolder, viewModelItemClick, viewModelItemLongClick, viewModelIntervalTime, viewModelItemBindViewHolder, viewModelItemChangePayload, viewModelItemChangeBindViewHolder);
        }

    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
