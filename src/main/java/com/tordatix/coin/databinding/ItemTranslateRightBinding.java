/*
 * Binding type for the item_translate_right layout. It exposes the current TranslateInfoDb record
 * and static factories that either inflate that layout or wrap a view already inflated from it.
 * Every factory passes R.layout.item_translate_right to ViewDataBinding.inflateInternal or bind
 * and casts the result, using DataBindingUtil.getDefaultComponent() when no component is given.
 * setTranslateInfo is abstract so that the subclass can flag the change and schedule a rebind.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.db.TranslateInfoDb;

public abstract class ItemTranslateRightBinding extends ViewDataBinding {
    /**
     * Last record passed to setTranslateInfo, null before the first call; getTranslateInfo returns
     * it unchanged.
     */
    @Bindable
    public TranslateInfoDb mTranslateInfo;

    /**
     * No bound views are declared here, so any the layout uses are held by the subclass.
     */
    public ItemTranslateRightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations record the value and leave view updates to a later binding pass.
     */
    public abstract void setTranslateInfo(@Nullable TranslateInfoDb translateInfo);

    @Nullable
    public TranslateInfoDb getTranslateInfo() {
        return mTranslateInfo;
    }

    @NonNull
    public static ItemTranslateRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTranslateRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTranslateRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_translate_right, null, false, component);
    }

    @NonNull
    public static ItemTranslateRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTranslateRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ItemTranslateRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_translate_right, parent, attachToParent, component);
    }

    /**
     * Wraps an existing view tree that was inflated from item_translate_right.
     */
    public static ItemTranslateRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTranslateRightBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTranslateRightBinding) bind(component, view, R.layout.item_translate_right);
    }
}
