/*
 * Declares the data-binding holder for the vbv_activity_subtitle screen. It exposes typed
 * references to the video surface, sticker overlay, text input, seek bar and other children, plus
 * one bindable click-listener variable. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the concrete binding registered for that layout. The listener
 * setter is abstract, so the concrete class can mark the binding dirty and reapply the listener on
 * rebind.
 */
package com.telralix.vfour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfsxys.msfbxd.R;

import com.jaltelio.videoeffect.GlVideoView;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.xiaopo.flying.sticker.StickerView;
import com.xw.repo.BubbleSeekBar;

public abstract class VbvActivitySubtitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clColor;

  @NonNull
  public final EditText etText;

  @NonNull
  public final GlVideoView glsurfaceview;

  /**
   * include is a binding for an included layout, not a view. The toolbar's children are reached
   * through its own fields.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final NestedScrollView linearLayout6;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final BubbleSeekBar seekbar;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observed fields to track. These are the slots
   * whose changes arrive through onFieldChange.
   */
  protected VbvActivitySubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clColor, EditText etText, GlVideoView glsurfaceview, ViewToolbarBinding include,
      ImageView ivAdd, ImageView ivPlay, RelativeLayout layoutSurfaceView,
      NestedScrollView linearLayout6, RelativeLayout rlTuya, BubbleSeekBar seekbar,
      StickerView stickerView, TextView textView8, TextView textView9, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clColor = clColor;
    this.etText = etText;
    this.glsurfaceview = glsurfaceview;
    this.include = include;
    this.ivAdd = ivAdd;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.linearLayout6 = linearLayout6;
    this.rlTuya = rlTuya;
    this.seekbar = seekbar;
    this.stickerView = stickerView;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view = view;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbvActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload and the three-argument one both end at a deprecated overload that takes an
    // explicit component. They fill it with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbvActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class registered for
    // R.layout.vbv_activity_subtitle. The generic return type supplies the cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vbv_activity_subtitle, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static VbvActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vbv_activity_subtitle, null, false, component);
  }

  /**
   * bind does not inflate anything. It expects view to be the root of an already inflated
   * vbv_activity_subtitle layout.
   */
  public static VbvActivitySubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivitySubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the matching binding class. The cast relies on that class
    // being a subclass of this one.
    return (VbvActivitySubtitleBinding)bind(component, view, R.layout.vbv_activity_subtitle);
  }
}
