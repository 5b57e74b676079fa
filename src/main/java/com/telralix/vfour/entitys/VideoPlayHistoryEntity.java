/*
 * Room entity for one row of the video_play_history table, recording a played file or link. All
 * fields except se are persisted columns. id is generated on insert while left at 0.
 */
package com.telralix.vfour.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 播放记录: one played file or link.
 */
@Entity(tableName = "video_play_history")
public class VideoPlayHistoryEntity {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    /** Local path or network link. */
    private String path;
    /** Duration in milliseconds. */
    private long time;
    /** How it was opened: "input" (typed link), "ablum", "play"... */
    private String type;
    /**
     * Filled by the caller; nothing in this class sets it.
     */
    private long createTime;

    /** Selected in batch mode; never stored. */
    @Ignore
    private boolean se;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isSe() {
        return se;
    }

    public void setSe(boolean se) {
        this.se = se;
    }
}
