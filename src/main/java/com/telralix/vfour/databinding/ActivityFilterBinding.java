/*
 * Base binding for the filter screen. It holds the GL video preview and its container, the
 * horizontal strip and the linear layout inside it, and the included toolbar's own binding. It
 * declares no bindable variable.
 */
package com.telralix.vfour.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jaltelio.videoeffect.GlVideoView;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Holds the views of the activity_filter layout: the toolbar, the GL preview in its container and
 * the strip of filter chips. The toolbar's right image is wired by the activity itself.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {

    @NonNull
    public final GlVideoView glsurfaceview;
    @NonNull
    public final HorizontalScrollView hsvEffect;
    /**
     * Binding of the included view_toolbar layout; the toolbar's views are reached through it, not
     * through fields here.
     */
    @NonNull
    public final ViewToolbarBinding include4;
    @NonNull
    public final RelativeLayout layoutSurfaceView;
    @NonNull
    public final LinearLayout llEffectContainer;

    /**
     * _localFieldCount counts observed children; the subclass passes 1, for the toolbar binding.
     */
    protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    GlVideoView glsurfaceview, HorizontalScrollView hsvEffect,
                                    ViewToolbarBinding include4, RelativeLayout layoutSurfaceView,
                                    LinearLayout llEffectContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glsurfaceview = glsurfaceview;
        this.hsvEffect = hsvEffect;
        this.include4 = include4;
        this.layoutSurfaceView = layoutSurfaceView;
        this.llEffectContainer = llEffectContainer;
    }

}
