/*
 * Binds the pop_menu layout and gives typed access to its five text views under a ConstraintLayout
 * root. inflate creates the view tree and bind resolves each text view by id. Construction
 * succeeds only if every one is present; otherwise bind throws with the name of the first id it
 * could not find.
 */
package com.telralix.vfour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.wpfsxys.msfbxd.R;

public final class PopMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvShare;

  private PopMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancle,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvPreview,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached. The
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_menu, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in field order. id is overwritten before each search so that, after a
      // break, it identifies exactly the view that was missing.
      id = R.id.cancle;
      TextView cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The holder is built only after all five views are found. The cast requires the root to be
      // a ConstraintLayout.
      return new PopMenuBinding((ConstraintLayout) rootView, cancle, tvDelete, tvName, tvPreview,
          tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
