package home

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.domain.model.response.ResponseGlobal

/**
 * The menu screen's model (divider_list's settings variable). Each row of the layout calls the
 * matching method below, which runs the action the screen set with onXClick. signOut asks the
 * server for the user's sign-in link to the partner benefits page and posts it on openUrlEvent;
 * a failure's message goes to messageEvent.
 */
class AlertDetailViewModel(app: Application) : AndroidViewModel(app) {
    private val openUrl = MutableLiveData<String>()
    val openUrlEvent: LiveData<String> = openUrl

    private val message = MutableLiveData<String?>()
    val messageEvent: LiveData<String?> = message

    /** The profile row's text: the signed-in user's name as the app stores it. */
    val info: LiveData<String> = MutableLiveData(ApiService().getUserName(app))

    private var termsAction: (() -> Unit)? = null
    private var politicsAction: (() -> Unit)? = null
    private var profileAction: (() -> Unit)? = null
    private var whatsAppAction: (() -> Unit)? = null
    private var removeAccountAction: (() -> Unit)? = null
    private var startTestAlertAction: (() -> Unit)? = null
    private var homeAlarmAction: (() -> Unit)? = null
    private var mmBenefitsAction: (() -> Unit)? = null
    private var initSentinelAction: (() -> Unit)? = null

    fun onTermsClick(action: () -> Unit) { termsAction = action }
    fun onPoliticsClick(action: () -> Unit) { politicsAction = action }
    fun onProfileClick(action: () -> Unit) { profileAction = action }
    fun onWhatsAppClick(action: () -> Unit) { whatsAppAction = action }
    fun onRemoveAccountClick(action: () -> Unit) { removeAccountAction = action }
    fun onStartTestAlertClick(action: () -> Unit) { startTestAlertAction = action }
    fun onHomeAlarmClick(action: () -> Unit) { homeAlarmAction = action }
    fun onMmBenefitsClick(action: () -> Unit) { mmBenefitsAction = action }
    fun onInitSentinelClick(action: () -> Unit) { initSentinelAction = action }

    fun terms() { termsAction?.invoke() }
    fun politics() { politicsAction?.invoke() }
    fun profile() { profileAction?.invoke() }
    fun whatsApp() { whatsAppAction?.invoke() }
    fun removeAccount() { removeAccountAction?.invoke() }
    fun startTestAlert() { startTestAlertAction?.invoke() }
    fun homeAlarm() { homeAlarmAction?.invoke() }
    fun mmBenefits() { mmBenefitsAction?.invoke() }
    fun initSentinel() { initSentinelAction?.invoke() }

    // The actions the menu layout's own click sources run (fragment_menu, AlertDetailBindingImpl);
    // which source is which row is the binding's reading of the layout.
    val alertResource: () -> Unit = { profile() }
    val deleteResource: () -> Unit = { removeAccount() }
    val shareResource: () -> Unit = { terms() }
    val clearResource: () -> Unit = { politics() }
    val iconResource: () -> Unit = { mmBenefits() }
    val toggleResource: () -> Unit = { homeAlarm() }

    /** GET user/magic-link: the link (a string, or an object holding one) opens in the browser. */
    fun signOut() {
        ApiService().getMagicLinkMmSentinel(
            getApplication(),
            object : ProgressObserver<ResponseGlobal<Any?>>() {
                override fun handleData(obj: ResponseGlobal<Any?>) {
                    val data = obj.data
                    val link = data as? String
                        ?: (data as? Map<*, *>)?.values?.firstOrNull { it is String } as? String
                    if (link.isNullOrEmpty()) message.postValue(obj.message) else openUrl.postValue(link)
                }

                override fun onError(code: Int, message: String) {
                    this@AlertDetailViewModel.message.postValue(message)
                }
            },
            configServiceObject = App.serviceConfig
        )
    }

    companion object {
        fun create(fragment: Fragment): AlertDetailViewModel =
            ViewModelProvider(fragment)[AlertDetailViewModel::class.java]
    }
}
