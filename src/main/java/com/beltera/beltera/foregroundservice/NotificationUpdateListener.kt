package com.beltera.beltera.foregroundservice

/**
 * What the protection notification offers to its receivers: redraw it for a state, and turn the
 * power-button trigger on or off. ForegroundService implements it.
 */
interface NotificationUpdateListener {
    fun updateNotification(serviceId: Int, sentinelDeadline: String? = null)

    fun setPowerButtonEnabled(enabled: Boolean)
}
