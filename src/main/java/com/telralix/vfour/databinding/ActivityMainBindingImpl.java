/*
 * Binds the main screen layout's views and puts one shared click listener on three of them: the
 * image view and the two text views. The constructor collects the views into a ten-slot array
 * through mapBindings, passes them to the superclass, clears their binding tags and calls
 * invalidateAll so that a first pass runs. Setting the listener, directly or through setVariable
 * with id 2, marks a dirty bit and requests a rebind. executeBindings later reads and clears the
 * dirty bits under the lock and assigns the listener again whenever a relevant bit is set.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.wpfsxys.msfbxd.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 9 of the bindings array. Slots 0 to 3 have no id entry here:
        // the constructor treats slot 0 as the root layout and slots 1 to 3 as the tagged click
        // targets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_page, 4);
        sViewsWithIds.put(R.id.app_tabbar, 5);
        sViewsWithIds.put(R.id.rb_one, 6);
        sViewsWithIds.put(R.id.rb_two, 7);
        sViewsWithIds.put(R.id.rb_my, 8);
        sViewsWithIds.put(R.id.con_delete, 9);
    }

    /**
     * The root ConstraintLayout from slot 0. It is kept only so that its binding tag can be
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: onClick listener changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must cover the highest slot used below, which is 9 (con_delete).
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                10,
                sIncludes,
                sViewsWithIds
        ));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. The casts follow the superclass parameter order, not
        // slot order: the RadioGroup from slot 5 comes first and the ImageView from slot 1 comes
        // third.
        super(
                bindingComponent,
                root,
                0,
                (RadioGroup) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (android.widget.ImageView) bindings[1],
                (ViewPager2) bindings[4],
                (RadioButton) bindings[8],
                (RadioButton) bindings[6],
                (RadioButton) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[3]
        );

        // Clears the tags on the views taken from tagged slots 1 to 3 and on the root, after
        // mapBindings has used those tags to find them.
        this.ivSe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAll.setTag(null);
        this.tvDelete.setTag(null);

        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Replaces the starting value of -1 (all bits set) with 2 and schedules a pass. The first
        // executeBindings therefore assigns the current listener, possibly null, to all three
        // views.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen together under the lock, so a bit set by another
        // thread after this point stays for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        android.view.View.OnClickListener onClick = mOnClickListener;

        // Mask 3 covers bit 0 (listener changed) and bit 1 (full rebind). After invalidateAll the
        // flags are 2, and 2 & 3 = 2, so the listener is applied. After setOnClickListener bit 0
        // is set, and 1 & 3 = 1, so it is applied as well.
        if ((dirtyFlags & 3L) != 0L) {
            this.ivSe.setOnClickListener(onClick);
            this.tvAll.setOnClickListener(onClick);
            this.tvDelete.setOnClickListener(onClick);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false and stores nothing. A value
        // that is not an OnClickListener makes the cast throw ClassCastException.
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
            // Bit 0 marks the listener as changed. Observers of property 2 are then told, and a
            // pass is scheduled rather than run, so the views get the listener on the next
            // executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
