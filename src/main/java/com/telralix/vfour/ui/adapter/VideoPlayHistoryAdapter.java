/*
 * Binds play-history entries to rows with a thumbnail, a name and a playback time. One icon slot
 * shows either a selection marker or a fixed icon. The showSe flag decides which, and it is read
 * only during binding, so a change needs a refresh before it reaches rows already on screen.
 */
package com.telralix.vfour.ui.adapter;

import android.content.Context;

import cn.wpfsxys.msfbxd.R;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telralix.vfour.entitys.VideoPlayHistoryEntity;
import com.telralix.vfour.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class VideoPlayHistoryAdapter extends BaseRecylerAdapter<VideoPlayHistoryEntity> {

    private Context context;
    //是否展示选择框
    private boolean showSe = false;

    public VideoPlayHistoryAdapter(Context context, final List<VideoPlayHistoryEntity> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;

    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_base_error).error(R.drawable.ic_base_error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.iv_img, mDatas.get(position).getPath(), options);
        // The stored time goes through millisecondsConvertToHMS before display, so getTime is
        // treated as a count of milliseconds.
        holder.setText(R.id.tv_time, VTBStringUtils.millisecondsConvertToHMS(mDatas.get(position).getTime()));
        holder.setText(R.id.tv_name, mDatas.get(position).getName());

        // imageView2 stays visible in both modes, and only its image changes: ic_se or ic_se_un
        // while selecting, and aa_sy_gd_02 otherwise.
        if (showSe) {
            holder.setImageResource(R.id.imageView2, mDatas.get(position).isSe() ? R.mipmap.ic_se : R.mipmap.ic_se_un);
        } else {
            holder.setImageResource(R.id.imageView2, R.mipmap.aa_sy_gd_02);
        }

    }

    public boolean isShowSe() {
        return showSe;
    }

    public void setShowSe(boolean showSe) {
        this.showSe = showSe;
    }


}
