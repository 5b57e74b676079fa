/*
 * Binds recorded-video entries to rows that show a thumbnail, a name, a duration text and a
 * formatted creation time, plus an optional selection marker and a more button. The showSe flag
 * switches every row between normal and selection mode, and rows only change when they are bound
 * again. Taps on the more button go to the BaseAdapterOnClick passed in, along with the row
 * position and its entity.
 */
package com.telralix.vfour.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.wpfsxys.msfbxd.R;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telralix.vfour.entitys.RecordVideoEntity;
import com.telralix.vfour.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class RecordVideoAdapter extends BaseRecylerAdapter<RecordVideoEntity> {

    private Context context;
    /**
     * May be null; the more-button listener checks for that before calling it.
     */
    private BaseAdapterOnClick onClick;
    //是否展示选择框
    private boolean showSe = false;

    public RecordVideoAdapter(Context context, final List<RecordVideoEntity> mData, int layoutId, BaseAdapterOnClick onClick) {
        super(context, mData, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_base_error).error(R.drawable.ic_base_error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position).getPath(), options);
        holder.setText(R.id.tv_time, mDatas.get(position).getTime());
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        holder.setText(R.id.tv_time_02, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));

        // In selection mode the marker shows the entity's own isSe state. Otherwise it is set to
        // GONE, so it takes no space in the row.
        if (showSe) {
            holder.getImageView(R.id.iv_se).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_se, mDatas.get(position).isSe() ?
                    R.mipmap.ic_se : R.mipmap.ic_se_un);
        } else {
            holder.getImageView(R.id.iv_se).setVisibility(View.GONE);
        }

        // Each bind sets a new listener that captures this bind's position, so the list must be
        // rebound after items move.
        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }

            }
        });
    }

    public boolean isShowSe() {
        return showSe;
    }

    /**
     * Only stores the flag; callers must refresh the adapter before visible rows show or hide the
     * marker.
     */
    public void setShowSe(boolean showSe) {
        this.showSe = showSe;
    }
}
