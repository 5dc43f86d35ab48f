package sentinel

import adapters.fillContactNames
import adapters.runOnMainThread
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.network.ProgressObserver
import app.service.ApiService
import base.BaseViewModel
import com.beltera.beltera.App
import com.beltera.domain.model.dto.TrustPhone
import com.beltera.domain.model.response.ResponseGlobal

/**
 * The sentinel set-up screen's model (fragment_sentinel_companions's settingsModel): the trusted
 * phones that may walk along as companions, the share switch and the running flag. The screen
 * sets the callbacks; the layout's buttons call startSentinel, goToInfo and, in the companions
 * sheet, toggleCompanion.
 */
class AlertViewModel(app: Application) : BaseViewModel(app) {
    val companionToggle = MutableLiveData(false)
    val sentinelRunning = MutableLiveData(ApiService().getSentinelRunning(app))

    private val phoneList = MutableLiveData<List<TrustPhone>>()
    val phones: LiveData<List<TrustPhone>> = phoneList

    private var onCheckShare: (() -> Unit)? = null
    private var onProgress: ((Boolean, Boolean) -> Unit)? = null
    private var onStartSentinel: (() -> Unit)? = null
    private var onGoToInfo: ((SentinelTutoType) -> Unit)? = null
    private var onRefresh: (() -> Unit)? = null

    fun setOnCheckShare(action: () -> Unit) {
        onCheckShare = action
    }

    fun setOnProgress(action: (Boolean, Boolean) -> Unit) {
        onProgress = action
    }

    fun setOnStartSentinel(action: () -> Unit) {
        onStartSentinel = action
    }

    fun setOnGoToInfo(action: (SentinelTutoType) -> Unit) {
        onGoToInfo = action
    }

    fun setOnRefresh(action: () -> Unit) {
        onRefresh = action
    }

    fun startSentinel() {
        onStartSentinel?.invoke()
    }

    fun goToInfo() {
        onGoToInfo?.invoke(SentinelTutoType.STEPS)
    }

    /** A row of the companions sheet was tapped: it joins or leaves the walk. */
    fun toggleCompanion(phone: TrustPhone) {
        phone.isCompanion = phone.isCompanion != true
        onRefresh?.invoke()
    }

    // The names the set-up layout's bindings read (SettingsFragmentBinding, ListBinding,
    // TrustPhoneItemBindingImpl).
    val alerts get() = phones
    val alertEnabled get() = sentinelRunning
    // The time pickers show while no sentinel runs, so that its length is picked before it starts.
    val alertStatus = sentinelRunning.map { it != true }
    val saveAction: () -> Unit = { startSentinel() }
    fun onTrustPhoneClick(phone: TrustPhone) = toggleCompanion(phone)

    /** The phone list is known: the share switch can take its stored state. */
    fun refreshPhones() {
        onCheckShare?.invoke()
    }

    /** GET user/security-group: the user's trusted phones, with their names in the contacts. */
    fun loadPhones() {
        onProgress?.invoke(true, true)
        ApiService().getSecurityGroup(
            getApplication(),
            object : ProgressObserver<ResponseGlobal<List<TrustPhone>>>() {
                override fun handleData(obj: ResponseGlobal<List<TrustPhone>>) {
                    val list = obj.data
                    list.fillContactNames(getApplication())
                    phoneList.postValue(list)
                    runOnMainThread { onProgress?.invoke(false, false) }
                }

                override fun onError(code: Int, message: String) {
                    runOnMainThread { onProgress?.invoke(false, false) }
                }
            },
            configServiceObject = App.serviceConfig
        )
    }

    companion object {
        fun create(fragment: Fragment): AlertViewModel =
            ViewModelProvider(fragment)[AlertViewModel::class.java]
    }
}
