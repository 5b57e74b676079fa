/*
 * Base binding for the splash layout. It exposes the frame that hosts the splash content and the
 * plain view laid over it, and declares no variables.
 */
package com.telralix.vfour.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the activity_launcher layout: the splash container and the touch mask
 * above it.
 */
public abstract class ActivityLauncherBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    /**
     * Typed as a plain View, so callers can only use View methods on it, such as visibility and
     * click handling.
     */
    @NonNull
    public final View masker;

    protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout container, View masker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.masker = masker;
    }
}
