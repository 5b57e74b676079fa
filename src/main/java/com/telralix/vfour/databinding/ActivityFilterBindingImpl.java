/*
 * Generated binding for the filter screen, with one included toolbar layout and no variables of
 * its own. Every state change is forwarded to the toolbar's binding: invalidation, pending checks,
 * the lifecycle owner and execution, so parent and child rebind together. Bit 0 marks a toolbar
 * change reported through onFieldChange; bit 1 marks a full rebind.
 */
package com.telralix.vfour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

import com.jaltelio.videoeffect.GlVideoView;
import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root in slot 0 includes view_toolbar into slot 1, and the other four
        // views are found by id in slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_surface_view, 2);
        sViewsWithIds.put(R.id.glsurfaceview, 3);
        sViewsWithIds.put(R.id.hsv_effect, 4);
        sViewsWithIds.put(R.id.ll_effect_container, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 0: include4 changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes include4 observed field 0, which onFieldChange relies on.
        super(bindingComponent, root, 1, (GlVideoView) bindings[3], (HorizontalScrollView) bindings[4],
                (ViewToolbarBinding) bindings[1], (RelativeLayout) bindings[2], (LinearLayout) bindings[5]);
        // Registers the toolbar binding as a child, so its changes reach this binding.
        setContainedBinding(include4);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The dirty bits are not checked here; each run also runs the toolbar's bindings.
        ViewDataBinding.executeBindingsOn(include4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or the toolbar still has work.
        return include4.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidation also reaches the toolbar, so a full rebind refreshes both.
        include4.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so any lifecycle-aware data it binds follows
        // this screen.
        include4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int fieldId) {
        // Field 0 with field id 0 is a change reported by the toolbar binding; it sets bit 0, and
        // returning true asks for a rebind.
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
        // This layout declares no variables, so every set is refused.
        return false;
    }
}
