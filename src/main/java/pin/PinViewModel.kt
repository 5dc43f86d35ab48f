package pin

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The create-PIN form's model (fragment_edit_pass's inputModel): the save button is enabled once
 * both fields hold text, and a tap on it runs the screen's submit action, which checks the length
 * and the match itself.
 */
class PinViewModel : ViewModel() {
    private val enabled = MutableLiveData(false)
    val submitEnabled: LiveData<Boolean> = enabled

    var onSubmit: (() -> Unit)? = null
        private set

    fun setOnSubmit(action: () -> Unit) {
        onSubmit = action
    }

    fun onPinChanged(pin: String, confirmation: String) {
        enabled.value = pin.isNotEmpty() && confirmation.isNotEmpty()
    }

    companion object {
        fun create(fragment: Fragment): PinViewModel =
            ViewModelProvider(fragment)[PinViewModel::class.java]
    }
}
