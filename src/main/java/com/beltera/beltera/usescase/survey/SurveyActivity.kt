/*
 * Runs a survey screen. It binds a SurveyViewModel and a string translator to the layout, reads
 * the service type and test flag from the launching intent, and gives the view model callbacks
 * that drive the flow. Radio choices and star ratings are written into the view model, which then
 * calls back to show the second step, offer a store review, read the typed comment or close. The
 * close, back and result paths all start MainActivity on a cleared task.
 */
package com.beltera.beltera.usescase.survey

import adapters.BindingAdapters
import adapters.DialogUtils
import adapters.StringCache
import adapters.broadcastNotificationType4
import adapters.logIfDebugBuild
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.BaseActivity
import app.ui.binding.SurveyBinding
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alertbutton.buttonerror.PowerButtonErrorActivity
import com.beltera.beltera.usescase.main.MainActivity
import model.ServiceType
import com.beltera.beltera.utils.services.FloatingViewService

class SurveyActivity : BaseActivity() {

    private lateinit var binding: SurveyBinding
    private lateinit var viewModel: SurveyViewModel
    private lateinit var reviewManager: ReviewManager
    private val translator = StringCache.getInstance()

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_survey)
        viewModel = SurveyViewModel.create(this)
        binding.setSurveyModel(viewModel)
        binding.setViewModel(translator)
        observeViewModel()
        setupRatingListener()
        restartFloatingService()
        broadcastNotificationType4()
        bindSurveyType()
        ApiService().setTestAlert(this, false)
        // reason is true only for an SOS survey that is not a test alert. It reads the values
        // bindSurveyType filled in, so it must stay after that call.
        viewModel.reason.value = viewModel.comment.value == ServiceType.SOS && viewModel.submitting.value != true
        setupRadioListener()
        binding.lifecycleOwner = this
    }
    private fun setupRadioListener() {
        binding.radioGroup.setOnCheckedChangeListener { group, _ ->
            viewModel.selectedOption.value = when (group.checkedRadioButtonId) {
                binding.radioFirst.id -> 0
                binding.radioSecond.id -> 1
                binding.radioThird.id -> {
                    binding.buttonSecond.isEnabled = true
                    2
                }
                else -> null
            }
        }
    }
    private fun setupRatingListener() {
        binding.ratingBar.setOnRatingBarChangeListener { _, _, _ ->
            binding.buttonSecond.isEnabled = true
            // The star value is doubled before it is stored, so 3.5 stars becomes 7.0.
            viewModel.rating = binding.ratingBar.rating * 2
                viewModel.requestReview()
            }
    }

    private fun observeViewModel() {
        // Connects the view model's callback fields to this activity's navigation and input
        // methods. This runs before the rating and radio listeners are attached.
        viewModel.initReviewManager = { showRateInGoogleDialog() }
        viewModel.showStep2 = { showStep2() }
        viewModel.handleSurveyResult = { handleSurveyResult() }
        viewModel.onClose = { exit() }
        viewModel.commentsCallback = { getComments() }
    }

    override fun handleBack(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }


    private fun launchReviewRequest() {
        // reviewManager is assigned only here, and onReviewInfoReady reads it, so that method
        // depends on this one having run first.
        reviewManager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task -> onReviewInfoReady(task) }
    }

    private fun onReviewInfoReady(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val flow: Task<Void> = reviewManager.launchReviewFlow(this, task.result)
            flow.addOnCompleteListener { onReviewFlowFinished(it) }
        } else {
            // On failure, a debug log is written and the survey result follows.
            "error generando el diálogo de valoración".logIfDebugBuild()
            handleSurveyResult()
        }
    }

    private fun onReviewFlowFinished(task: Task<Void>) {
        // The flow task's result is ignored, so the survey closes whether or not the review was
        // actually shown.
        handleSurveyResult()
    }

    private fun showRateInGoogleDialog() {
        // One lambda starts the Play review request; the other goes straight to the survey result.
        DialogUtils.showDialog(
            this, null, R.layout.rating_dialog, null, null, null, null, null, null,
            { launchReviewRequest() },
            { handleSurveyResult() }, null, translator
        )
    }

    private fun showStep2() {
        // If option 2 is chosen and showError was set by restartFloatingService, the power-button
        // error screen opens instead of step 2.
        if (viewModel.selectedOption.value == 2 && viewModel.showError.value == true) {
            openPowerButtonError()
            return
        }
        // A null or any other index falls through to the "somehow" text.
        val text: String = when (viewModel.selectedOption.value) {
            0 -> translator.getTranslation(getString(R.string.yes))
            1 -> translator.getTranslation(getString(R.string.no))
            else -> translator.getTranslation(getString(R.string.somehow))
        }
        BindingAdapters.setText(binding.textQuestion, text)
        viewModel.reason.value = false
    }

    private fun exit() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    private fun getComments(): String = binding.inputAnswer.text.toString()

    private fun openPowerButtonError() {
        val intent = Intent(this, PowerButtonErrorActivity::class.java)
        intent.putExtra("extra_back_to_home", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun handleSurveyResult() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun restartFloatingService() {
        // showError becomes true when the active alert method is 1; showStep2 reads it later.
        viewModel.showError.value = ApiService().getActiveAlertMethod(this) == 1
        // The service is stopped and started again only when the floating-service flag is on.
        if (!ApiService().getFloatingService(applicationContext)) return
            stopService(Intent(this, FloatingViewService::class.java))
            startService(Intent(this, FloatingViewService::class.java))
    }
    private fun bindSurveyType() {
        viewModel.comment.value = intent.extras?.getSerializable("extra_service_type") as ServiceType
        // submitting is true only when the extra is Boolean true; a missing extra gives false.
        viewModel.submitting.value = intent.extras?.getSerializable("extra_test_alert") == true
    }
}
