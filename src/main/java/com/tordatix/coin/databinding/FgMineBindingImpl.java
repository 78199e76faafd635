/*
 * Concrete binding for fg_mine that fills the user name and membership label from CommonUserVM and
 * routes taps on the user row and each settings row to MeVM. Setting either view model, a change
 * in one of the two observed LiveData values, or invalidateAll each raise a bit in mDirtyFlags and
 * schedule a rebind. executeBindings then takes and clears the flags under the lock and redoes
 * only the sections whose mask matches. Row taps go through ten OnClickCallback listeners that
 * carry a source id and end in onCallbackClick, which reads MeVM at tap time.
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
 * Binds fg_mine: the user from CommonUserVM, each row to its MeVM action.
 */
public class FgMineBindingImpl extends FgMineBinding implements callback.OnClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression are looked up by id: tools goes to index 13 of
     * the mapped array, after the root at 0 and the twelve tagged views at 1 to 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tools, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each listener carries its source id, 1 to 10, which onCallbackClick maps to one MeVM method.
     * The same listener instances are attached again on every full rebind.
     */
    private final android.view.View.OnClickListener mCallback1 = new callback.OnClickCallback(this, 1);
    private final android.view.View.OnClickListener mCallback2 = new callback.OnClickCallback(this, 2);
    private final android.view.View.OnClickListener mCallback3 = new callback.OnClickCallback(this, 3);
    private final android.view.View.OnClickListener mCallback4 = new callback.OnClickCallback(this, 4);
    private final android.view.View.OnClickListener mCallback5 = new callback.OnClickCallback(this, 5);
    private final android.view.View.OnClickListener mCallback6 = new callback.OnClickCallback(this, 6);
    private final android.view.View.OnClickListener mCallback7 = new callback.OnClickCallback(this, 7);
    private final android.view.View.OnClickListener mCallback8 = new callback.OnClickCallback(this, 8);
    private final android.view.View.OnClickListener mCallback9 = new callback.OnClickCallback(this, 9);
    private final android.view.View.OnClickListener mCallback10 = new callback.OnClickCallback(this, 10);

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // MeVM is read when the tap happens, not when the listener was attached, so a later
        // setMeVM takes effect without reattaching listeners, and with no MeVM set the tap does
        // nothing. Example: a tap on tvLogout, wired to mCallback9, calls clickLogOut.
        com.tordatix.coin.vm.MeVM meVM = mMeVM;
        if (meVM == null) {
            return;
        }
        switch (sourceId) {
        case 1:
            meVM.clickLogin();
            break;
        case 2:
            meVM.clickBuy();
            break;
        case 3:
            meVM.clickVersion();
            break;
        case 4:
            meVM.clickPrivacy();
            break;
        case 5:
            meVM.clickProtocol();
            break;
        case 6:
            meVM.clickSendEmail();
            break;
        case 7:
            meVM.clickSendJUbao();
            break;
        case 8:
            meVM.clickFeed();
            break;
        case 9:
            meVM.clickLogOut();
            break;
        case 10:
            meVM.clickExit();
            break;
        }
    }

    public FgMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 14 views: the root, the tagged views and tools, found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FgMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: slot 0 observes the user name LiveData and slot 1
        // the membership LiveData, as registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags held the markers mapBindings used to find the views, and they are cleared once
        // the views have been taken.
        this.mboundView0.setTag(null);
        this.llUser.setTag(null);
        this.tvUserName.setTag(null);
        this.tvVip.setTag(null);
        this.tvBuy.setTag(null);
        this.tvVersion.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvProtocol.setTag(null);
        this.tvEmail.setTag(null);
        this.tvReport.setTag(null);
        this.tvFeed.setTag(null);
        this.tvLogout.setTag(null);
        this.tvExit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit that every section of executeBindings tests, so a full
                // invalidation redraws the name, the label and all click listeners.
                mDirtyFlags = 0x10L;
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
        // Ids 31 and 32 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id leaves the binding unchanged and returns false.
        if (31 == variableId) {
            setCommonUserVM((com.tordatix.base.view.vm.CommonUserVM) variable);
        }
        else if (32 == variableId) {
            setMeVM((com.tordatix.coin.vm.MeVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommonUserVM(@Nullable com.tordatix.base.view.vm.CommonUserVM CommonUserVM) {
        this.mCommonUserVM = CommonUserVM;
        synchronized(this) {
            // Bit 0x4 is in both the name mask 0x15 and the label mask 0x16, so a new CommonUserVM
            // refreshes both sections and moves both LiveData registrations to the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setMeVM(@Nullable com.tordatix.coin.vm.MeVM MeVM) {
        this.mMeVM = MeVM;
        synchronized(this) {
            // Bit 0x8 is tested by no section of executeBindings: MeVM is only read in
            // onCallbackClick, so setting it changes what the next tap calls without touching any
            // view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for the user name and 1
        // for membership. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeIsVip((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserName(androidx.lifecycle.MutableLiveData<String> value, int fieldId) {
        // A change raises only bit 0x1, so the next pass redoes the name section (mask 0x15) and
        // skips the label section (mask 0x16).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsVip(androidx.lifecycle.MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordatix.base.view.vm.CommonUserVM user = mCommonUserVM;
        androidx.lifecycle.MutableLiveData<String> userName = null;
        androidx.lifecycle.MutableLiveData<Boolean> isVip = null;
        // Example: after setCommonUserVM the flags are 0x4, and 0x4 & 0x15 is nonzero, so the name
        // is read again. After only a name change they are 0x1, which the label mask 0x16
        // excludes.
        if ((dirtyFlags & 0x15L) != 0) {
            if (user != null) {
                userName = user.getUserName();
            }
            // Registration also runs when userName is null, which drops the observer on a previous
            // view model's LiveData. A null LiveData or a null value sets null text.
            updateLiveDataRegistration(0, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userName != null ? userName.getValue() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            if (user != null) {
                isVip = user.isVip();
            }
            updateLiveDataRegistration(1, isVip);
            // Only a held value of true counts: a null view model, a null LiveData or a null value
            // all give the label for the false case.
            boolean vip = isVip != null && Boolean.TRUE.equals(isVip.getValue());
            this.tvVip.setText(vip ? "尊贵会员" : "普通用户");
        }
        // Listeners are set only on a full invalidation. They need no reattaching when MeVM
        // changes, because onCallbackClick reads it at tap time.
        if ((dirtyFlags & 0x10L) != 0) {
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.llUser, mCallback1);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.tvBuy, mCallback2);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.tvVersion, mCallback3);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.tvPrivacy, mCallback4);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.tvProtocol, mCallback5);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.tvEmail, mCallback6);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.tvReport, mCallback7);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.tvFeed, mCallback8);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.tvLogout, mCallback9);
            com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim(this.tvExit, mCallback10);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
