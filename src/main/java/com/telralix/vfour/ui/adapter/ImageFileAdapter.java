/*
 * Binds each ImageFileEntity in the list to one row: a center-cropped thumbnail loaded from the
 * entity's path, plus its name and size as text. The base adapter holds the data list as mDatas,
 * and convert fills the row at the given position.
 */
package com.telralix.vfour.ui.adapter;

import android.content.Context;

import cn.wpfsxys.msfbxd.R;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telralix.vfour.entitys.ImageFileEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ImageFileAdapter extends BaseRecylerAdapter<ImageFileEntity> {

    private Context context;

    public ImageFileAdapter(Context context, final List<ImageFileEntity> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;

    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        // A new options object is built on every bind, with the same drawable as placeholder and
        // error image.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_base_error).error(R.drawable.ic_base_error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);

        // The path goes to the holder's loader with the options above, so a failed or slow load
        // shows ic_base_error instead.
        holder.setImageByUrlHasTag(context, R.id.iv_title, mDatas.get(position).getPath(), options);

        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        // Appending an empty string turns the size into its plain decimal form, with no unit or
        // formatting.
        holder.setText(R.id.tv_size, mDatas.get(position).getSize() + "");
    }
}
