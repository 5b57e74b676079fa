/*
 * Declares typed handles for the fra_main_one layout: a FrameLayout container, a search EditText,
 * a RecyclerView, a warning text and six clickable texts, plus one bindable click listener shared
 * by the six texts. The generated subclass resolves all ten views at inflation and pushes the
 * listener onto the clickable ones on each rebind. The container, search box, list and warning
 * text are only exposed as fields.
 */
package com.telralix.vfour.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the fra_main_one layout (works); tv01 to tv05 and tvEdit take the listener.
 */
public abstract class FraMainOneBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container5;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recycler;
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
    public final TextView tvEdit;
    @NonNull
    public final TextView tvWarn;
    /**
     * Applied by the subclass to tv01 through tv05 and tvEdit; it is null until first set.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The subclass passes in views that are already resolved; the fields are final, so these
     * references hold for the binding's whole life.
     */
    protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout container5, EditText etSearch, RecyclerView recycler,
                                TextView tv01, TextView tv02, TextView tv03, TextView tv04, TextView tv05,
                                TextView tvEdit, TextView tvWarn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container5 = container5;
        this.etSearch = etSearch;
        this.recycler = recycler;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.tv05 = tv05;
        this.tvEdit = tvEdit;
        this.tvWarn = tvWarn;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
