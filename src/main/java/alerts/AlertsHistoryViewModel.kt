/*
 * Backs an alerts screen by starting alert requests through ApiService and sorting each reply into
 * one of two LiveData lists, an alerts list or a history list. Each load calls showProgress first,
 * and the shared callback ends it on error or after a reply. The host must assign every lateinit
 * function before any load or reply, or Kotlin throws UninitializedPropertyAccessException.
 * responseCode, which the host can set through getResponseCode, decides which list a reply fills.
 */
package alerts

import alerts.history.AlertsHistoryFragment
import base.BaseViewModel
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlertsHistoryViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * The host supplies these hooks; this class only calls them and never assigns them.
     */
    lateinit var lockAlert: (Alert) -> Unit
    lateinit var updateData: () -> Unit
    lateinit var checkAlertLockedShowed: () -> Unit
    lateinit var getNameToShow: (Alert) -> String
    lateinit var goToDetail: (Alert) -> Unit
    lateinit var deleteAlert: (Alert) -> Unit
    /**
     * Loads call it with (true, true) and finished or failed requests with (false, false).
     */
    lateinit var showProgress: (Boolean, Boolean) -> Unit
    // The name the row binding (AlertItemBinding3) reads the name function by.
    fun getNameToShow(): (Alert) -> String = getNameToShow
    private val initialState = MutableLiveData<Boolean>()
    private val loadingState = MutableLiveData<Boolean>()
    private val extraLiveData = MutableLiveData<Any?>()
    private val alertsLiveData = MutableLiveData<List<Alert>?>()
    private val historyLiveData = MutableLiveData<List<Alert>?>()
    /**
     * Read in handleResponse: only 0 sends a reply to the alerts list.
     */
    private val responseCode = MutableLiveData<Int>()
    fun getLoadingState(): MutableLiveData<Boolean> {
        return loadingState
    }

    fun getResponseCode(): MutableLiveData<Int> {
        return responseCode
    }

    fun getAlerts(): LiveData<List<Alert>?> {
        return alertsLiveData
    }

    fun getHistory(): LiveData<List<Alert>?> {
        return historyLiveData
    }

    fun getAlertsLiveData(): MutableLiveData<List<Alert>?> {
        return alertsLiveData
    }

    fun getHistoryLiveData(): MutableLiveData<List<Alert>?> {
        return historyLiveData
    }

    fun hideLoading() {
        loadingState.value = false
    }

    /**
     * Sends "v2", 1 and 15 to getMyAlerts; the reply comes back through the shared callback.
     */
    fun loadAlerts() {
        showProgress(true, true)
        ApiService().getMyAlerts(
            context,
            callback,
            "v2",
            1,
            15,
            App.serviceConfig
        )
    }

    fun loadMoreAlerts() {
        showProgress(true, true)
        ApiService().getMoreAlerts(
            context,
            callback,
            null,
            1,
            15,
            App.Companion.getServiceConfig()
        )
    }

    /**
     * The reply goes to the caller's observer, not the shared callback, so neither list is updated
     * here.
     */
    fun fetchAlertById(alertId: String, callback: ProgressObserver<*>) {
        showProgress(true, true)
        ApiService().getAlertById(context, alertId, callback, null, App.Companion.getServiceConfig())
    }

    fun fetchAlertDetail(alertId: String, callback: ProgressObserver<*>) {
        showProgress(true, true)
        ApiService().getAlertDetail(context, alertId, callback, null, App.Companion.getServiceConfig())
    }

    private val callback: ProgressObserver<Any?> = object : ProgressObserver<Any?>() {
        // On error both lists keep their old values; only the progress indicator is cleared.
        override fun onApiError(errorCode: Int, errorMessage: String) {
            super.onApiError(errorCode, errorMessage)
            showProgress(false, false)
        }

        override fun handleData(t: Any?) {
            // Any reply that is not a ResponseGlobal throws ClassCastException here.
            handleResponse(t as ResponseGlobal<*>)
        }

        override fun handleResponse(response: ResponseGlobal<*>) {
            // Runs on the main dispatcher, so setting LiveData.value and calling the UI hooks is
            // allowed.
            viewModelScope.launch(Dispatchers.Main) {
                // Response code 0 fills the alerts list, any other value (or none) the history list
                if (responseCode.value == null || responseCode.value != 0) {
                    // postValue delivers later, so updateData may run before observers see the new
                    // history; for example, code null or 3 lands here.
                    @Suppress("UNCHECKED_CAST") historyLiveData.postValue(response.data as List<Alert>?)
                } else {
                    // Set synchronously, so checkAlertLockedShowed already sees the new alerts
                    // when code is 0.
                    @Suppress("UNCHECKED_CAST") alertsLiveData.value = response.data as List<Alert>?
                    checkAlertLockedShowed()
                }
                showProgress(false, false)
                updateData()
            }
        }
    }

    companion object {
        fun fromFragment(fragment: AlertsHistoryFragment): AlertsHistoryViewModel {
            // Scoped to the fragment, so the same instance returns for as long as that fragment
            // lives.
            return ViewModelProvider(fragment).get(AlertsHistoryViewModel::class.java)
        }

        fun getInitialPage(): Int {
            return 0
        }
    }

    init {
        // Uses value, so the ViewModel must be built on the main thread.
        initialState.value = true
    }
}
