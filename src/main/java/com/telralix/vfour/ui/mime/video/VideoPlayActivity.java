/*
 * Plays the path or address passed in the launching intent through VideoPlayer, and saves one
 * play-history row the first time playback reports progress. startActivity packs the videoPath and
 * type extras, and initView must read them before initVideo runs, because initVideo uses both. The
 * type "input", sent by LinkPlayActivity, stores the full address as the history name; any other
 * type, such as "ablum" from VideoListActivity, stores only the file name. onDestroy releases the
 * player.
 */
package com.telralix.vfour.ui.mime.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.wpfsxys.msfbxd.R;

import com.gyf.immersionbar.ImmersionBar;
import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.databinding.ActivityVideoPlayBinding;
import com.telralix.vfour.entitys.VideoPlayHistoryEntity;
import com.telralix.vfour.utils.VTBStringUtils;
import com.telralix.vfour.utils.VTBTimeUtils;
import com.telralix.vfour.utils.VideoPlayer;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.io.File;

public class VideoPlayActivity extends WrapperBaseActivity<ActivityVideoPlayBinding, BasePresenter> {

    /**
     * Created in initVideo and null before that, which is why onDestroy checks it.
     */
    private VideoPlayer mVideoPlayer;
    private String input;
    private String type;

    @Override
    public void bindEvent() {

    }

    private void initVideo(){
        mVideoPlayer = new VideoPlayer(this);
        // The view is bound to the player before the media source is set and playback starts.
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());

        mVideoPlayer.initMediaSource(VideoPlayActivity.this,input);
        // play(true) starts playback as soon as the source is ready, with no tap needed.
        mVideoPlayer.play(true);
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(long currentPosition, long bufferedPosition, long duration) {

            }

            @Override
            public void onFirstTimeUpdate(long currentPosition, long bufferedPosition, long duration) {
                // Any failure while building or inserting the history row is printed and
                // swallowed, so playback carries on without a saved entry.
                try {
                    VideoPlayHistoryEntity historyEntity = new VideoPlayHistoryEntity();
                    historyEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                    historyEntity.setPath(input);
                    // The stored time is the duration read from input by VTBStringUtils, not the
                    // position reached in playback.
                    historyEntity.setTime(VTBStringUtils.getLocalVideoDuration(input));
                    if("input".equals(type)){
                        historyEntity.setName(input);
                    } else {
                        // Only the last path part is kept, so "/sdcard/DCIM/a.mp4" is saved as
                        // "a.mp4".
                        historyEntity.setName(new File(input).getName());
                    }
                    historyEntity.setType(type);
                    DatabaseManager.getInstance(mContext).getVideoPlayHistoryDao().insert(historyEntity);
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The "videoPath" and "type" keys must match the ones initView reads back.
     */
    public static void startActivity(Context context, String videoPath,String type){
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPath",videoPath);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initToolBar("视频播放");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.mipmap.ic_home);
        // Both extras are read here, before initVideo is called below, which relies on input and
        // type being set.
        input = getIntent().getStringExtra("videoPath");
        type = getIntent().getStringExtra("type");

        // The player view is shown and the iv image hidden, so only the video surface is visible.
        binding.playerView.setVisibility(View.VISIBLE);
        binding.iv.setVisibility(View.GONE);
        initVideo();
        AdManager.getInstance().showOnActivity(VideoPlayActivity.this);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_play);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player can still be null if initView never reached initVideo.
        if(mVideoPlayer != null){
            mVideoPlayer.release();
        }
    }
}
