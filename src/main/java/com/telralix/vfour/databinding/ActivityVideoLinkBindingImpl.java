/*
 * Implements the video link layout binding. It maps the layout into a 12-slot array, puts one
 * click listener on five option text views and the clear view, and keeps the nested toolbar
 * binding include4 in step. The listener setter and changes reported by include4 set bits in
 * mDirtyFlags. executeBindings reads and clears them under the lock, assigns the listener again
 * when bit 1 or bit 2 is set, and always runs include4's bindings afterwards. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to include4.
 */
package com.telralix.vfour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityVideoLinkBindingImpl extends ActivityVideoLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 12 slots. On the root (index 0), the view_toolbar include goes in slot 7.
        // The id views fill slots 8 to 11, and the tagged views fill slots 1 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{7}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_url, 8);
        sViewsWithIds.put(R.id.textView18, 9);
        sViewsWithIds.put(R.id.textView21, 10);
        sViewsWithIds.put(R.id.container, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: include4 changed, bit 1: onClick listener changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityVideoLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 12 must match the size given to IncludedLayouts and cover slot 11 (container).
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                12,
                sIncludes,
                sViewsWithIds
        ));
    }

    private ActivityVideoLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes include4 the only watched field, index 0 in
        // onFieldChange. Slots 1 to 6 map in order to tv01 through tv05 and then tvClear.
        super(
                bindingComponent,
                root,
                1,
                (FrameLayout) bindings[11],
                (EditText) bindings[8],
                (ViewToolbarBinding) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]
        );
        // Registers include4 as a contained binding of this one, so the toolbar is handled
        // together with this binding.
        setContainedBinding(include4);

        // Clears the tags on the root and on the six tagged views, once mapping has used them. The
        // id-mapped views are left untouched.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv01.setTag(null);
        this.tv02.setTag(null);
        this.tv03.setTag(null);
        this.tv04.setTag(null);
        this.tv05.setTag(null);
        this.tvClear.setTag(null);

        setRootTag(root);
        // Sets the flags to 4 and invalidates include4, so the first pass assigns the listener,
        // possibly null, to all six views.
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

        // Mask 6 covers bits 1 and 2. A change reported only by include4 gives flags 1, and 1 & 6
        // = 0, so the six listeners are not assigned again.
        if ((dirtyFlags & 6L) != 0L) {
            this.tv01.setOnClickListener(onClick);
            this.tv02.setOnClickListener(onClick);
            this.tv03.setOnClickListener(onClick);
            this.tv04.setOnClickListener(onClick);
            this.tv05.setOnClickListener(onClick);
            this.tvClear.setOnClickListener(onClick);
        }
        // Runs on every pass, including one caused only by include4, so the toolbar's work is done
        // in the same pass.
        ViewDataBinding.executeBindingsOn(include4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero. Pending work in include4 alone
        // still counts as pending.
        if (include4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        include4.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives include4 the same owner, so both bindings follow one lifecycle.
        include4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int fieldId) {
        // Only index 0, which is include4, is handled. Other indexes report no change.
        switch (index) {
            case 0 :
                return onChangeInclude4((ViewToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude4(ViewToolbarBinding Include4, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true. Any other field id returns false without
            // touching the flags.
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
        // Variable id 2 is the only one accepted. Other ids return false, and a value that is not
        // an OnClickListener makes the cast throw.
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
            // Sets bit 1, announces property 2 and schedules a pass. There, 2 & 6 is non-zero, so
            // all six views receive the new listener.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
