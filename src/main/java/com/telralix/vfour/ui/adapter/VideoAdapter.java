package com.telralix.vfour.ui.adapter;

import android.content.Context;

import cn.wpfsxys.msfbxd.R;

import com.bumptech.glide.g;
import com.bumptech.glide.load.n.j;
import com.bumptech.glide.o.h;
import com.telralix.vfour.entitys.VideoEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Binds each VideoEntity's thumbnail from its path and shows its duration text.
 */
public class VideoAdapter extends BaseRecylerAdapter<VideoEntity> {

    private Context context;

    public VideoAdapter(Context context, final List<VideoEntity> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;

    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        h options = new h().c().S(R.drawable.ic_base_error).h(R.drawable.ic_base_error).T(g.HIGH).f(j.a);

        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position).getPath(), options);

        // getDuration is shown as returned, with no formatting here.
        holder.setText(R.id.tv_time, mDatas.get(position).getDuration());
    }
}
