/*
 * Shows play-history entries in a vertical list and offers two entry points: a link-play screen,
 * and a local video list behind a storage-permission request. The list is loaded from the
 * play-history DAO off the main thread on every resume and on each search. Outside batch mode a
 * row tap replays the entry through VideoPlayActivity using its stored path and type; in batch
 * mode it toggles that row's selection flag. Batch toggling, select-all and delete follow the same
 * steps as the record grid, except that delete removes only database rows and leaves files on
 * disk.
 */
package com.telralix.vfour.ui.mime.main.fra;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpfsxys.msfbxd.R;

import com.blankj.utilcode.util.StringUtils;
import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.databinding.FraMainTwoBinding;
import com.telralix.vfour.entitys.VideoPlayHistoryEntity;
import com.telralix.vfour.ui.adapter.VideoPlayHistoryAdapter;
import com.telralix.vfour.ui.mime.main.MainActivity;
import com.telralix.vfour.ui.mime.video.LinkPlayActivity;
import com.telralix.vfour.ui.mime.video.VideoListActivity;
import com.telralix.vfour.ui.mime.video.VideoPlayActivity;
import com.telralix.vfour.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.PermissionManager;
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

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    /**
     * Batch-selection flag. It decides whether a row tap selects the row or plays it.
     */
    private boolean isEdit = false;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    private VideoPlayHistoryAdapter adapter;
    private List<VideoPlayHistoryEntity> listAda;

    @Override
    public void initView() {
        listAda = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(5));
        // The adapter is built on listAda, which showList later refills in place.
        adapter = new VideoPlayHistoryAdapter(mContext, listAda, R.layout.item_video_history);
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Null or empty s loads the whole history; otherwise queryByKeyword(s) filters it. The query
     * runs on the io scheduler and the list is applied on the main thread, where the loading
     * dialog is hidden. The tvWarn hint is shown only for an empty result.
     */
    private void showList(String s) {
        showLoadingDialog();

        Observable.create(new ObservableOnSubscribe<List<VideoPlayHistoryEntity>>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<VideoPlayHistoryEntity>> emitter) throws Throwable {
                        if (StringUtils.isEmpty(s)) {
                            emitter.onNext(DatabaseManager.getInstance(mContext).getVideoPlayHistoryDao().queryAll());
                        } else {
                            emitter.onNext(DatabaseManager.getInstance(mContext).getVideoPlayHistoryDao().queryByKeyword(s));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VideoPlayHistoryEntity>>() {
                    @Override
                    public void accept(List<VideoPlayHistoryEntity> videoPlayHistoryEntities) throws Throwable {
                        hideLoadingDialog();

                        listAda.clear();
                        listAda.addAll(videoPlayHistoryEntities);
                        adapter.addAllAndClear(listAda);

                        if (listAda.size() > 0) {
                            binding.tvWarn.setVisibility(View.GONE);
                        } else {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View views, int position, Object o) {
                // The same tap either toggles selection and redraws just that row, or starts
                // playback with the entry's path and stored type.
                if (isEdit) {
                    listAda.get(position).setSe(!listAda.get(position).isSe());
                    adapter.notifyItemChanged(position);
                } else {
                    VideoPlayActivity.startActivity(mContext, listAda.get(position).getPath(), listAda.get(position).getType());
                }
            }
        });

        binding.tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query. Trimmed blank text reloads the
                // full history.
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
    public void onClickCallback(View views) {
        switch (views.getId()) {
            // con_01 opens the link-play screen directly. con_02 opens the local video list only
            // after storage permission is granted; a refusal does nothing.
            case R.id.con_01:
                skipAct(LinkPlayActivity.class);
                break;
            case R.id.con_02:
                PermissionManager.requestPermission(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean usePermission) {
                        if (usePermission) {
                            skipAct(VideoListActivity.class);
                        }
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_edit:
                // Toggles batch mode, flips the label, redraws the rows with or without selection
                // marks, and reports the new state to the host. The host must be a MainActivity
                // for the cast to succeed.
                isEdit = !isEdit;
                binding.tvEdit.setText(isEdit ? "取消" : "批量");
                adapter.setShowSe(isEdit);
                adapter.notifyDataSetChanged();

                ((MainActivity) mContext).showDelete(isEdit);
                break;
        }
    }

    /**
     * Gathers the selected entries. With none selected it shows a toast and returns without a
     * dialog.
     */
    public void delete() {
        List<VideoPlayHistoryEntity> selected = new ArrayList<>();

        for (int i = 0; i < listAda.size(); i++) {
            if (listAda.get(i).isSe()) {
                selected.add(listAda.get(i));
            }
        }

        if (selected.size() == 0) {
            ToastUtil.showToast("请先选择需要删除的记录");
            return;
        }

        DialogUtil.showConfirmDialog(mContext, "", "点击确定删除记录", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                // Only the history rows are deleted; video files stay on disk. The reload
                // afterwards uses no keyword, so any search filter is cleared.
                DatabaseManager.getInstance(mContext).getVideoPlayHistoryDao().deleteList(selected);
                showList("");
                ToastUtil.showToast("删除成功");
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Applies one selection value to every entry in the current list, then redraws all rows.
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
        // Reloads the full history on each resume, so new playback entries appear.
        showList("");
    }

    /**
     * Exposes batch mode so other code can check whether it is on.
     */
    public boolean isEdit() {
        return isEdit;
    }
}
