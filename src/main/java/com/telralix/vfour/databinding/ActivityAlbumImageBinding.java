/*
 * Data-binding base for the album grid layout. It exposes each view that has an id as a final
 * field and declares the single bindable variable, a click listener, which the generated subclass
 * stores and applies to views.
 */
package com.telralix.vfour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the activity_album_image layout (the device video grid); ivHome and tvName
 * take the listener.
 */
public abstract class ActivityAlbumImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final RecyclerView recyclerImage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvWarn;
    /**
     * Holds the last listener passed to setOnClickListener; it is null until one is set.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already found in the inflated tree.
     */
    protected ActivityAlbumImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivHome, RecyclerView recyclerImage, TextView tvName,
                                        TextView tvWarn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHome = ivHome;
        this.recyclerImage = recyclerImage;
        this.tvName = tvName;
        this.tvWarn = tvWarn;
    }

    /**
     * Implementations record the new listener and schedule a rebind rather than applying it at
     * once.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
