/*
 * Declares the binding for the video cropping layout: public final references to its views, the
 * nested toolbar binding include2, a bindable click listener, and static factory methods. The
 * inflate and bind overloads that take no component fetch DataBindingUtil's default component and
 * forward to the overloads that take one. Those call inflateInternal or bind with
 * R.layout.activity_video_cropping. A subclass supplies the constructor arguments and implements
 * setOnClickListener, which has to store mOnClickListener and arrange for it to reach the views.
 */
package com.telralix.vfour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityVideoCroppingBinding extends ViewDataBinding {

    /**
     * The toolbar's own binding object, not a view. Its views are reached through it rather than
     * through fields here.
     */
    @NonNull
    public final ViewToolbarBinding include2;
    /**
     * The crop view is a class from this app's widget package and is exposed as-is. The fields
     * below hold the play icon, six radio options, their group and the add and save text views.
     */
    @NonNull
    public final com.telralix.vfour.widget.view.cropview.window.CropVideoView mCropVideoView;
    @NonNull
    public final ImageView mIvPlay;
    @NonNull
    public final RadioButton r1;
    @NonNull
    public final RadioButton r2;
    @NonNull
    public final RadioButton r3;
    @NonNull
    public final RadioButton r4;
    @NonNull
    public final RadioButton r5;
    @NonNull
    public final RadioButton r6;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvSave;
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Only subclasses call this, after they have mapped the views. _localFieldCount tells the base
     * class how many observable fields the subclass watches. Each argument is stored unchanged in
     * its final field.
     */
    protected ActivityVideoCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewToolbarBinding include2,
                                           com.telralix.vfour.widget.view.cropview.window.CropVideoView mCropVideoView, ImageView mIvPlay, RadioButton r1, RadioButton r2,
                                           RadioButton r3, RadioButton r4, RadioButton r5, RadioButton r6, RadioGroup radioGroup, TextView tvAdd,
                                           TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include2 = include2;
        this.mCropVideoView = mCropVideoView;
        this.mIvPlay = mIvPlay;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.r4 = r4;
        this.r5 = r5;
        this.r6 = r6;
        this.radioGroup = radioGroup;
        this.tvAdd = tvAdd;
        this.tvSave = tvSave;
    }

    /**
     * Implementations store the listener and request a rebind rather than setting it on the views
     * straight away.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * With attachToRoot true the inflated views are added to root. With false, root is used only
     * for layout parameters. A null root means no parent layout parameters are applied.
     */
    @NonNull
    public static ActivityVideoCroppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoCroppingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view whose layout is activity_video_cropping, and uses the default component to
     * build or fetch its binding.
     */
    public static ActivityVideoCroppingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoCroppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // Both inflate paths end here, so the layout id needs to change only in this method and
        // the one below.
        return ViewDataBinding.<ActivityVideoCroppingBinding>inflateInternal(inflater, R.layout.activity_video_cropping, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoCroppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoCroppingBinding>inflateInternal(inflater, R.layout.activity_video_cropping, null, false, component);
    }

    @Deprecated
    public static ActivityVideoCroppingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding found for this layout id is an
        // ActivityVideoCroppingBinding.
        return (ActivityVideoCroppingBinding)bind(component, view, R.layout.activity_video_cropping);
    }
}
