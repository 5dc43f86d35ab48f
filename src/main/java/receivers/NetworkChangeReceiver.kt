package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import connectivity.ConnectionChecker

/**
 * Receiver of connectivity changes (registered for CONNECTIVITY_CHANGE by its users): tells each
 * listener whether the network is back or gone.
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    private val listeners = mutableListOf<NetworkChangeListener>()

    interface NetworkChangeListener {
        fun onNetworkAvailable() {}
        fun onNoConnection() {}
        fun onNetworkRestored() {}
        fun onNetworkLost() {}
    }

    fun addListener(listener: NetworkChangeListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: NetworkChangeListener) {
        listeners.remove(listener)
    }

    fun register(listener: NetworkChangeListener) = addListener(listener)

    fun unregister(listener: NetworkChangeListener) = removeListener(listener)

    override fun onReceive(context: Context, intent: Intent?) {
        val connected = !ConnectionChecker(context).hasNoConnection()
        listeners.toList().forEach {
            if (connected) {
                it.onNetworkAvailable()
                it.onNetworkRestored()
            } else {
                it.onNoConnection()
                it.onNetworkLost()
            }
        }
    }
}
