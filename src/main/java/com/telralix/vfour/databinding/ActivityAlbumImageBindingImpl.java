/*
 * Generated binding for the album grid layout. It maps the inflated views into slots, and whenever
 * the click listener changes or everything is invalidated, it puts the listener on the home icon
 * and the name text at the next rebind. Setters write the dirty bits under the object's lock, and
 * executeBindings reads and clears them together.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.wpfsxys.msfbxd.R;

public class ActivityAlbumImageBindingImpl extends ActivityAlbumImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 and 4 are found by view id; slot 0 is the root, and slots 1 and 2 are the tagged
        // views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_image, 3);
        sViewsWithIds.put(R.id.tv_warn, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 0: onClick listener changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityAlbumImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: root, ivHome, tvName, recyclerImage and tvWarn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAlbumImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[4]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags used to locate bound views are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.ivHome.setTag(null);
        this.tvName.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the listener, even while it
        // is still null.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the lock, so a setter that races with this run sets
        // bits for the next run instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener onClick = mOnClickListener;

        // Mask 3 covers both the listener bit and the full-rebind bit.
        if ((dirtyFlags & 3L) != 0L) {
            this.ivHome.setOnClickListener(onClick);
            this.tvName.setOnClickListener(onClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int fieldId) {
        // There are no observable fields, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 is routed to the click-listener setter; any other id is refused with
        // false.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Sets bit 0 only; the views are updated later, in executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
