/*
 * Declares typed handles for the fra_main_two layout: two clickable ConstraintLayouts, a list, an
 * edit text button, a search EditText and a warning text, plus one bindable click listener. The
 * generated subclass fills these final fields at inflation and gives the listener to con01, con02
 * and tvEdit on each rebind. The other views are only exposed as fields.
 */
package com.telralix.vfour.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the fra_main_two layout (history); con01, con02 and tvEdit take the listener.
 */
public abstract class FraMainTwoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout con01;
    @NonNull
    public final ConstraintLayout con02;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final EditText tvSearch;
    @NonNull
    public final TextView tvWarn;
    /**
     * Set by the subclass and shared by the three clickable views; it is null until first set.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Only the subclass calls this, with views already resolved; none of these references change
     * afterwards.
     */
    protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout con01, ConstraintLayout con02, RecyclerView recycler,
                                TextView tvEdit, EditText tvSearch, TextView tvWarn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con01 = con01;
        this.con02 = con02;
        this.recycler = recycler;
        this.tvEdit = tvEdit;
        this.tvSearch = tvSearch;
        this.tvWarn = tvWarn;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
