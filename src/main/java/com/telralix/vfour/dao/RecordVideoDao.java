/*
 * Room DAO for the record_video table; Room generates the implementation from these annotations.
 */
package com.telralix.vfour.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.telralix.vfour.entitys.RecordVideoEntity;

import java.util.List;

/**
 * 作品记录
 */
@Dao
public interface RecordVideoDao {

    /**
     * The default conflict strategy aborts, so inserting a row with an existing primary key
     * throws.
     */
    @Insert
    void insert(RecordVideoEntity entity);

    /** Newest first. */
    @Query("SELECT * FROM record_video ORDER BY createTime DESC, id DESC")
    List<RecordVideoEntity> queryAll();

    /** Records whose name contains the keyword, newest first. */
    @Query("SELECT * FROM record_video WHERE name LIKE '%' || :keyword || '%' ORDER BY createTime DESC, id DESC")
    List<RecordVideoEntity> queryByKeyword(String keyword);

    @Update
    void update(RecordVideoEntity entity);

    @Delete
    void delete(RecordVideoEntity entity);

    /**
     * Deletes each row whose primary key matches an entity in the list; entities with no matching
     * row are ignored.
     */
    @Delete
    void deleteList(List<RecordVideoEntity> list);
}
