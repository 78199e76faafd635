/*
 * Concrete binding for the left-hand translation bubble, which fills three text views from a
 * TranslateInfoDb record. The constructor maps five views, clears their lookup tags and forces a
 * full bind. setTranslateInfo raises bit 0x1 and invalidateAll raises bit 0x2. In executeBindings,
 * only the 0x2 bit applies the fixed corner rounding and background to the bubble and the values
 * text, while either bit refreshes the source, destination and combined texts. No record fields
 * are observed, so changing a record already set takes another setTranslateInfo or invalidateAll
 * call.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tordatix.coin.db.TranslateInfoDb;
import com.tordatix.databinding.view.ViewBindingAdapter;

public class ItemTranslateLeftBindingImpl extends ItemTranslateLeftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final LinearLayoutCompat itemTranslateLeftBubbleLayout;
    @NonNull
    public final AppCompatTextView itemTranslateLeftSourceTextview;
    @NonNull
    public final AppCompatTextView itemTranslateLeftTargetTextview;
    @NonNull
    public final AppCompatTextView itemTranslateLeftValuesTextview;

    public ItemTranslateLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields five views: index 0 is the root frame, 1 the bubble, and 2 to 4 the
        // source, target and values texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTranslateLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; onFieldChange returns
        // false to match.
        super(bindingComponent, root, 0);
        this.itemTranslateLeftBubbleLayout = (LinearLayoutCompat) bindings[1];
        this.itemTranslateLeftBubbleLayout.setTag(null);
        this.itemTranslateLeftSourceTextview = (AppCompatTextView) bindings[2];
        this.itemTranslateLeftSourceTextview.setTag(null);
        this.itemTranslateLeftTargetTextview = (AppCompatTextView) bindings[3];
        this.itemTranslateLeftTargetTextview.setTag(null);
        this.itemTranslateLeftValuesTextview = (AppCompatTextView) bindings[4];
        this.itemTranslateLeftValuesTextview.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root to this binding so that later lookups on that view return it.
        setRootTag(root);
        // Sets the flags to 0x2 once all view fields are assigned, so the first pass applies both
        // the styling and the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which both later checks accept, so a pending
                // record change is still applied and the styling is applied again.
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
        // Only id 14 maps to setTranslateInfo; other ids return false, and a value of another type
        // fails the cast.
        if (14 == variableId) {
            setTranslateInfo((TranslateInfoDb) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslateInfo(@Nullable TranslateInfoDb TranslateInfo) {
        // The record is stored before the bit is raised, so the pass it triggers reads the new
        // record.
        this.mTranslateInfo = TranslateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed together under the lock, so a concurrent setTranslateInfo
        // leaves bits for the next pass instead of being cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TranslateInfoDb translateInfo = mTranslateInfo;
        java.lang.String formInfoCharSequenceTranslateInfoToInfo = null;
        java.lang.String translateInfoDest = null;
        java.lang.String translateInfoSrc = null;
        java.lang.String translateInfoToInfo = null;
        // Despite its name, this ends up holding only formInfo + " > " + toInfo; src and dest do
        // not go into it.
        java.lang.String formInfoCharSequenceTranslateInfoToInfoTranslateInfoSrcCharSequenceTranslateInfoDest = null;
        java.lang.String translateInfoFormInfo = null;

        // Example: formInfo "A" and toInfo "B" give "A" + " > " = "A > ", then "A > B"; with a
        // null record both parts are null, and string concatenation produces "null > null".
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all four strings null, so the source and target texts are
                // cleared.
                if (translateInfo != null) {
                    // read translateInfo.toInfo
                    translateInfoToInfo = translateInfo.getToInfo();
                    // read translateInfo.src
                    translateInfoSrc = translateInfo.getSrc();
                    // read translateInfo.dest
                    translateInfoDest = translateInfo.getDest();
                    // read translateInfo.formInfo
                    translateInfoFormInfo = translateInfo.getFormInfo();
                }


                // read (translateInfo.formInfo) + (" > ")
                formInfoCharSequenceTranslateInfoToInfo = (translateInfoFormInfo) + (" > ");


                // read ((translateInfo.formInfo) + (" > ")) + (translateInfo.toInfo)
                formInfoCharSequenceTranslateInfoToInfoTranslateInfoSrcCharSequenceTranslateInfoDest = (formInfoCharSequenceTranslateInfoToInfo) + (translateInfoToInfo);
        }
        // Only the full-invalidate bit reaches here, so the rounding and background are set on the
        // first pass and after invalidateAll, but not after setTranslateInfo alone.
        if ((dirtyFlags & 0x2L) != 0) {

                ViewBindingAdapter.radius(this.itemTranslateLeftBubbleLayout, 20.0f);
                ViewBindingAdapter.radiusAll(this.itemTranslateLeftValuesTextview, "#D7E6FD", 0.0f, 20.0f, 10.0f, 0.0f);
        }
        // Runs on either bit, so a new record always refreshes all three texts.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.itemTranslateLeftSourceTextview, translateInfoSrc);
            TextViewBindingAdapter.setText(this.itemTranslateLeftTargetTextview, translateInfoDest);
            TextViewBindingAdapter.setText(this.itemTranslateLeftValuesTextview, formInfoCharSequenceTranslateInfoToInfoTranslateInfoSrcCharSequenceTranslateInfoDest);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): translateInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
