/*
 * Builds the activity_si binding from an inflated view and applies its fixed values: the ActionBar
 * gets a constant title and the start text view gets a 20f corner radius. The root sits in slot 0
 * and the action bar in slot 1, while the six text views come from the id map in slots 2 to 7.
 * executeBindings applies both values only when bit 0x1 is set, which the constructor and
 * invalidateAll do. There are no variables or observed fields.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

/**
 * Binding for activity_si: the languages, the source text, its translation, the result type, the voice and start/stop.
 */
public class ActivitySiBindingImpl extends ActivitySiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_language, 2);
        sViewsWithIds.put(R.id.tv_source, 3);
        sViewsWithIds.put(R.id.tv_translate, 4);
        sViewsWithIds.put(R.id.tv_mode, 5);
        sViewsWithIds.put(R.id.tv_voice, 6);
        // The id map starts at 2 because slot 1, the action bar, carries a binding expression and
        // is found through its layout tag instead of its id.
        sViewsWithIds.put(R.id.tv_start, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivitySiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root, the action bar and six text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tordatix.ui.view.ActionBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find the action bar, as is done for the root.
        this.actionBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every variable id is refused, so setVariable always returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both calls run only when bit 0x1 is set: after construction and after invalidateAll. A
        // pass with flags 0 leaves the title and radius as they were.
        if ((dirtyFlags & 0x1L) != 0) {
            // The title is a string literal, not a resource, so it does not change with the device
            // locale.
            com.tordatix.ui.view.ActionBarAdapter.setTitle(this.actionBar, "同声传译");
            com.tordatix.databinding.view.ViewBindingAdapter.radius(this.tvStart, 20f);
        }
    }

    /**
     * All ones at field initialisation; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
