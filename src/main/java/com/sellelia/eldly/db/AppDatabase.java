package com.sellelia.eldly.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's local database: the ring samples of the training in progress.
 */
@Database(entities = {DBDataBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DbDataDao dbDataDao();
}
