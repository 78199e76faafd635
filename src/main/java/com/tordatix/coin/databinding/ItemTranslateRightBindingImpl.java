/*
 * Shows one translation record in a row of three text views: the source text, the destination
 * text, and a label built as "toInfo > formInfo". Two dirty bits drive it. Setting the record
 * raises bit 0x1, and invalidateAll raises bit 0x2, which also covers the fixed corner styling.
 * executeBindings takes and clears the bits under the object lock, then applies only the work
 * those bits select, so several changes made before a rebind are applied together.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTranslateRightBindingImpl extends ItemTranslateRightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemTranslateRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five views of this layout into an array indexed 0 to 4, with no
        // included layouts or separately identified views; the other constructor reads that array
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTranslateRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x2, but the 0x3 mask in executeBindings includes it, so the
                // first pass also sets the three texts, using nulls if no record is set yet.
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
        // 18 is the same id that setTranslateInfo passes to notifyPropertyChanged; any other id
        // leaves state unchanged and returns false.
        if (18 == variableId) {
            setTranslateInfo((com.tordatix.coin.db.TranslateInfoDb) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslateInfo(@Nullable com.tordatix.coin.db.TranslateInfoDb TranslateInfo) {
        this.mTranslateInfo = TranslateInfo;
        synchronized(this) {
            // OR rather than assignment, so a still-pending 0x2 styling pass is not lost when a
            // record arrives before the first bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock means a setter that runs during this pass raises
            // fresh bits for the next pass instead of having them erased.
            mDirtyFlags = 0;
        }
        java.lang.String translateInfoToInfoFormInfo = null;
        com.tordatix.coin.db.TranslateInfoDb translateInfo = mTranslateInfo;
        java.lang.String translateInfoToInfo = null;
        java.lang.String translateInfoSrc = null;
        java.lang.String translateInfoDest = null;
        java.lang.String translateInfoFormInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record, all four strings stay null and the views receive null text.
                if (translateInfo != null) {
                    // read translateInfo.dest
                    translateInfoDest = translateInfo.getDest();
                    // read translateInfo.src
                    translateInfoSrc = translateInfo.getSrc();
                    // read translateInfo.toInfo
                    translateInfoToInfo = translateInfo.getToInfo();
                    // read translateInfo.formInfo
                    translateInfoFormInfo = translateInfo.getFormInfo();
                }


                // read (translateInfo.toInfo) + (" > ")
                translateInfoToInfoFormInfo = (translateInfoToInfo) + (" > ");


                // read ((translateInfo.toInfo) + (" > ")) + (translateInfo.formInfo)
                translateInfoToInfoFormInfo = translateInfoToInfoFormInfo + translateInfoFormInfo;
        }
        // Runs only on bit 0x2, so replacing the record does not reapply the fixed radius and
        // background values.
        if ((dirtyFlags & 0x2L) != 0) {

            com.tordatix.databinding.view.ViewBindingAdapter.radius(this.mboundView1, 20.0f);
            com.tordatix.databinding.view.ViewBindingAdapter.radiusAll(this.mboundView4, "#F0F0F0", 0f, 20f, 10f, 0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, translateInfoSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, translateInfoDest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, translateInfoToInfoFormInfo);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translateInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
