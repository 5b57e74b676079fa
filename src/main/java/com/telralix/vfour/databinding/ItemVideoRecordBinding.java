/*
 * Holds typed references to the six child views of the item_video_record layout: three image views
 * and three text views. Either inflate overload creates the tree and passes its root to bind. bind
 * searches for every child by id in a fixed order and builds the holder only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.telralix.vfour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.wpfsxys.msfbxd.R;

public final class ItemVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime02;

  private ItemVideoRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivMore, @NonNull ImageView ivSe, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTime02) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.ivSe = ivSe;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTime02 = tvTime02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params but leaves attaching to
    // the addView call below. A true flag therefore adds the view exactly once.
    View root = inflater.inflate(R.layout.item_video_record, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so calling with attachToParent set to true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first absent view stops the chain. For example, with iv_se missing, tv_name, tv_time
      // and tv_time_02 are never searched and the error reports iv_se.
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_se;
      ImageView ivSe = rootView.findViewById(id);
      if (ivSe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_02;
      TextView tvTime02 = rootView.findViewById(id);
      if (tvTime02 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind works only on a view whose root is of that
      // type.
      return new ItemVideoRecordBinding((ConstraintLayout) rootView, ivImage, ivMore, ivSe, tvName,
          tvTime, tvTime02);
    }
    // The message uses the full resource name rather than the raw integer id, so the missing view
    // is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
