package com.beltera.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * One key of one preference file (ApiService uses the file "pref_mixed"). put stores a value of
 * the key's type; get (or index syntax, `pref[default]`) reads it back, or the default when the
 * key was never written. The type of the default picks the typed read.
 */
class SharedPreference(context: Context, name: String, private val key: String) {

    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun put(value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun put(value: Int) = prefs.edit().putInt(key, value).apply()

    fun put(value: Long) = prefs.edit().putLong(key, value).apply()

    fun put(value: String) = prefs.edit().putString(key, value).apply()

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(default: T): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is String -> prefs.getString(key, default)
        else -> default
    } as T
}
