/*
 * Stand-in for EasyPhotos' (com.huantansheng:EasyPhotos, JitPack only) AlbumBuilder, under the
 * obfuscated method names the app calls (e, j, g, start). This is a stand-in, not the published
 * library: start() lists the device's MediaStore items in a Dialog built in code (no resources).
 * A tap returns that item; with a count above 1 a long press starts a multiple choice that the
 * "确定" text returns. Back or "取消" answers onCancel().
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
import android.widget.AdapterView;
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
    /** e(): videos only. */
    private boolean onlyVideo;
    /** j(int): how many items may be picked. */
    private int count = 1;
    /** g(int): videos shorter than this many seconds are left out. */
    private int videoMinSecond;

    public AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    /** 只显示视频 */
    public AlbumBuilder e() {
        onlyVideo = true;
        return this;
    }

    /** 最大选择数 */
    public AlbumBuilder j(int selectorMaxCount) {
        count = Math.max(1, selectorMaxCount);
        return this;
    }

    /** 视频最短时长(秒) */
    public AlbumBuilder g(int second) {
        videoMinSecond = Math.max(0, second);
        return this;
    }

    /** Shows the picker; the callback gets the picked items or onCancel(). */
    public void start(final SelectCallback callback) {
        List<Photo> items = new ArrayList<>();
        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, items);
        if (!onlyVideo) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, items);
        }
        showDialog(items, callback);
    }

    private void query(Uri store, boolean video, List<Photo> out) {
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.Video.VideoColumns.DURATION, MediaStore.MediaColumns.MIME_TYPE}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.MIME_TYPE};
        Cursor c;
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
                long duration = video ? number(c, MediaStore.Video.VideoColumns.DURATION, 0) : 0;
                // An unknown (0) duration is kept; a known one must reach the minimum.
                if (video && duration > 0 && duration < videoMinSecond * 1000L) {
                    continue;
                }
                long id = number(c, MediaStore.MediaColumns._ID, -1);
                Uri uri = id >= 0 ? ContentUris.withAppendedId(store, id) : Uri.fromFile(file);
                String name = string(c, MediaStore.MediaColumns.DISPLAY_NAME);
                String type = string(c, MediaStore.MediaColumns.MIME_TYPE);
                out.add(new Photo(TextUtils.isEmpty(name) ? file.getName() : name, uri, path, size, duration,
                        TextUtils.isEmpty(type) ? (video ? "video/*" : "image/*") : type));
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
        final List<Photo> picked = new ArrayList<>();

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = text(onlyVideo ? "选择视频" : "选择图片/视频", 17, Color.BLACK);
        if (count > 1) {
            title.append("（长按多选，最多" + count + "个）");
        }
        title.setPadding(dp(16), dp(14), dp(16), dp(10));
        root.addView(title);

        final ListView list = new ListView(activity);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView empty = text(onlyVideo ? "没有找到视频" : "没有找到图片或视频", 15, Color.GRAY);
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        list.setEmptyView(empty);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.END);
        final TextView cancel = text("取消", 16, Color.DKGRAY);
        final TextView ok = text("确定", 16, Color.rgb(0x1E, 0x88, 0xE5));
        cancel.setPadding(dp(16), dp(12), dp(16), dp(12));
        ok.setPadding(dp(16), dp(12), dp(16), dp(12));
        ok.setVisibility(View.GONE);
        bar.addView(cancel);
        bar.addView(ok);
        root.addView(bar);

        final BaseAdapter adapter = new BaseAdapter() {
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
                String info = String.format(Locale.US, "%.1f MB", p.size / 1048576.0);
                if (p.type.startsWith("video")) {
                    info = formatDuration(p.duration) + "  ·  " + info;
                }
                ((TextView) texts.getChildAt(1)).setText(info);
                row.setBackgroundColor(picked.contains(p) ? Color.rgb(0xD6, 0xEA, 0xFB) : Color.TRANSPARENT);
                if (imageEngine != null) {
                    imageEngine.loadPhoto(activity, p.uri, thumb);
                }
                return row;
            }
        };
        list.setAdapter(adapter);

        final Runnable refreshOk = new Runnable() {
            @Override
            public void run() {
                ok.setVisibility(picked.isEmpty() ? View.GONE : View.VISIBLE);
                ok.setText("确定(" + picked.size() + "/" + count + ")");
                adapter.notifyDataSetChanged();
            }
        };
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Photo p = items.get(position);
                if (picked.isEmpty()) {
                    picked.add(p);
                    dialog.dismiss();
                    callback.onResult(new ArrayList<>(picked), false);
                } else {
                    toggle(picked, p);
                    refreshOk.run();
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (count <= 1) {
                    return false;
                }
                toggle(picked, items.get(position));
                refreshOk.run();
                return true;
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onResult(new ArrayList<>(picked), false);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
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

    private void toggle(List<Photo> picked, Photo p) {
        if (!picked.remove(p) && picked.size() < count) {
            picked.add(p);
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
