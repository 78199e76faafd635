/*
 * Fills a price row from a PriceDTO: the member name and angle text go into two text views, and
 * the inner LinearLayout gets a stroke whose colour depends on the DTO's select flag. setPrice
 * stores the DTO, sets bit 0x1 and requests a rebind. executeBindings copies and clears the flags
 * under the lock and applies all three values whenever bit 0x1 or the full-refresh bit 0x2 is set.
 * No observables are tracked, so edits inside the DTO show only after setPrice is called again.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

public class ItemPriceBindingImpl extends ItemPriceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id are placed at indexes 4, 5 and 6, after the root, the LinearLayout,
        // the name text and angleText at 0 to 3, for 7 slots in all.
        sViewsWithIds.put(R.id.tv_preview, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_old, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order maps index 3 to angleText, 6 to oldPriceText, 4 to previewText and 5 to
        // priceText, following the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Only views at indexes 0 to 3 have their tags cleared here.
        this.angleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 13 is the variable id for price; other ids return false.
        if (13 == variableId) {
            setPrice((com.tordatix.base.view.dto.PriceDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrice(@Nullable com.tordatix.base.view.dto.PriceDTO Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            mDirtyFlags = 0;
        }
        java.lang.String priceAngleInfo = null;
        boolean isSelect = false;
        com.tordatix.base.view.dto.PriceDTO price = mPrice;
        java.lang.Object strokeColor = null;
        java.lang.String priceMemberName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null price both texts stay null and isSelect stays false, which gives the
                // unselected stroke.
                if (price != null) {
                    // read price.angleInfo
                    priceAngleInfo = price.getAngleInfo();
                    // read price.select
                    isSelect = price.isSelect();
                    // read price.memberName
                    priceMemberName = price.getMemberName();
                }

            if ((dirtyFlags & 0x3L) != 0) {
                if (isSelect) {
                        // Per the flag mapping, 0x8 records price.select true and 0x4 records it
                        // false; only the local copy is changed, not mDirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Selected gives the String "#ED928A", otherwise Integer 0, so strokeColor is
                // typed Object to hold either.
                strokeColor = isSelect ? "#ED928A" : Integer.valueOf(0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only strokeColor changes with selection; the white colour string, 20f and 2 are
            // passed unchanged on every pass.
            com.tordatix.databinding.view.ViewBindingAdapter.stroke(this.mboundView1, "#ffffff", 20f, 2, strokeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, priceMemberName);
            // priceText, oldPriceText and previewText receive no values from this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.angleText, priceAngleInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): null
        flag 2 (0x4L): !price.select
        flag 3 (0x8L): price.select
    flag mapping end*/
}
