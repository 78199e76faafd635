/*
 * Drives the language-selection list from a RyLanguageSelectVM. Setting the model or changing its
 * data LiveData sets a dirty bit and requests a rebind. executeBindings then reads every list
 * handler from the model and passes them to RecyclerViewBindAdapter together. Unlike the base
 * class, this class holds the RecyclerView itself. Its only fixed work is the action-bar title,
 * applied on a full invalidation.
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

import com.tordatix.coin.dto.TranslateSelectDTO;
import com.tordatix.coin.vm.RyLanguageSelectVM;
import com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter;
import com.tordatix.databinding.recyclerview.item.ItemBinder;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.ActionBarAdapter;
import com.tordatix.viewmodel.RecyclerAndroidViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public class ActLanguageSelectBindingImpl extends ActLanguageSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The root layout from slot 0. Its tag is cleared after lookup.
     */
    @NonNull
    public final LinearLayoutCompat mboundView0;
    /**
     * Held here because the base constructor accepts only the action bar. It is filled from slot 2
     * after super returns.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public ActLanguageSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the action bar and 2 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActLanguageSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, used only for the data LiveData in slot 0.
        super(bindingComponent, root, 1
            , (ActionBar) bindings[1]
            );
        this.actionBar.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which matches both the title mask 0x4 and the
                // list mask 0x7.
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
        // Only this id is routed to setViewModel; others return false. A wrong object type for it
        // fails on the cast.
        if (19 == variableId) {
            setViewModel((RyLanguageSelectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RyLanguageSelectVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside 0x7, so a new model rebuilds the list binding and moves the data
            // observer to the new LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((MutableLiveData<List<TranslateSelectDTO>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelData(MutableLiveData<List<TranslateSelectDTO>> ViewModelData, int fieldId) {
        // Only a value change on the LiveData (fieldId 0) sets bit 0x1 and reports true.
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
            // Clearing inside the lock keeps bits that arrive during the update below for the next
            // pass.
            mDirtyFlags = 0;
        }
        List viewModelDataGet = null;
        // Typed as RecyclerAndroidViewModel, so the getters below come from that type, which
        // RyLanguageSelectVM must extend.
        RecyclerAndroidViewModel viewModel = this.viewModel;
        Function2 viewModelDiffItemHolder = null;
        MutableLiveData viewModelData = null;
        Function5 viewModelItemChangeBindViewHolder = null;
        int viewModelIntervalTime = 0;
        Function2 viewModelItemLongClick = null;
        Function3 viewModelItemChangePayload = null;
        Function4 viewModelItemBindViewHolder = null;
        Function2 viewModelDiffContentHolder = null;
        ItemBinder viewModelItemBinder = null;
        Function2 viewModelItemClick = null;

        // 0x7 is any of data, view model or full invalidation. Every handler is re-read even when
        // only the data changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.diffItemHolder
                    viewModelDiffItemHolder = viewModel.getDiffItemHolder();
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                    // read viewModel.itemChangeBindViewHolder
                    viewModelItemChangeBindViewHolder = viewModel.getItemChangeBindViewHolder();
                    // read viewModel.intervalTime
                    viewModelIntervalTime = viewModel.getIntervalTime();
                    // read viewModel.itemLongClick
                    viewModelItemLongClick = viewModel.getItemLongClick();
                    // read viewModel.itemChangePayload
                    viewModelItemChangePayload = viewModel.getItemChangePayload();
                    // read viewModel.itemBindViewHolder
                    viewModelItemBindViewHolder = viewModel.getItemBindViewHolder();
                    // read viewModel.diffContentHolder
                    viewModelDiffContentHolder = viewModel.getDiffContentHolder();
                    // read viewModel.itemBinder
                    viewModelItemBinder = viewModel.itemBinder();
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.getItemClick();
                }
                // Called even when viewModelData is null, so an observer from an earlier model is
                // dropped.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = (List) viewModelData.getValue();
                }
        }

        // Only a full invalidation sets the fixed title. No corner radius is applied on this
        // screen.
        if ((dirtyFlags & 0x4L) != 0) {

            ActionBarAdapter.setTitle(this.actionBar, "\u8bed\u8a00\u9009\u62e9");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The LiveData and every handler go to the adapter in one call. With a null model,
            // each object argument is null and the interval is 0.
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
