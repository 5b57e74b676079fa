/*
 * Helpers for saving and renaming work files, reading video durations and building ffmpeg argument
 * arrays. insert reads the duration through getLocalVideoDuration, formats it, and stores a record
 * in the app database. getFFmpegCmd uses FORMAT_SPEC to count how many arguments each word
 * consumes, so placeholders are filled word by word in order.
 */
package com.telralix.vfour.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telralix.vfour.dao.DatabaseManager;
import com.telralix.vfour.entitys.RecordVideoEntity;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.FormatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * 字符串与文件工具
 */
public class VTBStringUtils {

    /** A format specifier that takes an argument (not %% or %n). */
    private static final Pattern FORMAT_SPEC = Pattern.compile("%(?![%n])[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z]");

    /**
     * 存储作品: stores the finished video at path as a RecordVideoEntity.
     */
    public static void insert(Context context, String path) {
        RecordVideoEntity entity = new RecordVideoEntity();
        entity.setName(new File(path).getName());
        entity.setPath(path);
        // An unreadable file gives a duration of 0, and the record is still stored.
        entity.setTime(FormatUtils.formatDuration(getLocalVideoDuration(path)));
        entity.setCreateTime(System.currentTimeMillis());
        // The database insert runs on the calling thread.
        DatabaseManager.getInstance(context).getRecordVideoDao().insert(entity);
    }

    /**
     * 权限说明: shown when storage access is refused for good.
     */
    public static String getPersmissionsPrompt(Context context) {
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return "“" + appName + "”需要存储权限来读取本地视频和保存作品，请在系统设置中开启后重试";
    }

    /**
     * 关闭软键盘
     */
    public static void closeSoftKeyboard(Context context) {
        // Without an Activity there is no window, so the call does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies a window token for hiding the
            // keyboard.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 重命名文件: renames the file within its folder.
     *
     * @return the new path, or null when the rename failed
     */
    public static String chageFileName(String path, String newName) {
        // A name containing a separator is refused, so the file can only be renamed within its own
        // folder.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(newName) || newName.contains(File.separator)) {
            return null;
        }
        File src = new File(path);
        File dst = new File(src.getParentFile(), newName);
        // Renaming to the current name counts as success and returns the original path unchanged.
        if (dst.getAbsolutePath().equals(src.getAbsolutePath())) {
            return path;
        }
        // An existing target is never overwritten; the method returns null instead.
        if (!src.exists() || dst.exists()) {
            return null;
        }
        return src.renameTo(dst) ? dst.getAbsolutePath() : null;
    }

    /** e.g. 3723000 -> "01:02:03" */
    public static String millisecondsConvertToHMS(long millis) {
        // Negative input counts as 0. Hours are not capped, so 100 hours prints as "100:00:00".
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 视频时长 in milliseconds, 0 when it cannot be read. Links are read over the network.
     */
    public static long getLocalVideoDuration(String path) {
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata("duration");
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            // Released on every path, including failures.
            retriever.release();
        }
    }

    /**
     * ffmpeg 命令: splits fmt on whitespace, then fills each word's placeholders in order
     * (Locale.US, so decimals use '.'). A path with spaces therefore stays one argument.
     *
     * @return argv, or null when the arguments do not fit the format
     */
    public static String[] getFFmpegCmd(String fmt, Object... args) {
        try {
            List<String> argv = new ArrayList<>();
            int next = 0;
            // Example: "-ss %s -i %s" with (1.5, "/a b.mp4") gives ["-ss", "1.5", "-i", "/a
            // b.mp4"].
            for (String word : fmt.trim().split("\\s+")) {
                int count = 0;
                Matcher m = FORMAT_SPEC.matcher(word);
                while (m.find()) {
                    count++;
                }
                // When too few arguments remain, the slice is padded with nulls, but next then
                // passes args.length and the result becomes null. Format errors are caught below
                // and also give null.
                argv.add(String.format(Locale.US, word, Arrays.copyOfRange(args, next, next + count)));
                next += count;
            }
            // Leftover arguments also give null, so a mismatched format is never returned
            // half-filled.
            return next == args.length ? argv.toArray(new String[0]) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 保存结果: true when the file exists and is not empty; the gallery is then told about it.
     */
    public static boolean save(Context context, String path) {
        File file = new File(path);
        // isFile rules out directories; an empty output file counts as a failed save.
        if (file.isFile() && file.length() > 0) {
            FileUtil.notifyGallery(context, path);
            return true;
        }
        return false;
    }
}
