/*
 * Generated binding for the video player screen: an included toolbar, a player view and an image
 * view, plus a click-listener variable. Like the filter screen's binding, it forwards
 * invalidation, the lifecycle owner, pending checks and execution to the toolbar binding. Bit 0
 * marks a toolbar change, bit 1 a new listener and bit 2 a full rebind; all are written under the
 * object's lock.
 */
package com.telralix.vfour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root in slot 0 includes view_toolbar as slot 1, and player_view and iv
        // are found by id into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.iv, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 0: include changed, bit 1: onClick listener changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order (toolbar binding, image view, player view),
        // which differs from the slot order.
        super(bindingComponent, root, 1, (ViewToolbarBinding) bindings[1], (ImageView) bindings[3],
                (PlayerView) bindings[2]);
        // Makes the toolbar a child, observed as field 0 because the local field count is 1.
        setContainedBinding(include);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit, including the listener bit that setOnClickListener sets.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(include);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise the binding is pending only if the toolbar still has work.
        return include.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; the toolbar is invalidated as well.
            mDirtyFlags = 4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar's lifecycle-aware bindings share this owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int fieldId) {
        // Only a change from the toolbar (field 0, id 0) sets bit 0 and requests a rebind.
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
        // Variable id 2 goes to setOnClickListener; the cast throws ClassCastException if a value
        // of another type is passed.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // The listener is stored before the bit is set, so a rebind that sees the bit also sees
        // the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies observers of property 2, then schedules execution.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
