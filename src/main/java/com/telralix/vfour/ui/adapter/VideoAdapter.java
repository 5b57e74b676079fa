/*
 * Binds each VideoEntity to a row with its duration text and a center-cropped thumbnail loaded
 * from its path. The ic_base_error drawable shows while the image loads or if the load fails.
 */
package com.telralix.vfour.ui.adapter;

import android.content.Context;

import cn.wpfsxys.msfbxd.R;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telralix.vfour.entitys.VideoEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class VideoAdapter extends BaseRecylerAdapter<VideoEntity> {

    private Context context;

    public VideoAdapter(Context context, final List<VideoEntity> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;

    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        // The options are rebuilt on each bind rather than shared between rows.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_base_error).error(R.drawable.ic_base_error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);

        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position).getPath(), options);

        // getDuration is shown exactly as the entity supplies it; nothing is formatted here.
        holder.setText(R.id.tv_time, mDatas.get(position).getDuration());
    }
}
