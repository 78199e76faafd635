/*
 * Binding type for the item_translate_left layout. It exposes the current TranslateInfoDb record
 * and static factories that either inflate the layout or wrap a view already inflated from it.
 * Each factory passes R.layout.item_translate_left to ViewDataBinding.inflateInternal or bind and
 * casts the result to this type, with DataBindingUtil.getDefaultComponent() used when no component
 * is given. setTranslateInfo is abstract so that the subclass can mark the record dirty and
 * schedule a rebind.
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

public abstract class ItemTranslateLeftBinding extends ViewDataBinding {
    /**
     * Last record passed to setTranslateInfo, null until the first call; getTranslateInfo returns
     * it as is.
     */
    @Bindable
    public TranslateInfoDb mTranslateInfo;

    /**
     * No views are kept here, because the subclass holds every bound view.
     */
    public ItemTranslateLeftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations record the change and defer view updates to a later binding pass.
     */
    public abstract void setTranslateInfo(@Nullable TranslateInfoDb translateInfo);

    @Nullable
    public TranslateInfoDb getTranslateInfo() {
        return mTranslateInfo;
    }

    @NonNull
    public static ItemTranslateLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTranslateLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTranslateLeftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_translate_left, null, false, component);
    }

    @NonNull
    public static ItemTranslateLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTranslateLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ItemTranslateLeftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_translate_left, parent, attachToParent, component);
    }

    /**
     * Wraps an existing view tree that was inflated from item_translate_left.
     */
    public static ItemTranslateLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTranslateLeftBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTranslateLeftBinding) bind(component, view, R.layout.item_translate_left);
    }
}
