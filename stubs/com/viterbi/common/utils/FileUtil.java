/* Stand-in for the publisher's common library (com.viterbi.common): file helpers (app folders
 * under the external files dir, delete, media scan). */
package com.viterbi.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class FileUtil {

    /** 删除文件（或整个文件夹） */
    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** The folder getExternalFilesDir(null)/name (app files dir if there is no external storage), created if missing. */
    public static String getFolderPath(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /** 通知媒体库扫描该文件 */
    public static void notifyGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
