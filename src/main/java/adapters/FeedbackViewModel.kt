package adapters

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.domain.model.request.RequestSendSurvey
import model.ServiceType

/**
 * State of the rating sheet shown after a service (FeedbackBottomSheet): the service and test
 * flag from its arguments, the rating (0..10), the chosen answer (state) and the calls that send
 * them (POST ratings, POST surveys).
 */
class FeedbackViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        @JvmStatic
        fun get(fragment: Fragment): FeedbackViewModel =
            ViewModelProvider(fragment).get(FeedbackViewModel::class.java)
    }

    val serviceType = MutableLiveData<ServiceType?>()
    val testAlert = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val floatingActive = MutableLiveData<Boolean>()
    val state = MutableLiveData<Int>()

    private var rating = 0f
    private var commentsProvider: () -> String = { "" }
    private var showRateHandler: () -> Unit = {}
    private var surveyResultHandler: () -> Unit = {}
    private var step2Handler: () -> Unit = {}
    private var exitHandler: () -> Unit = {}

    fun setRating(value: Float) {
        rating = value
    }

    fun setCommentsProvider(provider: () -> String) {
        commentsProvider = provider
    }

    fun setShowRateHandler(handler: () -> Unit) {
        showRateHandler = handler
    }

    fun setSurveyResultHandler(handler: () -> Unit) {
        surveyResultHandler = handler
    }

    fun setStep2Handler(handler: () -> Unit) {
        step2Handler = handler
    }

    fun setExitHandler(handler: () -> Unit) {
        exitHandler = handler
    }

    /**
     * Sends the rating and the survey (answer, comment, service); once the server has them, a
     * full rating (10) offers to rate the app in the store and any other goes on to step 2.
     */
    fun submit() {
        ApiService().rate(getApplication(), rating.toInt(), object : ProgressObserver<Any>() {
            override fun handleData(data: Any) {}
        }, "v2", App.serviceConfig)
        val request = RequestSendSurvey(rating.toInt(), state.value, commentsProvider(), serviceType.value?.name)
        ApiService().sendSurvey(getApplication(), request, object : ProgressObserver<Any>() {
            override fun handleData(data: Any) {
                Handler(Looper.getMainLooper()).post {
                    if (rating >= 10f) showRateHandler() else step2Handler()
                }
            }
        }, "v1", App.serviceConfig)
    }
}
