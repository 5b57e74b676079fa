/* Stand-in for the publisher's common library (com.viterbi.common): the binding of its view_toolbar include. */
package com.viterbi.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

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
}
