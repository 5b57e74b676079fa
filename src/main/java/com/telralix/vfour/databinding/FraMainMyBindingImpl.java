/*
 * Maps and rebinds the fra_main_my layout. The constructor resolves seven slots, 1 to 5 for the
 * tagged rows and 6 for the switch found by id, then invalidates everything so the first pass
 * attaches the listener. setOnClickListener sets bit 0 and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock and re-sets the listener on the five rows whenever
 * either bit is set. There are no included layouts or observed fields, so onFieldChange always
 * declines.
 */
package com.telralix.vfour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the switch is looked up by id; it lands in slot 6 and never receives the listener.
        sViewsWithIds.put(R.id.st_gxh, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 0: onClick listener changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FraMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                (Switch) bindings[6]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llMineAboutUs.setTag(null);
        this.llMineMessage.setTag(null);
        this.llMineTiaokuan.setTag(null);
        this.llMineYinsi.setTag(null);
        this.llYinsiSetting.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with bit 1 and schedules the first pass, so the rows are wired
        // even before any listener is set; they get null until then.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that races with this pass keep its bit for the
            // following pass.
            mDirtyFlags = 0L;
        }
        View.OnClickListener onClick = mOnClickListener;

        // 3 masks both bits. After setOnClickListener the flags are 1, and 1 & 3 = 1, so all five
        // rows get the new listener.
        if ((dirtyFlags & 3L) != 0L) {
            this.llMineAboutUs.setOnClickListener(onClick);
            this.llMineMessage.setOnClickListener(onClick);
            this.llMineTiaokuan.setOnClickListener(onClick);
            this.llMineYinsi.setOnClickListener(onClick);
            this.llYinsiSetting.setOnClickListener(onClick);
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
        // Always false, because this binding registers no observable fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false, which tells the caller that the variable is not part of this
        // layout.
        if (2 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // The field is written before the bit, so the pass started by requestRebind sees the new
        // value.
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
