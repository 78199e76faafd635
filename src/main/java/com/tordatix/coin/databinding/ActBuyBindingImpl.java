/*
 * Applies the purchase screen's bindings: each setter or LiveData change ORs a bit into
 * mDirtyFlags and requests a rebind, and executeBindings takes and clears the bits, then reruns
 * only the blocks whose mask matches. The four click callbacks share one listener,
 * onCallbackClick, which sends them to BuyVM by source id. Three LiveData values are watched as
 * local fields 0 to 2: the buy type, the price list and the user name, and each is re-registered
 * when its view model changes.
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
 * Binds act_buy: the price list, the pay type from BuyVM, the user, and the buttons to BuyVM.
 */
public class ActBuyBindingImpl extends ActBuyBinding implements callback.OnClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each number is the sourceId that onCallbackClick switches on: 1 is llWechat, 2 is llAlipay,
     * 3 is tvBuy and 4 is tvMember, as wired in the 0x40 block.
     */
    private final android.view.View.OnClickListener mCallback1 = new callback.OnClickCallback(this, 1);
    private final android.view.View.OnClickListener mCallback2 = new callback.OnClickCallback(this, 2);
    private final android.view.View.OnClickListener mCallback3 = new callback.OnClickCallback(this, 3);
    private final android.view.View.OnClickListener mCallback4 = new callback.OnClickCallback(this, 4);

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        com.tordatix.coin.vm.BuyVM vm = mVm;
        // Clicks that come before a BuyVM is set are dropped.
        if (vm == null) {
            return;
        }
        switch (sourceId) {
        case 1:
            vm.clickType(0);
            break;
        case 2:
            vm.clickType(1);
            break;
        case 3:
            // -1 stands for no price, the same value selectedPrice returns when nothing is
            // selected.
            vm.clickBuy(mRyPriceVm != null ? mRyPriceVm.selectedPrice() : -1);
            break;
        case 4:
            vm.clickUrl();
            break;
        }
    }

    public ActBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the ten views of the layout; index 0 is the root LinearLayout, and 1
        // to 9 are the public fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched LiveData slots, matching the cases of onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUser.setTag(null);
        this.priceList.setTag(null);
        this.llWechat.setTag(null);
        this.rbWechat.setTag(null);
        this.llAlipay.setTag(null);
        this.rbAlipay.setTag(null);
        this.tvBuy.setTag(null);
        this.tvMember.setTag(null);
        // Links the binding to its root view so that it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is a bit that every block in executeBindings checks, so this one bit reruns
                // them all; it replaces the all-ones start value.
                mDirtyFlags = 0x40L;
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
        // These ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable is not handled here.
        if (20 == variableId) {
            setRyPriceVm((com.tordatix.coin.vm.RyPriceVM) variable);
        }
        else if (32 == variableId) {
            setVm((com.tordatix.coin.vm.BuyVM) variable);
        }
        else if (31 == variableId) {
            setCommonUserVm((com.tordatix.base.view.vm.CommonUserVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRyPriceVm(@Nullable com.tordatix.coin.vm.RyPriceVM RyPriceVm) {
        this.mRyPriceVm = RyPriceVm;
        synchronized(this) {
            // Bit 0x8 reruns only the price block, mask 0x4a.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.tordatix.coin.vm.BuyVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 reruns only the buy type block, mask 0x51.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setCommonUserVm(@Nullable com.tordatix.base.view.vm.CommonUserVM CommonUserVm) {
        this.mCommonUserVm = CommonUserVm;
        synchronized(this) {
            // Bit 0x20 reruns only the user name block, mask 0x64.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBuyType((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangePrices((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeUserName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBuyType(androidx.lifecycle.MutableLiveData<Integer> value, int fieldId) {
        // Only fieldId 0 counts; it sets 0x1, which the buy type mask 0x51 includes.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrices(androidx.lifecycle.MutableLiveData value, int fieldId) {
        // Sets 0x2, which the price mask 0x4a picks up.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserName(androidx.lifecycle.MutableLiveData<String> value, int fieldId) {
        // Sets 0x4, which the user mask 0x64 picks up.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordatix.coin.vm.RyPriceVM prices = mRyPriceVm;
        com.tordatix.coin.vm.BuyVM vm = mVm;
        com.tordatix.base.view.vm.CommonUserVM user = mCommonUserVm;
        // 0x51 is 0x40 | 0x10 | 0x1, which covers a full rebind, a new BuyVM or a new buy type
        // value.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.lifecycle.MutableLiveData<Integer> buyType = vm != null ? vm.getBuyType() : null;
            // Points slot 0 at the current BuyVM's buyType, so changes from a replaced BuyVM no
            // longer reach this binding.
            updateLiveDataRegistration(0, buyType);
            // The type picks the radio: 0 checks rbWechat and clears rbAlipay, while 1 or any
            // other value does the reverse.
            Integer type = buyType != null ? buyType.getValue() : null;
            // a null type pays with Alipay, as BuyVM.clickBuy does
            this.rbWechat.setChecked(Integer.valueOf(0).equals(type));
            this.rbAlipay.setChecked(!Integer.valueOf(0).equals(type));
        }
        // 0x40 alone: the list layout, the click listeners and tvBuy's corners are set once per
        // full rebind, not on data changes.
        if ((dirtyFlags & 0x40L) != 0) {
            com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setGridLayoutManager(this.priceList, 3);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.llWechat, mCallback1);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.llAlipay, mCallback2);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.tvBuy, mCallback3);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.tvMember, mCallback4);
            com.tordatix.databinding.view.ViewBindingAdapter.radius(this.tvBuy, 20f);
        }
        // 0x4a is 0x40 | 0x8 | 0x2, which covers a full rebind, a new price view model or a new
        // list value.
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.lifecycle.MutableLiveData data = prices != null ? prices.getData() : null;
            updateLiveDataRegistration(1, data);
            // With no price view model, only the registration is cleared and the list keeps what
            // it last had.
            if (prices != null) {
                com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setItemDiffHandler(this.priceList, data, prices.itemBinder(), prices.getDiffItemHolder(), prices.getDiffContentHolder(), prices.getItemClick(), prices.getItemLongClick(), prices.getIntervalTime(), prices.getItemBindViewHolder(), prices.getItemChangePayload(), prices.getItemChangeBindViewHolder());
            }
        }
        // 0x64 is 0x40 | 0x20 | 0x4, which covers a full rebind, a new user view model or a new
        // name.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.lifecycle.MutableLiveData<String> userName = user != null ? user.getUserName() : null;
            updateLiveDataRegistration(2, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, userName != null ? userName.getValue() : null);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x40, which still
     * reaches every block.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
