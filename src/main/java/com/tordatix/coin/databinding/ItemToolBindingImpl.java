/*
 * Concrete tool row binding that shows a tool's image resource and name. The constructor maps
 * three views, clears their lookup tags and forces a first bind through invalidateAll. setTool
 * stores the tool, raises bit 0x1 and requests a rebind. executeBindings takes a snapshot of the
 * flags under the lock, reads the resource and name when a tool is present, and writes them to the
 * image view and the text view. Because no tool fields are observed, edits to a tool already set
 * need another setTool or invalidateAll call before they appear.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tordatix.coin.dto.ToolDTO;
import com.tordatix.databinding.imageView.ImageViewBindingAdapter;

public class ItemToolBindingImpl extends ItemToolBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;
    @NonNull
    public final AppCompatImageView testFunctionImageView;
    @NonNull
    public final AppCompatTextView testFunctionTextview;

    public ItemToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views; the other constructor reads index 0 as the root layout,
        // 1 as the image and 2 as the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.testFunctionImageView = (AppCompatImageView) bindings[1];
        this.testFunctionImageView.setTag(null);
        this.testFunctionTextview = (AppCompatTextView) bindings[2];
        this.testFunctionTextview.setTag(null);
        // Links the root to this binding so that later lookups on that view return it.
        setRootTag(root);
        // Sets the flags to 0x2 after all fields are assigned, so the first pass writes both views
        // even with no tool set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit, but 0x2 alone still passes the 0x3 mask, so a
                // pending tool change is still applied.
                mDirtyFlags = 0x2L;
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
        // Only id 29 maps to setTool; other ids return false, and a value that is not a ToolDTO
        // fails the cast.
        if (29 == variableId) {
            setTool((ToolDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTool(@Nullable ToolDTO Tool) {
        // The field is stored before the dirty bit is set, so the scheduled pass reads the new
        // tool.
        this.mTool = Tool;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setTool during the pass sets
        // fresh bits for the next pass instead of being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolDTO tool = mTool;
        int toolRes = 0;
        java.lang.String toolNameStr = null;

        // Entered when either the tool bit or the full-invalidate bit is set, for example 0x1
        // after setTool alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null tool leaves the resource at 0 and the name null, and both are still
                // written below.
                if (tool != null) {
                    // read tool.res
                    toolRes = tool.getRes();
                    // read tool.name
                    toolNameStr = tool.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setSrc(this.testFunctionImageView, toolRes);
            // A null name clears the text.
            TextViewBindingAdapter.setText(this.testFunctionTextview, toolNameStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tool
        flag 1 (0x2L): null
    flag mapping end*/
}
