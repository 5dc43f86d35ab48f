package inbox

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.domain.model.dto.InboxMessage
import com.beltera.domain.model.response.ResponseGlobal

/**
 * The inbox: the user's local notifications from the server (GET local-notifications). The screen
 * sets its listeners before load(); a row tap passes the message's type to the click listener.
 */
class InboxViewModel(app: Application) : AndroidViewModel(app) {
    private val messageList = MutableLiveData<List<InboxMessage>>()
    val messages: LiveData<List<InboxMessage>> = messageList

    private var progressListener: ((Boolean, Boolean) -> Unit)? = null
    private var messageClickListener: ((Int) -> Unit)? = null
    private var messagesUpdatedListener: (() -> Unit)? = null

    fun setProgressListener(listener: (Boolean, Boolean) -> Unit) {
        progressListener = listener
    }

    fun setMessageClickListener(listener: (Int) -> Unit) {
        messageClickListener = listener
    }

    fun setMessagesUpdatedListener(listener: () -> Unit) {
        messagesUpdatedListener = listener
    }

    /** Called by a row with its message's type id. */
    fun onMessageClick(typeId: Int) {
        messageClickListener?.invoke(typeId)
    }

    // The name the row binding (InboxMessageItemBinding) calls with the message's type id.
    val typeMap: (Int) -> Unit = { onMessageClick(it) }

    fun load() {
        progressListener?.invoke(true, false)
        ApiService().getInboxMessages(
            getApplication(),
            object : ProgressObserver<ResponseGlobal<List<InboxMessage>>>() {
                override fun handleData(obj: ResponseGlobal<List<InboxMessage>>) {
                    // The reply arrives off the main thread; the screen is told on the main one.
                    App.instance.mainExecutor.execute {
                        messageList.value = obj.data
                        progressListener?.invoke(false, false)
                        messagesUpdatedListener?.invoke()
                    }
                }

                override fun onError(code: Int, message: String) {
                    App.instance.mainExecutor.execute { progressListener?.invoke(false, false) }
                }
            },
            configServiceObject = App.serviceConfig
        )
    }

    companion object {
        fun create(fragment: Fragment): InboxViewModel =
            ViewModelProvider(fragment)[InboxViewModel::class.java]
    }
}
