/*
 * Binding type for the item_tool layout. It exposes the current ToolDTO and static factories that
 * either inflate that layout or bind a view already inflated from it. Every factory passes
 * R.layout.item_tool to ViewDataBinding.inflateInternal or bind and casts the result, and the
 * variants without a component use DataBindingUtil.getDefaultComponent(). setTool is abstract so
 * that the subclass can mark the change and schedule a rebind.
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
import com.tordatix.coin.dto.ToolDTO;

public abstract class ItemToolBinding extends ViewDataBinding {
    /**
     * Last value given to setTool, null until the first call; getTool returns it unchanged.
     */
    @Bindable
    public ToolDTO mTool;

    /**
     * No views are stored here, because the subclass keeps every bound view.
     */
    public ItemToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTool(@Nullable ToolDTO tool);

    @Nullable
    public ToolDTO getTool() {
        return mTool;
    }

    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemToolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tool, null, false, component);
    }

    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ItemToolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tool, parent, attachToParent, component);
    }

    /**
     * Wraps a view tree that was already inflated from item_tool.
     */
    public static ItemToolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemToolBinding) bind(component, view, R.layout.item_tool);
    }
}
