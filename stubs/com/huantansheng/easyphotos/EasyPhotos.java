/*
 * Stand-in for EasyPhotos (com.huantansheng:EasyPhotos, JitPack only), the album picker. This is a
 * stand-in, not the published library: createAlbum returns a builder that shows the device's
 * MediaStore items in a dialog built in code (no resources).
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * EasyPhotos的启动管理器
 */
public final class EasyPhotos {

    private EasyPhotos() {
    }

    /**
     * @param isShowCamera whether the picker offers the camera (the stand-in has no camera entry)
     * @param useWidth     whether sizes are read as width/height (kept for the published signature)
     * @param imageEngine  the loader for the thumbnails
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }
}
