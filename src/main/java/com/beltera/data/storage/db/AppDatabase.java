package com.beltera.data.storage.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's local database; it holds the copies that the splash call brings.
 */
@Database(entities = {CopyEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract SettingsDao SettingsDao();

    public static AppDatabase create(Context context) {
        // Reads happen from StringCache and saveSplashData, also on the main thread.
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "beltera.db")
                .allowMainThreadQueries()
                .build();
    }
}
