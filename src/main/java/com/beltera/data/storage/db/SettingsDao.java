package com.beltera.data.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The copies table: saveSplashData inserts each copy, StringCache loads them all.
 */
@Dao
public interface SettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CopyEntity copy);

    @Query("SELECT * FROM copies")
    List<CopyEntity> getAll();
}
