package analytics

import android.content.Context
import android.util.Log

/**
 * The app's own event log beside Firebase Analytics: each tracked event is written to the log with
 * the time it was tracked.
 */
class EventTracker private constructor(private val context: Context) {
    companion object {
        @Volatile
        private var instance: EventTracker? = null

        @JvmStatic
        fun getInstance(context: Context): EventTracker =
            instance ?: synchronized(this) {
                instance ?: EventTracker(context.applicationContext).also { instance = it }
            }
    }

    fun track(name: String) {
        Log.i("EventTracker", "${context.packageName} $name at ${System.currentTimeMillis()}")
    }
}
