/*
 * Stand-in for EasyPhotos' (com.huantansheng:EasyPhotos, JitPack only) Photo entity: one item the
 * album picker returns. Stand-in: only the fields the app reads and the picker fills.
 */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/**
 * 图片/视频实体类
 */
public class Photo {
    /** Display name, e.g. "in.mp4". */
    public String name;
    /** content:// uri of the item (file:// when the store gives no id). */
    public Uri uri;
    /** Absolute file path. */
    public String path;
    /** File size in bytes. */
    public long size;
    /** Duration in milliseconds (0 when the store does not know it). */
    public long duration;

    public Photo(String name, Uri uri, String path, long size, long duration) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }
}
