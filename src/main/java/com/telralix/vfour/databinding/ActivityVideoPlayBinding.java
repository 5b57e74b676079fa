/*
 * Declares the binding for the video playback layout. It holds the nested toolbar binding, an
 * ImageView, an ExoPlayer PlayerView and a bindable click listener. The static inflate and bind
 * overloads without a component take DataBindingUtil's default one and forward to the overloads
 * that take a component. Those use R.layout.activity_video_play. A subclass supplies the mapped
 * views and implements setOnClickListener.
 */
package com.telralix.vfour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {

    /**
     * The toolbar's binding object rather than a view. Its own views are reached through it.
     */
    @NonNull
    public final ViewToolbarBinding include;
    @NonNull
    public final ImageView iv;
    /**
     * The player view only displays playback. Attaching a player to it is left to whichever code
     * holds this binding.
     */
    @NonNull
    public final PlayerView playerView;
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Only subclasses call this, after mapping the views. _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewToolbarBinding include, ImageView iv,
                                       PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.iv = iv;
        this.playerView = playerView;
    }

    /**
     * Implementations store the listener and arrange for it to be set on the views in a later
     * pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoPlayBinding bind(@NonNull View view) {
        // Expects a view whose layout is activity_video_play.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // The inflate overloads end here or in the method below, which pass the layout id to
        // inflateInternal.
        return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
    }

    @Deprecated
    public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding found for this layout id is an
        // ActivityVideoPlayBinding.
        return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
    }
}
