/*
 * Builds and shows two drop-down popups anchored to a view: a row menu whose taps go back to the
 * caller as the tapped view, and a folder list whose taps go back as a row index. Both paths
 * inflate a fresh binding, wire listeners that close the popup before calling back, and end in the
 * shared show method. That method swaps the content into the single popup window, so opening
 * either popup while one is visible replaces it.
 */
package com.telralix.vfour.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.databinding.PopMenuBinding;
import com.telralix.vfour.databinding.PopSelectedFileBinding;
import com.telralix.vfour.entitys.ImageFileEntity;
import com.telralix.vfour.ui.adapter.ImageFileAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.popup.base.BasePopup;

import java.util.List;

/**
 * 文件操作弹窗: the works row menu (pop_menu) and the folder list (pop_selected_file).
 */
public class FileActionPopup extends BasePopup {

    public FileActionPopup(Context context) {
        super(context);
    }

    /**
     * Shows the row menu below anchor. A tap on preview, share, rename or delete calls
     * cb.baseOnClick(tapped view, 0, null) and closes the menu; cancle only closes it.
     */
    public void showActionMenu(View anchor, BaseAdapterOnClick cb) {
        // A new binding is inflated on every call, so listeners from an earlier menu never stay
        // attached.
        PopMenuBinding menu = PopMenuBinding.inflate(LayoutInflater.from(mContext));
        // The callback gets the tapped view itself, so the caller tells preview, share, rename and
        // delete apart by its id; position is always 0 and the item is always null.
        View.OnClickListener listener = v -> {
            dismiss();
            if (v.getId() != R.id.cancle) {
                cb.baseOnClick(v, 0, null);
            }
        };
        menu.tvPreview.setOnClickListener(listener);
        menu.tvShare.setOnClickListener(listener);
        menu.tvName.setOnClickListener(listener);
        menu.tvDelete.setOnClickListener(listener);
        menu.cancle.setOnClickListener(listener);
        show(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, anchor);
    }

    /**
     * Shows the folders below anchor; a tap on a row calls onSelect(Integer row index) and
     * closes the list.
     */
    public void showFileListPopup(View anchor, List<ImageFileEntity> list, OnSelectCallback callback) {
        // A null list shows nothing and never calls the callback; an empty list still opens an
        // empty popup.
        if (list == null) {
            return;
        }
        PopSelectedFileBinding files = PopSelectedFileBinding.inflate(LayoutInflater.from(mContext));
        ImageFileAdapter adapter = new ImageFileAdapter(mContext, list, R.layout.item_image_file);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                // The popup is closed before the callback runs, so the callback can open another
                // popup without it being dismissed right away.
                dismiss();
                callback.onSelect(position);
            }
        });
        files.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        files.recycler.setAdapter(adapter);
        show(files.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, anchor);
    }

    /**
     * Shared by both popups: it dismisses a visible popup first so that the new content, width and
     * anchor take effect. The menu uses WRAP_CONTENT width and the folder list uses MATCH_PARENT,
     * while the height always wraps the content.
     */
    private void show(View content, int width, View anchor) {
        if (isShowing()) {
            dismiss();
        }
        setContentView(content);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
    }
}
