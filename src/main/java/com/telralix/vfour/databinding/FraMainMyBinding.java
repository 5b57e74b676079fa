package com.telralix.vfour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

/**
 * Holds the views of the fra_main_my layout; the five ll rows take the listener, stGxh is the
 * recommendation switch.
 */
public abstract class FraMainMyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llMineAboutUs;
    @NonNull
    public final LinearLayout llMineMessage;
    @NonNull
    public final LinearLayout llMineTiaokuan;
    @NonNull
    public final LinearLayout llMineYinsi;
    @NonNull
    public final LinearLayout llYinsiSetting;
    @NonNull
    public final Switch stGxh;
    /**
     * Set only through the subclass's setOnClickListener, which also requests the rebind that
     * hands it to the views.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout llMineAboutUs, LinearLayout llMineMessage,
                               LinearLayout llMineTiaokuan, LinearLayout llMineYinsi,
                               LinearLayout llYinsiSetting, Switch stGxh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMineAboutUs = llMineAboutUs;
        this.llMineMessage = llMineMessage;
        this.llMineTiaokuan = llMineTiaokuan;
        this.llMineYinsi = llMineYinsi;
        this.llYinsiSetting = llYinsiSetting;
        this.stGxh = stGxh;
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
    public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from fra_main_my.
     */
    public static FraMainMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FraMainMyBinding>inflateInternal(inflater, R.layout.fra_main_my, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach; the caller places the root view.
        return ViewDataBinding.<FraMainMyBinding>inflateInternal(inflater, R.layout.fra_main_my, null, false, component);
    }

    @Deprecated
    public static FraMainMyBinding bind(@NonNull View view, @Nullable Object component) {
        return (FraMainMyBinding)bind(component, view, R.layout.fra_main_my);
    }
}
