package com.beltera.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import com.beltera.beltera.App

/**
 * The store for the user's identity (token, uuid, name, phone…) and a few flags, kept apart from
 * "pref_mixed" (see migrateSensitivePreferences). A private preference file of the app.
 */
object AppPrefs {
    private const val FILE = "pref_app"

    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun get(key: String, default: String): String = prefs.getString(key, default) ?: default

    fun get(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
}
