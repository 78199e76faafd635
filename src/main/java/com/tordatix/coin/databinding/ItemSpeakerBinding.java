/*
 * Binding type for the item_speaker layout. It holds the bound image view and the current
 * SpeakerDTO, and offers static factories that either inflate the layout or attach to a view that
 * is already inflated. Each factory passes R.layout.item_speaker to
 * ViewDataBinding.inflateInternal or bind, and the data binding library maps that layout to its
 * concrete subclass before the cast. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). setSpeaker is abstract so that the subclass can flag the
 * change and schedule a rebind.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.dto.SpeakerDTO;

public abstract class ItemSpeakerBinding extends ViewDataBinding {
    /**
     * Image view taken from index 2 of the subclass's mapped views; the subclass constructor
     * supplies it.
     */
    @NonNull
    public final AppCompatImageView speakerImage;

    /**
     * Holds the last value passed to setSpeaker and stays null until the first call.
     */
    @Bindable
    public SpeakerDTO mSpeaker;

    public ItemSpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView speakerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speakerImage = speakerImage;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so views update on a
     * later pass rather than inside this call.
     */
    public abstract void setSpeaker(@Nullable SpeakerDTO speaker);

    @Nullable
    public SpeakerDTO getSpeaker() {
        return mSpeaker;
    }

    /**
     * Inflates with no parent and no attachment, so layout params from the root element are not
     * resolved against any container.
     */
    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSpeakerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_speaker, null, false, component);
    }

    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ItemSpeakerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_speaker, parent, attachToParent, component);
    }

    /**
     * Wraps a view hierarchy that was already inflated from item_speaker instead of inflating a
     * new one.
     */
    public static ItemSpeakerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpeakerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSpeakerBinding) bind(component, view, R.layout.item_speaker);
    }
}
