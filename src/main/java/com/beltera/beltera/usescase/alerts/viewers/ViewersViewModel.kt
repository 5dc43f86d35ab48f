package com.beltera.beltera.usescase.alerts.viewers

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseActivity
import base.BaseViewModel
import com.beltera.domain.model.dto.TrustPhone
import model.ServiceType

/**
 * State of the alert viewers screen: the trusted contacts who can see the alert and the kind of
 * alert they watch.
 */
class ViewersViewModel(app: Application) : BaseViewModel(app) {

    companion object {
        fun create(activity: BaseActivity): ViewersViewModel =
            ViewModelProvider(activity).get(ViewersViewModel::class.java)
    }

    val trustPhones = MutableLiveData<List<TrustPhone>?>()
    val alertType = MutableLiveData<ServiceType>()
}
