package com.telralix.vfour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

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
    @NonNull
    public final ViewToolbarBinding include4;
    @NonNull
    public final RelativeLayout layoutSurfaceView;
    @NonNull
    public final LinearLayout llEffectContainer;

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

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from activity_filter.
     */
    public static ActivityFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach; the caller places the root view.
        return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
    }

    @Deprecated
    public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
    }
}
