package base

import adapters.LoadState
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Base of the screens' view models: the application (as app and as context) and the loading state
 * the bindings read.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val app: Application
        get() = getApplication()

    val context: Context
        get() = getApplication()

    val appContext: Context
        get() = getApplication()

    val loadState = MutableLiveData<LoadState>()

    fun loadState(): MutableLiveData<LoadState> = loadState
}
