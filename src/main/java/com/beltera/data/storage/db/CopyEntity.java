package com.beltera.data.storage.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One copy (translated text) of the splash configuration: its key and its text. A newer copy
 * with the same key replaces the stored one.
 */
@Entity(tableName = "copies")
public class CopyEntity {
    @PrimaryKey
    @NonNull
    public String key;

    public String value;

    public CopyEntity(@NonNull String key, String value) {
        this.key = key;
        this.value = value;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
