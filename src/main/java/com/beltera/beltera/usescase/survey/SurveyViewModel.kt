package com.beltera.beltera.usescase.survey

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.domain.model.request.RequestSendSurvey
import model.ServiceType

/**
 * State of the survey shown after a service ends, and the calls that send its answers: the star
 * rating (POST ratings) and the chosen option with the comment (POST surveys).
 */
class SurveyViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        // Scoped to the activity, so the answers survive a configuration change.
        fun create(activity: SurveyActivity): SurveyViewModel {
            return ViewModelProvider(activity).get(SurveyViewModel::class.java)
        }
    }

    // The service the survey is about, from "extra_service_type".
    val comment = MutableLiveData<ServiceType>()
    // Whether the service was a test alert, from "extra_test_alert".
    val submitting = MutableLiveData<Boolean>()
    // True only for a non-test SOS: the third, worst option is offered. Cleared on step 2.
    val reason = MutableLiveData<Boolean>()
    val selectedOption = MutableLiveData<Int?>()
    // True when the alert is started with the power button.
    val showError = MutableLiveData<Boolean>()
    // The star rating, doubled (0..10).
    var rating: Float = 0f

    val questionType = MutableLiveData(1)
    val surveySent = MutableLiveData(false)

    lateinit var initReviewManager: () -> Unit
    lateinit var showStep2: () -> Unit
    lateinit var handleSurveyResult: () -> Unit
    lateinit var onClose: () -> Unit
    lateinit var commentsCallback: () -> String

    fun getServiceType(): MutableLiveData<ServiceType> = comment

    fun getShowWorstOption(): MutableLiveData<Boolean> = reason

    /**
     * Sends the rating and then offers to rate the app in the store.
     */
    fun requestReview() {
        ApiService().rate(getApplication(), rating.toInt(), object : ProgressObserver<Any>() {
            override fun handleData(data: Any) {}
        }, "v2", App.serviceConfig)
        initReviewManager()
    }

    /**
     * Sends the chosen option, the comment and the rating; once the server has them the survey
     * counts as sent and the screen closes.
     */
    fun submitSurvey() {
        val request = RequestSendSurvey(rating.toInt(), selectedOption.value, commentsCallback(), comment.value?.name)
        ApiService().sendSurvey(getApplication(), request, object : ProgressObserver<Any>() {
            override fun handleData(data: Any) {
                surveySent.postValue(true)
                Handler(Looper.getMainLooper()).post { onClose() }
            }
        }, "v1", App.serviceConfig)
    }
}
