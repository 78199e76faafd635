/*
 * Concrete speaker row binding. On construction it collects the layout's four bound views, clears
 * their lookup tags and forces a full first bind. setSpeaker stores the value, raises bit 0x1 in
 * mDirtyFlags and requests a rebind, while invalidateAll raises bit 0x2. executeBindings later
 * snapshots and clears those flags under the object lock, reads the name, selection state and
 * image resource, and pushes them into the circular image, the framed container's stroke and the
 * name text. No fields of the speaker are observed, so after changing its contents a caller must
 * call setSpeaker or invalidateAll again for the row to show the change.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tordatix.coin.dto.SpeakerDTO;
import com.tordatix.databinding.imageView.ImageViewBindingAdapter;
import com.tordatix.databinding.view.ViewBindingAdapter;

public class ItemSpeakerBindingImpl extends ItemSpeakerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final AppCompatTextView nameText;

    public ItemSpeakerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views, and the other constructor reads indices 0 to 3
        // from it; the null arguments mean there are no included layouts and no views that are
        // tracked only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSpeakerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the base class watches no observable fields, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            );
        // Clearing the tags used for view lookup stops a later bind on these views from mistaking
        // them for unbound layout markers.
        this.speakerImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText = (AppCompatTextView) bindings[3];
        this.nameText.setTag(null);
        // Ties this binding to the root view so that later lookups on that view return this
        // instance.
        setRootTag(root);
        // Runs after every view field is assigned, because the scheduled pass reads them; flags
        // become 0x2, so the first pass fills all views even before a speaker is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 alone still passes the 0x3 mask in
                // executeBindings, so a pending speaker change is still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones starting value before the
            // constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is handled; any other id returns false so the caller knows the variable was
        // not applied, and a non-SpeakerDTO value fails the cast.
        if (26 == variableId) {
            setSpeaker((SpeakerDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeaker(@Nullable SpeakerDTO Speaker) {
        // The field is written before the flag is raised, so a pass triggered by that flag reads
        // the new speaker.
        this.mSpeaker = Speaker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a setSpeaker that lands
        // during this pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpeakerDTO speaker = mSpeaker;
        java.lang.String speakerNameStr = null;
        int speakerRes = 0;
        Object speakerSelectColor = null;
        boolean speakerIsSelect = false;

        // Example: after construction and one setSpeaker the flags are 0x3, and either bit alone
        // also enters; a selected speaker yields the constant colour string, otherwise Integer 0,
        // and stroke receives it as an Object.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null speaker leaves the defaults: a null name, resource 0 and not selected.
                if (speaker != null) {
                    // read speaker.name
                    speakerNameStr = speaker.getName();
                    // read speaker.isSelect
                    speakerIsSelect = speaker.isSelect();
                    // read speaker.res
                    speakerRes = speaker.getRes();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(speakerIsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // stroke colour: blue when selected, otherwise 0
                speakerSelectColor = speakerIsSelect ? "#0A59F7" : Integer.valueOf(0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.loadCircleImage(this.speakerImage, speakerRes, null, null);
            // The float is parsed from a constant string on every pass; the selection decides only
            // the colour argument.
            ViewBindingAdapter.stroke(this.mboundView1, null, java.lang.Float.parseFloat("70"), 2, speakerSelectColor);
            // A null name from a missing speaker leaves the text view empty.
            TextViewBindingAdapter.setText(this.nameText, speakerNameStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speaker
        flag 1 (0x2L): null
    flag mapping end*/
}
