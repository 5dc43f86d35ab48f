package adapters

import android.util.Log

/**
 * Log of app-start events with the user's phone: "error" goes to the error log, any other level to
 * the info log.
 */
object RemoteLogger {
    private const val TAG = "RemoteLogger"

    @JvmStatic
    fun log(level: String, message: String, fields: Map<String, String>, phone: String?) {
        val line = "$message $fields phone=$phone"
        if (level == "error") Log.e(TAG, line) else Log.i(TAG, line)
    }
}
