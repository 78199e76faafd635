/*
 * Fills one language-choice row from a TranslateSelectDTO. The icon string goes into the first
 * text view and "name ( target )" into the second, and the radio button's gone state follows the
 * DTO's select flag. setTranslateSelect stores the DTO, sets bit 0x1 and requests a rebind, and
 * executeBindings copies and clears the flags before applying the values. No observable fields are
 * registered, so changes inside the DTO appear only when the variable is set again.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLanaugeSelctBindingImpl extends ItemLanaugeSelctBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemLanaugeSelctBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 bound views: the root layout at 0, the two text views at 1 and 2, and the RadioButton
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemLanaugeSelctBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding tracks no observables, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 masks in executeBindings cover both it and
                // the translateSelect bit 0x1.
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
        // 30 is the variable id for translateSelect; other ids return false and change nothing.
        if (30 == variableId) {
            setTranslateSelect((com.tordatix.coin.dto.TranslateSelectDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslateSelect(@Nullable com.tordatix.coin.dto.TranslateSelectDTO TranslateSelect) {
        this.mTranslateSelect = TranslateSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps any bit set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordatix.coin.dto.TranslateSelectDTO translateSelect = mTranslateSelect;
        java.lang.String translateSelectIcon = null;
        boolean hideRadioButton = false;
        java.lang.String translateSelectTarget = null;
        java.lang.String translateSelectName = null;
        java.lang.String nameWithTarget = null;
        boolean translateSelectSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null DTO, icon, target and name stay null and select stays false.
                if (translateSelect != null) {
                    // read translateSelect.icon
                    translateSelectIcon = translateSelect.getIcon();
                    // read translateSelect.target
                    translateSelectTarget = translateSelect.getTarget();
                    // read translateSelect.select
                    translateSelectSelect = translateSelect.isSelect();
                    // read translateSelect.name
                    translateSelectName = translateSelect.getName();
                }
                // String concatenation turns nulls into "null": name "English" and target "en"
                // give "English ( en )", while a null DTO gives "null ( null )".
                nameWithTarget = translateSelectName + " ( " + translateSelectTarget + " )";
                // Inverts select, so a selected DTO yields false and a null or unselected DTO
                // yields true.
                hideRadioButton = !translateSelectSelect;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // hideRadioButton goes in as the gone flag, and the icon string is shown as text, not
            // loaded as an image.
            com.tordatix.databinding.view.ViewBindingAdapter.gone(this.radioButton, hideRadioButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, translateSelectIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nameWithTarget);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translateSelect
        flag 1 (0x2L): null
    flag mapping end*/
}
