/*
 * Base binding for the main screen: the ViewPager2 pages, a RadioGroup tab bar with three radio
 * buttons, the delete bar's container and texts, and an image view. The fields are fixed at
 * construction. The single bindable variable is the click listener, which is set through the
 * abstract setter and read by the generated subclass.
 */
package com.telralix.vfour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of the activity_main layout: the pager, the tab bar and the delete bar;
 * ivSe, tvAll and tvDelete take the listener.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup appTabbar;
    @NonNull
    public final ConstraintLayout conDelete;
    @NonNull
    public final ImageView ivSe;
    @NonNull
    public final ViewPager2 mainPage;
    @NonNull
    public final RadioButton rbMy;
    @NonNull
    public final RadioButton rbOne;
    @NonNull
    public final RadioButton rbTwo;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvDelete;
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The view arguments come in alphabetical order of field name, and a generated subclass must
     * pass them in that same order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RadioGroup appTabbar, ConstraintLayout conDelete, ImageView ivSe,
                                  ViewPager2 mainPage, RadioButton rbMy, RadioButton rbOne,
                                  RadioButton rbTwo, TextView tvAll, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appTabbar = appTabbar;
        this.conDelete = conDelete;
        this.ivSe = ivSe;
        this.mainPage = mainPage;
        this.rbMy = rbMy;
        this.rbOne = rbOne;
        this.rbTwo = rbTwo;
        this.tvAll = tvAll;
        this.tvDelete = tvDelete;
    }

    /**
     * Declared abstract so the generated subclass can mark the binding dirty when the listener
     * changes.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
