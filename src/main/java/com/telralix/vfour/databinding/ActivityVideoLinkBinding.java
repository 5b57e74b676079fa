/*
 * Declares the binding for the video link layout: a URL EditText, a FrameLayout container, the
 * nested toolbar binding include4, several text views and a bindable click listener. The static
 * inflate and bind overloads without a component take DataBindingUtil's default one and forward to
 * the overloads that take a component. Those use R.layout.activity_video_link. A subclass provides
 * the mapped views to the constructor and implements setOnClickListener.
 */
package com.telralix.vfour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityVideoLinkBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EditText etUrl;
    /**
     * The toolbar's own binding object, not a view. The subclass has to forward invalidation and
     * lifecycle calls to it.
     */
    @NonNull
    public final ViewToolbarBinding include4;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView21;
    /**
     * tv01 to tv05 and tvClear are the views that receive the shared click listener in the
     * subclass. textView18 and textView21 are only referenced here.
     */
    @NonNull
    public final TextView tv01;
    @NonNull
    public final TextView tv02;
    @NonNull
    public final TextView tv03;
    @NonNull
    public final TextView tv04;
    @NonNull
    public final TextView tv05;
    @NonNull
    public final TextView tvClear;
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Only subclasses build this, after mapping the views. _localFieldCount is the number of
     * observable fields the subclass watches. Each view argument is kept as-is in its final field.
     */
    protected ActivityVideoLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container,
                                       EditText etUrl, ViewToolbarBinding include4, TextView textView18, TextView textView21, TextView tv01,
                                       TextView tv02, TextView tv03, TextView tv04, TextView tv05, TextView tvClear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etUrl = etUrl;
        this.include4 = include4;
        this.textView18 = textView18;
        this.textView21 = textView21;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.tv05 = tv05;
        this.tvClear = tvClear;
    }

    /**
     * Implementations store the listener and schedule its application instead of setting it on the
     * views immediately.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityVideoLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoLinkBinding bind(@NonNull View view) {
        // Expects a view that was inflated from activity_video_link.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // Every inflate path ends here or in the method below, so the layout id is read in only
        // these two places.
        return ViewDataBinding.<ActivityVideoLinkBinding>inflateInternal(inflater, R.layout.activity_video_link, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoLinkBinding>inflateInternal(inflater, R.layout.activity_video_link, null, false, component);
    }

    @Deprecated
    public static ActivityVideoLinkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding found for this layout id is an
        // ActivityVideoLinkBinding.
        return (ActivityVideoLinkBinding)bind(component, view, R.layout.activity_video_link);
    }
}
