/*
 * Stand-in for EasyPhotos' (com.huantansheng:EasyPhotos, JitPack only) AlbumBuilder, with the
 * builder calls the app makes (onlyVideo, setCount, setVideoMinSecond, start). This is a stand-in,
 * not the published library: start() lists the device's MediaStore videos in a Dialog built in
 * code (no resources). A tap returns that item (every caller takes one video); back or "取消"
 * answers onCancel().
 */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 相册选择的构建者
 */
public class AlbumBuilder {

    private final Activity activity;
    private final ImageEngine imageEngine;
    /** setVideoMinSecond(int): videos shorter than this many seconds are left out. */
    private int videoMinSecond;

    public AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    /** 只显示视频（本替身只列视频） */
    public AlbumBuilder onlyVideo() {
        return this;
    }

    /** 最大选择数（本替身点一项即返回该项） */
    public AlbumBuilder setCount(int selectorMaxCount) {
        // The count is ignored, because one tap closes the picker with that single item; the
        // published builder instead lets the user pick up to this many items before confirming.
        return this;
    }

    /** 视频最短时长(秒) */
    public AlbumBuilder setVideoMinSecond(int second) {
        videoMinSecond = Math.max(0, second);
        return this;
    }

    /** Shows the picker; the callback gets the picked items or onCancel(). */
    public void start(final SelectCallback callback) {
        List<Photo> items = new ArrayList<>();
        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, items);
        showDialog(items, callback);
    }

    private void query(Uri store, List<Photo> out) {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.Video.VideoColumns.DURATION};
        Cursor c;
        // A missing storage permission is not requested here, so the picker opens on its empty
        // view. The published library's album screen asks for the permission itself.
        try {
            c = activity.getContentResolver().query(store, projection, null, null,
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        } catch (SecurityException e) {
            return; // no storage permission: nothing to list
        }
        if (c == null) {
            return;
        }
        try {
            while (c.moveToNext()) {
                String path = string(c, MediaStore.MediaColumns.DATA);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                long size = number(c, MediaStore.MediaColumns.SIZE, 0);
                if (size <= 0) {
                    size = file.length();
                }
                if (size < 1) {
                    continue; // empty or missing file
                }
                long duration = number(c, MediaStore.Video.VideoColumns.DURATION, 0);
                // An unknown (0) duration is kept; a known one must reach the minimum.
                if (duration > 0 && duration < videoMinSecond * 1000L) {
                    continue;
                }
                long id = number(c, MediaStore.MediaColumns._ID, -1);
                Uri uri = id >= 0 ? ContentUris.withAppendedId(store, id) : Uri.fromFile(file);
                String name = string(c, MediaStore.MediaColumns.DISPLAY_NAME);
                out.add(new Photo(TextUtils.isEmpty(name) ? file.getName() : name, uri, path, size, duration));
            }
        } finally {
            c.close();
        }
    }

    private static String string(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? null : c.getString(i);
    }

    private static long number(Cursor c, String column, long def) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? def : c.getLong(i);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                activity.getResources().getDisplayMetrics());
    }

    private void showDialog(final List<Photo> items, final SelectCallback callback) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = text("选择视频", 17, Color.BLACK);
        title.setPadding(dp(16), dp(14), dp(16), dp(10));
        root.addView(title);

        final ListView list = new ListView(activity);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView empty = text("没有找到视频", 15, Color.GRAY);
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        list.setEmptyView(empty);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.END);
        TextView cancel = text("取消", 16, Color.DKGRAY);
        cancel.setPadding(dp(16), dp(12), dp(16), dp(12));
        bar.addView(cancel);
        root.addView(bar);

        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Photo getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(activity);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(dp(12), dp(6), dp(12), dp(6));
                    ImageView thumb = new ImageView(activity);
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    thumb.setBackgroundColor(Color.LTGRAY);
                    row.addView(thumb, new LinearLayout.LayoutParams(dp(64), dp(64)));
                    LinearLayout texts = new LinearLayout(activity);
                    texts.setOrientation(LinearLayout.VERTICAL);
                    texts.setPadding(dp(12), 0, 0, 0);
                    TextView name = text("", 15, Color.BLACK);
                    name.setSingleLine(true);
                    name.setEllipsize(TextUtils.TruncateAt.END);
                    texts.addView(name);
                    texts.addView(text("", 12, Color.GRAY));
                    row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                Photo p = items.get(position);
                ImageView thumb = (ImageView) row.getChildAt(0);
                LinearLayout texts = (LinearLayout) row.getChildAt(1);
                ((TextView) texts.getChildAt(0)).setText(p.name);
                ((TextView) texts.getChildAt(1)).setText(formatDuration(p.duration) + "  ·  "
                        + String.format(Locale.US, "%.1f MB", p.size / 1048576.0));
                if (imageEngine != null) {
                    imageEngine.loadPhoto(activity, p.uri, thumb);
                }
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            ArrayList<Photo> picked = new ArrayList<>();
            picked.add(items.get(position));
            callback.onResult(picked, false);
        });
        cancel.setOnClickListener(v -> dialog.cancel());
        // cancel() (back key, "取消", outside touch) runs this; dismiss() after a pick does not.
        dialog.setOnCancelListener(d -> callback.onCancel());

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.75f));
        }
    }

    private TextView text(String s, float sp, int color) {
        TextView t = new TextView(activity);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        return t;
    }

    private static String formatDuration(long ms) {
        long s = ms / 1000;
        return s >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
