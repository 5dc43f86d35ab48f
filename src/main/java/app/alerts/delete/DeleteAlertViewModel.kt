package app.alerts.delete

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.service.ApiService
import com.beltera.beltera.R
import com.beltera.domain.model.request.PinRequest

/**
 * State of the delete-alert dialog: the PIN typed in, its visibility and the loading flag. The
 * request itself is sent by the fragment through onPinRequest.
 */
class DeleteAlertViewModel(app: Application) : AndroidViewModel(app) {
    val password = ObservableField("")
    val loading = ObservableBoolean(false)
    private val passwordVisibleLive = MutableLiveData(false)
    val passwordVisible: LiveData<Boolean> get() = passwordVisibleLive

    private var onPinRequest: (PinRequest) -> Unit = {}
    private var onError: (Int) -> Unit = {}
    private var onDismiss: () -> Unit = {}

    fun setOnPinRequest(callback: (PinRequest) -> Unit) { onPinRequest = callback }

    fun setOnError(callback: (Int) -> Unit) { onError = callback }

    fun setOnDismiss(callback: () -> Unit) { onDismiss = callback }

    fun togglePasswordVisibility() {
        passwordVisibleLive.value = passwordVisibleLive.value != true
    }

    /** Delete button: an empty PIN gives the enter_pin message; otherwise the PIN is sent. */
    fun onDeleteClicked() {
        val pin = password.get().orEmpty()
        if (pin.isEmpty()) {
            onError(R.string.enter_pin)
            return
        }
        loading.set(true)
        // The PIN is hashed with the user's uuid, as for every other PIN request.
        val request = PinRequest(ApiService().getUserUuid(getApplication()))
        request.pin = pin
        onPinRequest(request)
    }

    fun onCancelClicked() {
        onDismiss()
    }
}
