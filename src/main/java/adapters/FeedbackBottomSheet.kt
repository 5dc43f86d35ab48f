/*
 * Shows a rating form in a bottom sheet set to 60% of the screen height, with a transparent
 * container. Once the view exists, the code binds a FeedbackViewModel and the StringCache to the
 * layout. It registers callbacks that the view model calls, wires the rating bar and restarts
 * FloatingViewService when ApiService reports it enabled. It then loads the service type and the
 * test flag from the arguments. Each rating change submits at once, and the view model answers
 * through the callbacks by showing a store-review prompt, a step-2 title or error screen, or by
 * leaving. Leaving dismisses the sheet and restarts MainActivity.
 */
package adapters

import model.ServiceType
import app.service.ApiService
import app.ui.BaseActivity
import app.ui.binding.RatingFormBindingBase
import com.beltera.beltera.usescase.alertbutton.buttonerror.PowerButtonErrorActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.utils.services.FloatingViewService
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class FeedbackBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding() throws if it is read
     * outside that window.
     */
    private var binding: RatingFormBindingBase? = null
    private lateinit var viewModel: FeedbackViewModel
    /**
     * Assigned only in requestReview, and read back there by the review-flow listener once the
     * request completes.
     */
    private lateinit var manager: ReviewManager
    /**
     * Bound into the layout as its viewModel variable and also used to translate the step-2 title.
     */
    private val textFormatter = StringCache.getInstance()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = RatingFormBindingBase.inflate(inflater, container, false)
        val root: View = this.getBinding().root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            // Expand the sheet to 60% of the screen height
            val bottomSheet: FrameLayout = dialog.findViewById<View>(2131362079) as FrameLayout
            val layoutParams = bottomSheet.getLayoutParams()
            val displayMetrics = requireContext().getResources().getDisplayMetrics()
            // Example: a display 2400 px tall gives a height of 1440 px; only the height is
            // changed.
            val desiredHeight = (displayMetrics.heightPixels * 0.6).toInt()
            layoutParams.height = desiredHeight
            BottomSheetBehavior.from(bottomSheet).setState(3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModelProvider = FeedbackViewModel.get(this)
        this.viewModel = viewModelProvider
        // The view model goes into the layout's rating variable and the StringCache into its
        // viewModel variable.
        this.getBinding().setRating(this.viewModel)
        this.getBinding().setViewModel(this.textFormatter)
        this.getBinding().setLifecycleOwner(getViewLifecycleOwner())
        // Callbacks are registered before the rating listener, so submit() can reach them on the
        // first rating.
        this.observeViewModel()
        this.setupRatingBar()
        this.startFloatingServiceIfPermitted()
        // This must run before the loading computation below, which reads serviceType and
        // testAlert set here.
        this.restoreArguments()
        val apiService = ApiService()
        val context = requireContext()
        apiService.setTestAlert(context, false)
        val isLoadingValue = viewModel.serviceType.getValue() == ServiceType.SOS
        val isNotSos = viewModel.testAlert.getValue() != true
        // Loading starts true only for an SOS service type without a test alert; a missing type or
        // a test alert gives false.
        viewModel.loading.setValue(isLoadingValue && isNotSos)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Make the sheet container transparent once the dialog is shown
        dialog.setOnShowListener { dialogInterface ->
            val container = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(2131362079)
            container?.setBackgroundColor(0)
        }
        return dialog
    }

    private fun restoreArguments() {
        // A missing argument, or one of another type, stores null.
        this.viewModel.serviceType.setValue(getArguments()?.getSerializable("extra_service_type") as? ServiceType)
        // The flag is true only when the argument equals true, so a missing argument means false.
        this.viewModel.testAlert.setValue(getArguments()?.getSerializable("extra_test_alert") == true)
    }

    private fun startFloatingServiceIfPermitted() {
        // floatingActive is true only when the stored alert method equals 1.
        viewModel.floatingActive.setValue(ApiService().getActiveAlertMethod(requireContext()) == 1)
        val isServiceEnabled = ApiService().getFloatingService(requireContext())
        if (isServiceEnabled) {
            val context = requireContext()
            val intent = Intent(context, FloatingViewService::class.java)
            // Stopping before starting restarts the service if it is already running.
            context.stopService(intent)
            context.startService(intent)
        }
    }

    private fun setupRatingBar() {
        this.getBinding().ratingBar.setOnRatingBarChangeListener(object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                // fromUser is ignored, so a rating change made in code also enables submit and
                // triggers a submission.
                this@FeedbackBottomSheet.getBinding().submitButton.setEnabled(true)
                // Five-star rating mapped to a 0..10 scale
                val multipliedRating = this@FeedbackBottomSheet.getBinding().ratingBar.rating * 2
                viewModel.setRating(multipliedRating)
                viewModel.submit()
            }
        })
    }

    private fun observeViewModel() {
        // The view model pulls the comment text through this provider, so it gets the text as it
        // is when the call is made.
        viewModel.setCommentsProvider { getComments() }
        viewModel.setShowRateHandler { showRateInGoogleDialog() }
        viewModel.setSurveyResultHandler { handleSurveyResult() }
        viewModel.setStep2Handler { showStep2() }
        viewModel.setExitHandler { exit() }
    }

    private fun exit() {
        dismiss()
        // handleSurveyResult performs the same dismiss-and-restart steps.
        val intent = Intent(requireContext(), MainActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224)
        startActivity(intent)
    }

    private fun getComments(): String {
        // Reached from the view model through the comments provider, and throws once the view is
        // destroyed.
        return this.getBinding().commentField.getText().toString()
    }

    private fun handleSurveyResult() {
        dismiss()
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.addFlags(268468224)
        startActivity(intent)
    }

    private fun showRateInGoogleDialog() {
        val activity = requireActivity()
        val context = activity as? BaseActivity
        // If the host activity is not a BaseActivity, no dialog appears and the sheet stays open.
        if (context != null) {
            DialogUtils.showDialog(
                context = context,
                layoutResId = Integer.valueOf(2131558674),
                onPositive = { requestReview() },
                onNegative = { handleSurveyResult() },
                copies = textFormatter
            )
        }
    }

    private fun requestReview() {
        // A new ReviewManager is created on every call.
        this.manager = ReviewManagerFactory.create(requireContext())
        val requestFlow = this.manager.requestReviewFlow()
        // Every outcome ends in handleSurveyResult, whether the request fails or the launched flow
        // completes.
        requestFlow.addOnCompleteListener { task ->
            if (task.isSuccessful()) {
                val reviewInfo = task.getResult() as ReviewInfo
                val launchFlow = this@FeedbackBottomSheet.manager.launchReviewFlow(requireActivity(), reviewInfo)
                launchFlow.addOnCompleteListener {
                    handleSurveyResult()
                }
            } else {
                handleSurveyResult()
            }
        }
    }

    private fun showStep2() {
        // A null state or a null floatingActive falls through to the else branch.
        val guidedToStep2 = (viewModel.state.getValue() == 2 && viewModel.floatingActive.getValue() == true)
        if (guidedToStep2) {
            openErrorScreen()
        } else {
            val state = viewModel.state.getValue()
            // States 0 and 1 each pick their own title, and any other value, null included, uses
            // the third.
            val hintResStringId: Int = when (state) {
                0 -> 2131952232
                1 -> 2131952377
                else -> 2131952373
            }
            val tvTitle = getBinding().titleView
            val hintText = textFormatter.getTranslation(getString(hintResStringId))
            BindingAdapters.setText(tvTitle, hintText)
            // Loading is cleared only after the title has been replaced.
            this.viewModel.loading.setValue(false)
        }
    }

    private fun openErrorScreen() {
        // Unlike exit(), this does not dismiss the sheet; the activity receives extra_back_to_home
        // and the same task flags.
        val intent = Intent(requireContext(), PowerButtonErrorActivity::class.java)
        intent.putExtra("extra_back_to_home", true)
        intent.addFlags(268468224)
        startActivity(intent)
    }

    private fun getBinding(): RatingFormBindingBase = binding!!
}
