/*
 * Implements the cropping-layout binding. It maps the layout into a 13-slot array, puts one click
 * listener on the play icon and on the add and save text views, and keeps the nested toolbar
 * binding in step. The listener setter and changes reported by the toolbar binding set bits in
 * mDirtyFlags. executeBindings reads and clears those bits under the lock, assigns the listener
 * again when bit 1 or bit 2 is set, and then hands control to the toolbar's own bindings on every
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to the toolbar
 * binding.
 */
package com.telralix.vfour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.widget.view.cropview.window.CropVideoView;
import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityVideoCroppingBindingImpl extends ActivityVideoCroppingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 13 slots. On the root (index 0), the view_toolbar include is placed in
        // slot 4 with the layout R.layout.view_toolbar. Ids fill slots 5 to 12, and slots 1 to 3
        // hold the tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{4}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCropVideoView, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.r1, 7);
        sViewsWithIds.put(R.id.r2, 8);
        sViewsWithIds.put(R.id.r3, 9);
        sViewsWithIds.put(R.id.r4, 10);
        sViewsWithIds.put(R.id.r5, 11);
        sViewsWithIds.put(R.id.r6, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: include2 changed, bit 1: onClick listener changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityVideoCroppingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 13 must match the size given to IncludedLayouts above and cover slot 12 (r6).
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                13,
                sIncludes,
                sViewsWithIds
        ));
    }

    private ActivityVideoCroppingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one watched field: include2, which is index 0 in
        // onFieldChange. The order is the superclass parameter order, so tvAdd gets slot 3 and
        // tvSave gets slot 2.
        super(
                bindingComponent,
                root,
                1,
                (ViewToolbarBinding) bindings[4],
                (CropVideoView) bindings[5],
                (android.widget.ImageView) bindings[1],
                (RadioButton) bindings[7],
                (RadioButton) bindings[8],
                (RadioButton) bindings[9],
                (RadioButton) bindings[10],
                (RadioButton) bindings[11],
                (RadioButton) bindings[12],
                (RadioGroup) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        // Registers include2 as a contained binding of this one, so that the toolbar is handled as
        // part of this binding.
        setContainedBinding(include2);

        this.mIvPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        this.tvSave.setTag(null);

        setRootTag(root);
        // Sets the flags to 4 and also invalidates the toolbar, so the first pass assigns the
        // listener and refreshes the include.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        android.view.View.OnClickListener onClick = mOnClickListener;

        // Mask 6 covers bits 1 and 2. A change reported only by the toolbar gives flags 1, and 1 &
        // 6 = 0, so the listeners are left alone. A new listener (2) or invalidateAll (4) gives a
        // non-zero result, and all three views are assigned again.
        if ((dirtyFlags & 6L) != 0L) {
            this.mIvPlay.setOnClickListener(onClick);
            this.tvAdd.setOnClickListener(onClick);
            this.tvSave.setOnClickListener(onClick);
        }
        // Runs after the flag check on every pass, whatever the flags are, so the toolbar binding
        // is handled in the same pass as this one.
        ViewDataBinding.executeBindingsOn(include2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock and only when this binding's own flags are clear. It reports
        // pending work that exists only in the toolbar.
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding, so both bindings are tied to one
        // lifecycle.
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int fieldId) {
        // Index 0 is include2, the only watched field. Any other index reports no change.
        switch (index) {
            case 0 :
                return onChangeInclude2((ViewToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2(ViewToolbarBinding Include2, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled. It sets bit 0 and returns true. Other field ids return
            // false and leave the flags as they are.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false. A value of the wrong type
        // makes the cast throw.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Bit 1 marks the listener as changed. Property 2 is then announced and a pass is
            // scheduled, and there 2 & 6 assigns the listener to the three views.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
