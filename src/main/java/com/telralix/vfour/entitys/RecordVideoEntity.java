/*
 * Room entity for one finished video in the record_video table. Every field except se is a
 * persisted column. id is assigned by the database on insert while it is left at 0.
 */
package com.telralix.vfour.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 作品记录: one finished video stored by the app.
 */
@Entity(tableName = "record_video")
public class RecordVideoEntity {

    @PrimaryKey(autoGenerate = true)
    private int id;
    /** File name, extension included, e.g. "clip.mp4". */
    private String name;
    /**
     * Stored as given; nothing here checks that the file exists.
     */
    private String path;
    /** Duration text, e.g. "01:05". */
    private String time;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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
