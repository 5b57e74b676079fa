/* Stand-in for the publisher's common library (com.viterbi.common): the binding of its view_toolbar include. */
package com.viterbi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

/**
 * Holds the views of the view_toolbar layout: the back image on the left, the title, and the
 * right image (GONE until a screen shows it). toolbar is the root.
 */
public abstract class ViewToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTitleBack;
    @NonNull
    public final ImageView ivTitleRight;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView tvTitle;

    protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitleBack,
                                 ImageView ivTitleRight, ConstraintLayout toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleBack = ivTitleBack;
        this.ivTitleRight = ivTitleRight;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
        return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
    }

    @Deprecated
    public static ViewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewToolbarBinding) bind(component, view, R.layout.view_toolbar);
    }
}
