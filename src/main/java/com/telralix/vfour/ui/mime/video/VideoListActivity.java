/*
 * Shows every video row from the MediaStore external video table in a three-column grid, and lets
 * the user narrow the grid to one folder. showImage queries on an IO thread and builds two results
 * from the same rows: a flat list that is emitted to the main thread for the grid, and fileList,
 * which holds an "all videos" entry plus one entry per parent-folder name. Tapping the title opens
 * a popup over fileList, and a choice swaps the grid's contents for that entry's videos. Tapping a
 * grid item opens VideoPlayActivity with the type "ablum". listAda is the list the adapter is
 * built on and the one item clicks index into.
 */
package com.telralix.vfour.ui.mime.video;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpfsxys.msfbxd.R;

import com.gyf.immersionbar.ImmersionBar;
import com.telralix.vfour.databinding.ActivityAlbumImageBinding;
import com.telralix.vfour.entitys.ImageFileEntity;
import com.telralix.vfour.entitys.VideoEntity;
import com.telralix.vfour.ui.adapter.VideoAdapter;
import com.telralix.vfour.popup.FileActionPopup;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.popup.base.BasePopup;
import com.viterbi.common.utils.FormatUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListActivity extends BaseActivity<ActivityAlbumImageBinding, BasePresenter> {

    /**
     * Built in initView on top of listAda, and refilled through addAllAndClear whenever listAda
     * changes.
     */
    private VideoAdapter adapter;
    /**
     * Holds the videos now on screen; item positions index into it, so it is always updated
     * together with the adapter.
     */
    private List<VideoEntity> listAda;
    private FileActionPopup pop;
    /**
     * Assigned on the IO thread inside showImage and read on the main thread by the folder popup.
     * It stays unassigned until a query with a non-null cursor finishes.
     */
    private List<ImageFileEntity> fileList;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The position maps straight into listAda because the adapter was last filled from
                // that same list.
                VideoPlayActivity.startActivity(mContext,listAda.get(position).getPath(),"ablum");
            }
        });
    }

    @Override
    public void initView() {
        pop = new FileActionPopup(mContext);
        listAda = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        binding.recyclerImage.setLayoutManager(gridLayoutManager);
        // Ten units of spacing are added around each grid cell.
        binding.recyclerImage.addItemDecoration(new ItemDecorationPading(10));
        adapter = new VideoAdapter(mContext, listAda, R.layout.item_image);
        binding.recyclerImage.setAdapter(adapter);
        // Called only after the adapter exists, because the result callback writes into listAda
        // and the adapter.
        showImage();
        AdManager.getInstance().showOnActivity(VideoListActivity.this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                finish();
                break;
            case R.id.tv_name:
                // The popup lists fileList entries, and the callback receives the chosen index as
                // its data.
                pop.showFileListPopup(v,fileList,new BasePopup.OnSelectCallback() {
                    @Override
                    public void onSelect(Object data) {
                        // data is cast to Integer and used as a fileList index, so index 0 is the
                        // "all videos" entry whenever any video was found.
                        ImageFileEntity fileEntity = fileList.get((Integer) data);
                        binding.tvName.setText(fileEntity.getName());
                        // listAda is cleared and refilled before the adapter is given it, so later
                        // item clicks index the folder's videos.
                        listAda.clear();
                        listAda.addAll(fileEntity.getVideoList());
                        adapter.addAllAndClear(listAda);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_album_image);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    private void showImage(){
        // The loading dialog is hidden in both the result consumer and the error consumer, so it
        // closes whether the query succeeds or fails.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<VideoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<VideoEntity>> emitter) throws Exception {
                List<VideoEntity> videoEntities = new ArrayList<>();

                Map<String,List<VideoEntity>> videoMap = new HashMap<>();

                // A null projection, selection and sort order ask for every column of every row,
                // in the provider's default order.
                Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                // With no cursor an empty list is emitted, which shows tvWarn. fileList is not
                // assigned on this path.
                if (cursor == null) {
                    emitter.onNext(videoEntities);
                    return;
                }
                try {
                    while (cursor.moveToNext()) {
                        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));

                        // Rows whose path has no parent directory are skipped entirely; a bare
                        // name such as "x.mp4" has a null parent.
                        File parentFile = new File(path).getParentFile();
                        if (parentFile == null) {
                            continue;
                        }
                        // Videos are grouped by the folder's name alone, so "/a/Camera/x.mp4" and
                        // "/b/Camera/y.mp4" both land in the "Camera" group.
                        String key = parentFile.getName();


                        File videoFile = new File(path);

                        String name = videoFile .getName();
                        VideoEntity videoEntity = new VideoEntity();
                        // File.lastModified() returns 0 when the file cannot be read on disk.
                        videoEntity.setLastModified(videoFile.lastModified());
                        videoEntity.setPath(path);
                        videoEntity.setTitle(FormatUtils.removeExtension(name));
                        // MediaStore reports DURATION in milliseconds, and it is stored here as a
                        // formatted string.
                        videoEntity.setDuration(FormatUtils.formatDuration(duration));
                        videoEntity.setSize(size);
                        // The same VideoEntity object goes into the flat list and into its
                        // folder's list.
                        videoEntities.add(videoEntity);

                        // The first video of a folder creates that folder's list; later videos
                        // from the same folder are appended to it.
                        if(videoMap.get(key) == null){
                            List<VideoEntity> videoEntityList = new ArrayList<>();
                            videoEntityList.add(videoEntity);
                            videoMap.put(key,videoEntityList);
                        } else {
                            List<VideoEntity> videoEntityList = videoMap.get(key);
                            videoEntityList.add(videoEntity);
                            videoMap.put(key,videoEntityList);
                        }
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even when a row throws
                    // and the error consumer runs.
                    cursor.close();
                }

                // fileList is rebuilt from scratch on each query; if no videos were found it stays
                // empty, with no "all videos" entry.
                fileList = new ArrayList<>();
                if(videoEntities.size() > 0){
                    ImageFileEntity allFile = new ImageFileEntity();
                    allFile.setName(getString(R.string.text_video_all));
                    allFile.setVideoList(videoEntities);
                    allFile.setSize(videoEntities.size());
                    // Each entry's path is that of its first video; for the "all videos" entry
                    // that is the first row the cursor returned.
                    allFile.setPath(videoEntities.get(0).getPath());
                    fileList.add(allFile);

                    // HashMap order is unspecified, so the folder entries after the "all videos"
                    // entry come in no fixed order.
                    for (Map.Entry<String, List<VideoEntity>> entry : videoMap.entrySet()) {
                        String name = entry.getKey();

                        ImageFileEntity imageFileEntity = new ImageFileEntity();
                        imageFileEntity.setName(name);
                        imageFileEntity.setVideoList(entry.getValue());
                        imageFileEntity.setSize(entry.getValue().size());
                        imageFileEntity.setPath(entry.getValue().get(0).getPath());
                        fileList.add(imageFileEntity);
                    }
                }
                // Only one onNext is sent, carrying the flat list of all videos, and no onComplete
                // follows.
                emitter.onNext(videoEntities);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VideoEntity>>() {
                    @Override
                    public void accept(List<VideoEntity> videoList) throws Exception {
                        hideLoadingDialog();
                        listAda.clear();
                        listAda.addAll(videoList);
                        // The grid starts out showing every video, matching the "all videos"
                        // entry.
                        adapter.addAllAndClear(listAda);

                        // An empty result shows the tvWarn message instead of a blank grid.
                        if(listAda.size() == 0){
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed query (no permission, a row without a path) shows the empty state.
                        hideLoadingDialog();
                        binding.tvWarn.setVisibility(View.VISIBLE);
                    }
                });
    }

}
