/*
 * Maps and rebinds the fra_main_one layout. The constructor resolves eleven slots: 0 is the root,
 * 1 to 6 are the tagged clickable texts, and 7 to 10 are views found by id. It then invalidates
 * everything so the first pass attaches the listener. setOnClickListener sets bit 0 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and re-sets the listener on
 * all six texts when either bit is set. No fields are observed, so onFieldChange always declines.
 */
package com.telralix.vfour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpfsxys.msfbxd.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id slots are not in parameter order: the constructor passes slot 8 (container5)
        // first, then 7 (et_search), 9 (recycler) and finally 10 (tv_warn), to match the super
        // constructor.
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.container5, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.tv_warn, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 0: onClick listener changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FraMainOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FraMainOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (EditText) bindings[7],
                (RecyclerView) bindings[9], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[10]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv01.setTag(null);
        this.tv02.setTag(null);
        this.tv03.setTag(null);
        this.tv04.setTag(null);
        this.tv05.setTag(null);
        // Only the six tagged views and the root carry binding tags to clear; the id-found views
        // are left as they are.
        this.tvEdit.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with bit 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a concurrent setter's bit survives for the
            // next pass.
            mDirtyFlags = 0L;
        }
        View.OnClickListener onClick = mOnClickListener;

        // 3 masks both bits. After invalidateAll the flags are 2, and 2 & 3 = 2, so all six texts
        // get the listener, null if none is set yet.
        if ((dirtyFlags & 3L) != 0L) {
            this.tv01.setOnClickListener(onClick);
            this.tv02.setOnClickListener(onClick);
            this.tv03.setOnClickListener(onClick);
            this.tv04.setOnClickListener(onClick);
            this.tv05.setOnClickListener(onClick);
            this.tvEdit.setOnClickListener(onClick);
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
        // Always false: no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, meaning the variable was not handled.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // The field is written before the bit so the scheduled pass reads the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
