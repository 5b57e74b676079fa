/*
 * Room DAO for the video_play_history table, with the same query shapes as the works DAO.
 */
package com.telralix.vfour.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.telralix.vfour.entitys.VideoPlayHistoryEntity;

import java.util.List;

/**
 * 播放记录
 */
@Dao
public interface VideoPlayHistoryDao {

    /**
     * Default abort strategy: a duplicate primary key throws instead of replacing the row.
     */
    @Insert
    void insert(VideoPlayHistoryEntity entity);

    /** Newest first. */
    @Query("SELECT * FROM video_play_history ORDER BY createTime DESC, id DESC")
    List<VideoPlayHistoryEntity> queryAll();

    /** Rows whose name contains the keyword, newest first. */
    @Query("SELECT * FROM video_play_history WHERE name LIKE '%' || :keyword || '%' ORDER BY createTime DESC, id DESC")
    List<VideoPlayHistoryEntity> queryByKeyword(String keyword);

    /**
     * Removes the rows matched by primary key; an empty list deletes nothing.
     */
    @Delete
    void deleteList(List<VideoPlayHistoryEntity> list);
}
