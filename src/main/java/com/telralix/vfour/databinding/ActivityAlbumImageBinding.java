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
import androidx.recyclerview.widget.RecyclerView;

import cn.wpfsxys.msfbxd.R;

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
     * Set only through the subclass's setOnClickListener, which also requests the rebind that
     * hands it to the views.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClickListener;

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
     * Null is passed through and clears the click handlers on the next pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityAlbumImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlbumImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from activity_album_image.
     */
    public static ActivityAlbumImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlbumImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAlbumImageBinding>inflateInternal(inflater, R.layout.activity_album_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAlbumImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach; the caller places the root view.
        return ViewDataBinding.<ActivityAlbumImageBinding>inflateInternal(inflater, R.layout.activity_album_image, null, false, component);
    }

    @Deprecated
    public static ActivityAlbumImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAlbumImageBinding)bind(component, view, R.layout.activity_album_image);
    }
}
