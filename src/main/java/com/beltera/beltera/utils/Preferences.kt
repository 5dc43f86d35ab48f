package com.beltera.beltera.utils

import android.content.Context
import com.beltera.data.storage.prefs.SharedPreference

/**
 * The time of the last detected walk or drive (FenceReceiver), kept beside the app's other
 * settings in pref_mixed.
 */
class Preferences {
    fun saveLastActivityTime(context: Context, time: Long) {
        SharedPreference(context, "pref_mixed", "pref_last_activity_time").put(time)
    }

    fun getLastActivityTime(context: Context): Long {
        return SharedPreference(context, "pref_mixed", "pref_last_activity_time").get(0L)
    }
}
