package com.beltera.beltera.usescase.servicestutorial

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import model.ServiceType

/**
 * State of the services tutorial: the service type shown (its tabs show only for SOS), the current
 * page, and the navigation actions the screen sets.
 */
class ServicesTutorialViewModel(app: Application) : AndroidViewModel(app) {
    companion object FACTORY {
        // Scoped to the activity, so the page and type survive a configuration change.
        fun create(activity: ServicesTutorialActivity): ServicesTutorialViewModel {
            return ViewModelProvider(activity).get(ServicesTutorialViewModel::class.java)
        }
    }

    val alertType = MutableLiveData<ServiceType>()
    val currentPage = MutableLiveData<Int>()

    lateinit var onNext: () -> Unit
    lateinit var onClose: () -> Unit

    private var skipTutorial: (() -> Unit)? = null

    fun setSkipTutorial(action: () -> Unit) {
        skipTutorial = action
    }

    // Read by the layout's skip button.
    fun getSkipTutorial(): (() -> Unit)? = skipTutorial
}
