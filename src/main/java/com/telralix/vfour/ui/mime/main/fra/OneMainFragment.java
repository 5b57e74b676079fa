/*
 * Shows saved edited-video records in a three-column grid and lets the user start a new edit, open
 * one of four effect screens, or act on a record. showList reloads the records from the record DAO
 * on a background thread after each resume, search and batch delete. listAda is the list that the
 * adapter, the popup actions and the batch methods all index into. A finished edit comes back
 * through launcher and is stored with VTBStringUtils.insert, so it appears on the next reload.
 * Batch mode is toggled here, and delete and seList are public so they can be called from outside
 * the fragment.
 */
package com.telralix.vfour.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpfsxys.msfbxd.R;

import com.blankj.utilcode.util.StringUtils;
import com.example.videoedit.VideoEditActivity;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.databinding.FraMainOneBinding;
import com.telralix.vfour.entitys.RecordVideoEntity;
import com.telralix.vfour.filename.FilenameInputDialog;
import com.telralix.vfour.popup.FileActionPopup;
import com.telralix.vfour.ui.adapter.RecordVideoAdapter;
import com.telralix.vfour.ui.mime.filter.FilterActivity;
import com.telralix.vfour.ui.mime.filter.SubtitleActivity;
import com.telralix.vfour.ui.mime.filter.VideoCroppingActivity;
import com.telralix.vfour.ui.mime.filter.VideoSpeedActivity;
import com.telralix.vfour.ui.mime.main.MainActivity;
import com.telralix.vfour.ui.mime.video.VideoPlayActivity;
import com.telralix.vfour.utils.GlideEngine;
import com.telralix.vfour.utils.VTBStringUtils;
import com.viterbi.basecore.AdConstants;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ShareUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> implements BaseAdapterOnClick {

    /**
     * Batch-selection flag. While it is true, a row tap flips that row's selection flag, and the
     * adapter is told to show the selection marks.
     */
    private boolean isEdit = false;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    private RecordVideoAdapter adapter;
    private List<RecordVideoEntity> listAda;
    /**
     * The builder is kept next to the dialog it built. Each rename sets new names and a new
     * callback on the builder and then shows the same dialog.
     */
    private FilenameInputDialog.Builder nameBuilder;
    private FilenameInputDialog nameDialog;
    private FileActionPopup pop;
    //剪辑跳转
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // Registered as a field initializer because AndroidX requires result launchers to
                // be registered before the fragment is created. Only a RESULT_OK result carrying a
                // non-empty "videoPath" extra is stored. A cancelled edit or a missing path leaves
                // the database unchanged.
                @Override
                public void onActivityResult(ActivityResult result) {
                    //存储作品
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            String path = result.getData().getStringExtra("videoPath");

                            if (!StringUtils.isEmpty(path)) {
                                LogUtil.d("----------------------", "存储路径" + path);
                                VTBStringUtils.insert(mContext, path);
                            }
                        }
                    }
                }
            });

    @Override
    public void initView() {
        // The rename dialog and the action popup are each created once here and reused for every
        // row.
        nameBuilder = new FilenameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.build();

        pop = new FileActionPopup(mContext);

        listAda = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter receives listAda and this fragment as its click target, so row buttons call
        // baseOnClick with the row position.
        adapter = new RecordVideoAdapter(mContext, listAda, R.layout.item_video_record, this);
        binding.recycler.setAdapter(adapter);

        // Shows a banner ad inside container5.
        AdManager.getInstance().showBanner(getActivity(), binding.container5);
    }

    /**
     * An empty or null s loads every record; any other text loads queryByKeyword(s). The query
     * runs on the io scheduler, and the result is applied on the main thread, where the loading
     * dialog shown here is hidden again. The source emits exactly one list.
     */
    private void showList(String s) {
        showLoadingDialog();

        Observable.create(new ObservableOnSubscribe<List<RecordVideoEntity>>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<RecordVideoEntity>> emitter) throws Throwable {
                        if (StringUtils.isEmpty(s)) {
                            emitter.onNext(DatabaseManager.getInstance(mContext).getRecordVideoDao().queryAll());
                        } else {
                            emitter.onNext(DatabaseManager.getInstance(mContext).getRecordVideoDao().queryByKeyword(s));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RecordVideoEntity>>() {
                    @Override
                    public void accept(List<RecordVideoEntity> recordVideoEntities) throws Throwable {
                        hideLoadingDialog();

                        // listAda is cleared and refilled in place rather than replaced, because
                        // the click handlers and the batch methods read this same list object by
                        // position.
                        listAda.clear();
                        listAda.addAll(recordVideoEntities);
                        adapter.addAllAndClear(listAda);

                        // The tvWarn hint is shown only when the result is empty.
                        if (listAda.size() > 0) {
                            binding.tvWarn.setVisibility(View.GONE);
                        } else {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 选择视频后跳转到对应的特效页面
     */
    private void start(View views, int videoMinSecond) {
        // Requests storage permission first, then opens a video-only picker with the given minimum
        // duration. The picker allows up to three videos, but only the first result's path is
        // used. Which screen opens depends on the button that was tapped.
        PermissionManager.requestPermission(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {

            @Override
            public void onResult(boolean usePermission) {
                if (usePermission) {
                    EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                            .onlyVideo()
                            .setCount(3)
                            .setVideoMinSecond(videoMinSecond)
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> result, boolean isOriginal) {
                                    // views is the button captured from onClickCallback, so this
                                    // one method serves tv_02 (subtitle), tv_03 (speed), tv_04
                                    // (cropping) and tv_05 (filter).
                                    switch (views.getId()) {
                                        case R.id.tv_02:
                                            SubtitleActivity.startActivity(mContext, result.get(0).path, "");
                                            break;
                                        case R.id.tv_03:
                                            VideoSpeedActivity.startActivity(mContext, result.get(0).path);
                                            break;
                                        case R.id.tv_04:
                                            VideoCroppingActivity.startActivity(mContext, result.get(0).path);
                                            break;
                                        case R.id.tv_05:
                                            FilterActivity.startActivity(mContext, result.get(0).path);
                                            break;
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    public void bindEvent() {
        // Every click on the bound layout goes to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View views, int position, Object o) {
                // Outside batch mode a row tap does nothing here. Actions on a single record go
                // through the iv_more popup handled in baseOnClick.
                if (isEdit) {
                    listAda.get(position).setSe(!listAda.get(position).isSe());
                    adapter.notifyItemChanged(position);
                }
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key of the keyboard triggers a query, and returning true
                // consumes it. The text is trimmed, so blank input counts as empty and showList
                // loads all records.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = textView.getText().toString().trim();
                    showList(s);
                    VTBStringUtils.closeSoftKeyboard(mContext);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void baseOnClick(View views, int i, Object o) {
        // Called by the adapter with the tapped child view and the row position i. Only the
        // iv_more button opens the action popup.
        if (views.getId() == R.id.iv_more) {
            pop.showActionMenu(views, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View views, int menuIndex, Object o) {
                    // views is the menu item tapped; i is still the tapped row's position, so
                    // every action below acts on that row.
                    switch (views.getId()) {
                        case R.id.tv_preview:
                            VideoPlayActivity.startActivity(mContext, listAda.get(i).getPath(), "play");
                            break;
                        case R.id.tv_share:
                            ShareUtil.shareFile(mContext, "cn.wpfsxys.msfbxd.fileProvider", listAda.get(i).getPath());
                            break;
                        case R.id.tv_name:
                            // The second argument is the text after the last dot; for "clip.mp4"
                            // that is "mp4". A name with no dot gives lastIndexOf -1, so the whole
                            // name is passed.
                            nameBuilder.setNames(listAda.get(i).getName(), listAda.get(i).getName().substring(listAda.get(i).getName().lastIndexOf(".") + 1)).setCallback(new BaseAdapterOnClick() {
                                @Override
                                public void baseOnClick(View views, int dialogIndex, Object o) {
                                    //重设filepath
                                    String newPath = VTBStringUtils.chageFileName(listAda.get(i).getPath(), o.toString());

                                    // chageFileName works from the old path and the name typed
                                    // into the dialog (o). The entity then takes the new path and
                                    // name before update(), so the stored row matches the renamed
                                    // file.
                                    listAda.get(i).setPath(newPath);

                                    listAda.get(i).setName(o.toString());

                                    DatabaseManager.getInstance(mContext).getRecordVideoDao().update(listAda.get(i));

                                    adapter.notifyDataSetChanged();
                                }
                            });
                            nameDialog.show();
                            break;
                        case R.id.tv_delete:
                            // Order: the file on disk, then the database row, then the list entry
                            // at i. After that the adapter is refilled and the empty hint is
                            // refreshed.
                            FileUtil.deleteFile(listAda.get(i).getPath());
                            DatabaseManager.getInstance(mContext).getRecordVideoDao().delete(listAda.get(i));

                            listAda.remove(i);
                            adapter.addAllAndClear(listAda);

                            if (listAda.size() > 0) {
                                binding.tvWarn.setVisibility(View.GONE);
                            } else {
                                binding.tvWarn.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onClickCallback(View views) {
        switch (views.getId()) {
            case R.id.tv_01:
                PermissionManager.requestPermission(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean usePermission) {
                        if (usePermission) {
                            EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                                    .onlyVideo()
                                    .setCount(3)
                                    .setVideoMinSecond(1)
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> result, boolean isOriginal) {
                                            // The size limit is 50 × 1024 × 1024 = 52,428,800
                                            // bytes. Larger videos only show a toast. Smaller ones
                                            // go to VideoEditActivity with their path and duration
                                            // through launcher, so the edited result is stored
                                            // when the editor returns.
                                            if (result.get(0).size <= 50 * 1024 * 1024) {
                                                Intent intent = new Intent(mContext, VideoEditActivity.class);
                                                intent.putExtra("videoPath", result.get(0).path);
                                                intent.putExtra("duration", result.get(0).duration);
                                                launcher.launch(intent);
                                            } else {
                                                ToastUtil.showToast(getString(R.string.toast_02));
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_02:
            case R.id.tv_03:
            case R.id.tv_04:
            case R.id.tv_05:
                // The four effect buttons share start(), each with a one-second minimum video
                // length.
                start(views, 1);
                break;
            case R.id.tv_edit:
                // Toggles batch mode, switches the button label between its two texts, and redraws
                // every row with or without selection marks. The cast requires the hosting context
                // to be a MainActivity; any other host throws ClassCastException.
                isEdit = !isEdit;
                binding.tvEdit.setText(isEdit ? "取消" : "批量");
                adapter.setShowSe(isEdit);
                adapter.notifyDataSetChanged();

                ((MainActivity) mContext).showDelete(isEdit);
                break;
        }
    }

    /**
     * Collects every entity in listAda whose selection flag is set. With none selected it only
     * shows a toast. Otherwise it asks for confirmation before deleting anything.
     */
    public void delete() {
        List<RecordVideoEntity> selected = new ArrayList<>();

        for (int i = 0; i < listAda.size(); i++) {
            if (listAda.get(i).isSe()) {
                selected.add(listAda.get(i));
            }
        }

        if (selected.size() == 0) {
            ToastUtil.showToast("请先选择需要删除的记录");
            return;
        }

        DialogUtil.showConfirmDialog(mContext, "", "点击确定删除记录和本地文件", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                // Each selected file is deleted first, then all selected rows are removed with a
                // single deleteList call. The list is then reloaded with no keyword, which drops
                // any active search filter.
                for (int i = 0; i < selected.size(); i++) {
                    FileUtil.deleteFile(selected.get(i).getPath());
                }

                DatabaseManager.getInstance(mContext).getRecordVideoDao().deleteList(selected);
                showList("");
                ToastUtil.showToast("删除成功");
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Sets or clears the selection flag on every entry currently in listAda. After a search, that
     * means only the entries that matched.
     */
    public void seList(boolean selected) {
        for (int i = 0; i < listAda.size(); i++) {
            listAda.get(i).setSe(selected);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the unfiltered list on each resume, so records stored from the editor result
        // show up.
        showList("");

        // Shows the interstitial ad registered under the main-screen key on each resume.
        AdManager.getInstance().showInterstitial(getActivity(), AdConstants.KEY_MAIN);
    }

    /**
     * Lets other code check whether batch mode is on.
     */
    public boolean isEdit() {
        return isEdit;
    }
}
