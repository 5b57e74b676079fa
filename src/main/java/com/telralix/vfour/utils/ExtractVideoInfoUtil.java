/*
 * Opens a MediaMetadataRetriever on one video path and keeps it until release, which tolerates
 * failures and repeated calls.
 */
package com.telralix.vfour.utils;

import android.media.MediaMetadataRetriever;

/**
 * 读取视频信息: holds a MediaMetadataRetriever opened on one video until release().
 */
public class ExtractVideoInfoUtil {

    private MediaMetadataRetriever retriever;

    public ExtractVideoInfoUtil(String path) {
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
        } catch (Exception e) {
            // An unreadable file leaves the retriever empty; callers only release it.
            e.printStackTrace();
        }
    }

    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the field makes a second release call do nothing.
            retriever = null;
        }
    }
}
