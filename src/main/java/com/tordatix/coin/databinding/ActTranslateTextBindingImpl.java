/*
 * Builds the act_translate_text binding. Nine listed view ids fill bindings slots 1 to 9, slot 0
 * holds the root LinearLayout, and the constructor casts slots 1 to 9 into the parent's view
 * fields. Its one binding effect is a 20f corner radius on the secondary text view.
 * executeBindings applies it whenever bit 0x1 is set, which happens at construction and after each
 * invalidateAll. There are no variables or observed fields, so setVariable and onFieldChange
 * always return false.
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
 * Binds act_translate_text: the languages, the text, the start button and the result.
 */
public class ActTranslateTextBindingImpl extends ActTranslateTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.input_edit, 1);
        sViewsWithIds.put(R.id.left_layout, 2);
        sViewsWithIds.put(R.id.right_layout, 3);
        sViewsWithIds.put(R.id.center_layout, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.icon_image, 6);
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.primary_text, 8);
        // Slot order here must agree with the cast order in the private constructor; slot 9,
        // secondary_text, is the view the radius is applied to.
        sViewsWithIds.put(R.id.secondary_text, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActTranslateTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActTranslateTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 is what makes the next executeBindings apply the radius again.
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
        // No variable id is recognised, so any call leaves the binding unchanged.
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
        // Example: the constructor leaves the flags at 0x1, so the first pass applies the radius.
        // A later pass with flags 0 skips it, and only invalidateAll sets the bit again.
        if ((dirtyFlags & 0x1L) != 0) {
            // The radius is a fixed literal and does not depend on any variable.
            com.tordatix.databinding.view.ViewBindingAdapter.radius(this.secondaryText, 20f);
        }
    }

    /**
     * Every bit is set at field initialisation; the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
