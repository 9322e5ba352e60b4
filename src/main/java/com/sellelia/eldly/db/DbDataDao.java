/*
 * Room queries on the DBDataBean table: insert rows, read the rows of one sn, or clear every row.
 */
package com.sellelia.eldly.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DbDataDao {
    @Insert
    void insertAll(DBDataBean... beans);

    @Query("DELETE FROM DBDataBean")
    void deleteAll();

    @Query("SELECT * FROM DBDataBean WHERE sn = :sn")
    List<DBDataBean> getBasicData(String sn);
}
