/*
 * Maps and rebinds the activity_video_speed layout. The constructor resolves seven view slots
 * through mapBindings, links the included toolbar binding and calls invalidateAll, so the first
 * executeBindings pass attaches the click listener. After that, setOnClickListener or a change
 * reported for the toolbar sets dirty bits under the instance lock and requests a rebind.
 * executeBindings then snapshots and clears the bits, re-applies the listener only when its bit or
 * the full-rebind bit is set, and always lets the toolbar run its own pending bindings.
 */
package com.telralix.vfour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

import com.example.videoedit.view.RulerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 to 3 are the tagged clickable views, 4 is the included
        // view_toolbar layout, and 5 and 6 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{4}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 5);
        sViewsWithIds.put(R.id.ruler_view, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 0: include4 changed, bit 1: onClick listener changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ViewToolbarBinding) bindings[4], (ImageView) bindings[1],
                (PlayerView) bindings[5], (RulerView) bindings[6], (TextView) bindings[2],
                (TextView) bindings[3]);
        // Must come after the super call, because that call is what assigns include4; it registers
        // the toolbar binding as contained in this one.
        setContainedBinding(include4);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags that the layout used to match these views to their slots, now
        // that they are matched.
        this.mboundView0.setTag(null);
        this.ivPlay.setTag(null);
        this.tvAdd.setTag(null);
        this.tvSave.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit and schedules the first pass, which
        // attaches the listener even while it is still null.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener onClick = mOnClickListener;

        // 6 masks bits 1 and 2. A toolbar-only change (flags 1) gives 1 & 6 = 0 and leaves the
        // listeners alone. After invalidateAll the flags are 4, and 4 & 6 = 4, so all three views
        // get the listener.
        if ((dirtyFlags & 6L) != 0L) {
            this.ivPlay.setOnClickListener(onClick);
            this.tvAdd.setOnClickListener(onClick);
            this.tvSave.setOnClickListener(onClick);
        }
        // Runs whatever the flags are, so pending toolbar work is applied in the same pass.
        ViewDataBinding.executeBindingsOn(include4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no bits of its own pending, this binding still reports true while the toolbar has
        // work.
        return include4.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: earlier bits are dropped because 4 already makes
            // the next pass re-apply everything.
            mDirtyFlags = 4L;
        }
        include4.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int fieldId) {
        // Only local field 0 with field id 0 is tracked, matching the local field count of 1 given
        // to the super constructor; returning true tells the library that a rebind is needed.
        if (index == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the only variable this layout accepts; any other id returns false, so the caller
        // knows it was not handled.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // The field is written before the bit is raised, so the pass started by requestRebind
        // reads the new listener; notifyPropertyChanged uses the same id 2 that setVariable
        // accepts.
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
