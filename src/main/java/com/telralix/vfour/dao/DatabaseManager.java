/*
 * Room database with the works and play-history tables, reached through one shared instance per
 * application context; Room generates the bodies of the two abstract DAO getters.
 */
package com.telralix.vfour.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telralix.vfour.entitys.RecordVideoEntity;
import com.telralix.vfour.entitys.VideoPlayHistoryEntity;

/**
 * 数据库: the app's works and play history.
 */
@Database(entities = {RecordVideoEntity.class, VideoPlayHistoryEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {

    // File name that Room opens; a different name means a separate, empty database.
    private static final String DB_NAME = "video_db";

    private static volatile DatabaseManager instance;
    private static Context appContext;

    // Synchronized so two threads cannot build two databases. allowMainThreadQueries lets DAO
    // calls run on the UI thread without Room's main-thread check throwing.
    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new application (e.g. a new process or test) gets its own database.
        if (instance == null || appContext != app) {
            if (instance != null) {
                instance.close();
            }
            instance = Room.databaseBuilder(app, DatabaseManager.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
            appContext = app;
        }
        return instance;
    }

    public abstract RecordVideoDao getRecordVideoDao();

    public abstract VideoPlayHistoryDao getVideoPlayHistoryDao();
}
