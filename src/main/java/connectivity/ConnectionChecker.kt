package connectivity

import adapters.hasNetworkConnection
import android.content.Context

/** Whether the device has no network now (same transport check as adapters.hasNetworkConnection). */
class ConnectionChecker(private val context: Context) {
    fun hasNoConnection(): Boolean = !context.hasNetworkConnection()
}
