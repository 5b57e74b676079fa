/*
 * Declares the typed view handles for the activity_video_speed layout: a toolbar sub-binding, a
 * play button, a player view, a ruler view and two text buttons, plus one bindable click listener.
 * The generated subclass fills the final fields once from the inflated layout, then re-applies the
 * listener to the three clickable views on each rebind.
 */
package com.telralix.vfour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.videoedit.view.RulerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Holds the views of the activity_video_speed layout; ivPlay, tvAdd and tvSave take the listener.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {

    @NonNull
    public final ViewToolbarBinding include4;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final RulerView rulerView;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvSave;
    /**
     * Kept here and marked bindable, but the subclass is what writes it and schedules the rebind
     * that pushes it onto the views.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Only the subclass calls this, with views already resolved from the inflated layout; the
     * fields are final, so these references never change for the life of the binding.
     */
    protected ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ViewToolbarBinding include4, ImageView ivPlay, PlayerView playerView,
                                        RulerView rulerView, TextView tvAdd, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include4 = include4;
        this.ivPlay = ivPlay;
        this.playerView = playerView;
        this.rulerView = rulerView;
        this.tvAdd = tvAdd;
        this.tvSave = tvSave;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
