/*
 * Plain holder for one local video's path, title, duration text, size and modification time.
 * Title, size and lastModified have setters but no getters.
 */
package com.telralix.vfour.entitys;

/**
 * 本地视频: one MediaStore video.
 */
public class VideoEntity {

    private String path;
    private String title;
    /** Duration text, e.g. "01:05". */
    private String duration;
    /**
     * Stored as given; the unit is set by whoever fills it.
     */
    private long size;
    private long lastModified;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
