package com.telralix.vfour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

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
     * Set only through the subclass's setOnClickListener, which also requests the rebind that
     * hands it to the views.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClickListener;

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

    /**
     * Null is passed through and clears the click handlers on the next pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from activity_video_speed.
     */
    public static ActivityVideoSpeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoSpeedBinding>inflateInternal(inflater, R.layout.activity_video_speed, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach; the caller places the root view.
        return ViewDataBinding.<ActivityVideoSpeedBinding>inflateInternal(inflater, R.layout.activity_video_speed, null, false, component);
    }

    @Deprecated
    public static ActivityVideoSpeedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVideoSpeedBinding)bind(component, view, R.layout.activity_video_speed);
    }
}
