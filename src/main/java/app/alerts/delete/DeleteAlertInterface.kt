package app.alerts.delete

import com.beltera.domain.model.dto.Alert

/**
 * Told by DeleteAlertFragment once the server has deleted the alert with the PIN.
 */
interface DeleteAlertInterface {
    fun onAlertDeleted(alert: Alert)
}

/**
 * The name the alert history gives the same listener; it also hears of a delete that failed.
 */
interface DeleteAlertListener : DeleteAlertInterface {
    fun onAlertDeleteFailed(alert: Alert)
}
