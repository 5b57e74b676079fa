/*
 * Stand-in for EasyPhotos' (com.huantansheng:EasyPhotos, JitPack only) ImageEngine: the image
 * loader the album picker draws its thumbnails with. Stand-in: only the method the picker calls.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * 自定义图片加载方式
 */
public interface ImageEngine {

    /** Loads a still picture (for a video: a frame of it) from uri into imageView. */
    void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);
}
