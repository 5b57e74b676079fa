/*
 * Implements the subtitle screen's binding. It maps the inflated views into numbered slots, wires
 * one click listener onto three views, and forwards binding work to the included toolbar. Shared
 * state is a dirty bitmask guarded by synchronized(this). Setters and field-change callbacks set
 * bits and request a rebind, and executeBindings clears the mask and applies only what changed.
 */
package com.telralix.vfour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.wpfsxys.msfbxd.R;

import com.jaltelio.videoeffect.GlVideoView;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.xiaopo.flying.sticker.StickerView;
import com.xw.repo.BubbleSeekBar;

public class VbvActivitySubtitleBindingImpl extends VbvActivitySubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has fifteen slots, numbered 0 to 14. Slot 0 is the root, slots 1 to 3 are
        // views found by binding tag, slot 4 is the toolbar binding, and slots 5 to 14 are the
        // id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view_toolbar layout is included inside slot 0, the root, and its binding is stored
        // in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {4},
            new int[] {R.layout.view_toolbar});
        // Views that need only a field are found by id through this map. Views that carry bindings
        // (slots 1 to 3) are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_surface_view, 5);
        sViewsWithIds.put(R.id.glsurfaceview, 6);
        sViewsWithIds.put(R.id.rl_tuya, 7);
        sViewsWithIds.put(R.id.sticker_view, 8);
        sViewsWithIds.put(R.id.linearLayout6, 9);
        sViewsWithIds.put(R.id.et_text, 10);
        sViewsWithIds.put(R.id.textView8, 11);
        sViewsWithIds.put(R.id.seekbar, 12);
        sViewsWithIds.put(R.id.textView9, 13);
        sViewsWithIds.put(R.id.view, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public VbvActivitySubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the filled slot array. The private
        // constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VbvActivitySubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observed field, the include at local id 0. This
        // is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (EditText) bindings[10]
            , (GlVideoView) bindings[6]
            , (ViewToolbarBinding) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[5]
            , (NestedScrollView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (BubbleSeekBar) bindings[12]
            , (StickerView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (View) bindings[14]
            );
        // Clearing the tags removes the binding markers used during mapping, which frees the
        // views' tags for other code.
        this.clColor.setTag(null);
        // Registering the toolbar as a contained binding routes its changes here as local field 0.
        setContainedBinding(this.include);
        this.ivAdd.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full binding pass, so the listener is applied even if setOnClickListener
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Since 0x4 & 0x6 is 0x4, which is non-zero, the next executeBindings reapplies
                // the listener to all three views. The toolbar is invalidated too.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock first, then the toolbar is asked.
            // A pending change in either one means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is onClickListener
        if (1 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            // Any other id returns false, telling the caller that this binding declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // The field is written before the flag is set, so a rebind triggered by this call reads
        // the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are told that property 1, onClickListener, changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(ViewToolbarBinding Include, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 records a change in the include, and returning true asks for a
                    // rebind. executeBindings does not test this bit; it runs the toolbar's
                    // bindings on every pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar receives the same owner, so anything it observes follows the same
        // lifecycle as this screen.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 covers the listener bit (0x2) and the full-refresh bit (0x4). For example, after
        // only an include change the mask is 0x1, and the three listeners are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.clColor.setOnClickListener(onClickListener);
            this.ivAdd.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
        }
        executeBindingsOn(include);
    }
    /**
     * The mask starts with every bit set, but invalidateAll in the constructor replaces it with
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
