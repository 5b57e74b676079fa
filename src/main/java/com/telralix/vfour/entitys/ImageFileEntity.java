/*
 * Plain mutable holder for one folder of videos: a name, a thumbnail path, a video count and the
 * video list, with nothing tying the count to the list.
 */
package com.telralix.vfour.entitys;

import java.util.List;

/**
 * 视频文件夹: a folder of videos; path is its first video (the thumbnail), size the video count.
 */
public class ImageFileEntity {

    private String name;
    private String path;
    /**
     * Set independently of videoList, so it need not match that list's size.
     */
    private int size;
    /**
     * Stored as given; the getter returns the same list object, so changes made through it show up
     * here.
     */
    private List<VideoEntity> videoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<VideoEntity> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoEntity> videoList) {
        this.videoList = videoList;
    }
}
