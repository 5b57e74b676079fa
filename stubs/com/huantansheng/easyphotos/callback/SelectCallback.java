/*
 * Stand-in for EasyPhotos' (com.huantansheng:EasyPhotos, JitPack only) SelectCallback: the answer of
 * the album picker. This is a stand-in, not the published library.
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * 选择结果回调。
 */
public abstract class SelectCallback {

    /**
     * @param photos     the picked items, never empty
     * @param isOriginal whether the user asked for the original file (the stand-in always answers false)
     */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    /** The picker was closed without picking anything. */
    public abstract void onCancel();
}
