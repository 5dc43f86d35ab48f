package adapters

import app.model.ServiceType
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

class FeedbackBottomSheet : com.google.android.material.bottomsheet.b_2() {
    /**
     * Null outside the view's lifetime; getBinding throws while it is null.
     */
    private var binding: RatingFormBindingBase? = null
    private lateinit var viewModel: FeedbackViewModel
    private lateinit var manager: J5.b_2
    private val textFormatter = StringCache.getInstance()

    companion object

    override fun U0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = RatingFormBindingBase.inflate(inflater, container, false)
        val root: View = this.getBinding().root
        return root
    }

    override fun X0() {
        super.X0()
        // Cleared so the sheet holds no view references after this; any later getBinding call
        // throws.
        this.binding = null
    }

    override fun n1() {
        super.n1()
        val dialog: Dialog? = w2()
        if (dialog != null) {
            // Expand the sheet to 60% of the screen height
            val bottomSheet: FrameLayout = dialog.findViewById<View>(2131362079) as FrameLayout
            val layoutParams = bottomSheet.getLayoutParams()
            val displayMetrics = T1().getResources().getDisplayMetrics()
            // For example, a 2400 px screen gives a 1440 px sheet; the fraction is truncated.
            val desiredHeight = (displayMetrics.heightPixels * 0.6).toInt()
            layoutParams.height = desiredHeight
            BottomSheetBehavior.q0(bottomSheet).W0(3)
        }
    }

    override fun p1(view: View, savedInstanceState: Bundle?) {
        super.p1(view, savedInstanceState)
        val viewModelProvider = FeedbackViewModel.get(this)
        this.viewModel = viewModelProvider
        this.getBinding().setRating(this.viewModel)
        this.getBinding().setViewModel(this.textFormatter)
        this.getBinding().setLifecycleOwner(s0())
        this.observeViewModel()
        this.setupRatingBar()
        // Stopping before starting makes the service start anew even when it is already running.
        this.startFloatingServiceIfPermitted()
        // Must run before the loading flag below, which reads serviceType and testAlert.
        this.restoreArguments()
        val apiService = ApiService()
        val context = T1()
        apiService.setTestAlert(context, false)
        val isLoadingValue = viewModel.serviceType.f() == ServiceType.SOS
        val isNotSos = viewModel.testAlert.f() != true
        // Loading is true only for an SOS service type that is not a test alert; a missing type
        // gives false.
        viewModel.loading.o(isLoadingValue && isNotSos)
    }

    override fun y2(savedInstanceState: Bundle?): Dialog {
        val dialog = super.y2(savedInstanceState) as com.google.android.material.bottomsheet.a_2
        // Make the sheet container transparent once the dialog is shown
        dialog.setOnShowListener { dialogInterface ->
            val container = (dialogInterface as com.google.android.material.bottomsheet.a_2)
                .findViewById<FrameLayout>(2131362079)
            container?.setBackgroundColor(0)
        }
        return dialog
    }

    private fun restoreArguments() {
        // Null when the extra is absent or is not a ServiceType.
        this.viewModel.serviceType.o(J()?.getSerializable("extra_service_type") as? ServiceType)
        // False unless the extra is exactly true.
        this.viewModel.testAlert.o(J()?.getSerializable("extra_test_alert") == true)
    }

    private fun startFloatingServiceIfPermitted() {
        viewModel.floatingActive.o(ApiService().getActiveAlertMethod(T1()) == 1)
        val isServiceEnabled = ApiService().getFloatingService(T1())
        if (isServiceEnabled) {
            val context = T1()
            val intent = Intent(context, FloatingViewService::class.java)
            context.stopService(intent)
            context.startService(intent)
        }
    }

    private fun setupRatingBar() {
        this.getBinding().ratingBar.setOnRatingBarChangeListener(object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                this@FeedbackBottomSheet.getBinding().submitButton.setEnabled(true)
                // Five-star rating mapped to a 0..10 scale
                val multipliedRating = this@FeedbackBottomSheet.getBinding().ratingBar.rating * 2
                viewModel.setRating(multipliedRating)
                viewModel.submit()
            }
        })
    }

    private fun observeViewModel() {
        // Wired before the rating listener exists, so submit always finds its handlers set.
        viewModel.setCommentsProvider { getComments() }
        viewModel.setShowRateHandler { showRateInGoogleDialog() }
        viewModel.setSurveyResultHandler { handleSurveyResult() }
        viewModel.setStep2Handler { showStep2() }
        viewModel.setExitHandler { exit() }
    }

    private fun exit() {
        // Dismisses the sheet first, then restarts the app at MainActivity in a cleared task.
        t2()
        val intent = Intent(T1(), MainActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224)
        m2(intent)
    }

    private fun getComments(): String {
        return this.getBinding().commentField.getText().toString()
    }

    private fun handleSurveyResult() {
        t2()
        val intent = Intent(T1(), MainActivity::class.java)
        intent.addFlags(268468224)
        m2(intent)
    }

    private fun showRateInGoogleDialog() {
        val activity = S1()
        val context = activity as? BaseActivity
        // Nothing is shown when the host activity is not a BaseActivity.
        if (context != null) {
            DialogUtils.showDialog(
                context = context,
                layoutResId = Integer.valueOf(2131558674),
                onOkClick = { requestReview() },
                onCancelClick = { handleSurveyResult() },
                textFormatter = textFormatter
            )
        }
    }

    private fun requestReview() {
        // Kept in a field so the completion callback below can reach it.
        this.manager = J5.c_2.a(T1())
        val requestFlow = this.manager.b()
        requestFlow.c { task ->
            if (task.q()) {
                val reviewInfo = task.m() as J5.a_2
                val launchFlow = this@FeedbackBottomSheet.manager.a(S1(), reviewInfo)
                // The survey result is handled only after the launch flow completes.
                launchFlow.c {
                    handleSurveyResult()
                }
            }
        }
    }

    private fun showStep2() {
        // State 2 opens the error screen only while floatingActive is true; otherwise it falls to
        // the title branch.
        val guidedToStep2 = (viewModel.state.f() == 2 && viewModel.floatingActive.f() == true)
        if (guidedToStep2) {
            openErrorScreen()
        } else {
            val state = viewModel.state.f()
            // Null and any state other than 0 or 1, including 2 without floatingActive, use the
            // last title.
            val hintResStringId: Int = when (state) {
                0 -> 2131952232
                1 -> 2131952377
                else -> 2131952373
            }
            val tvTitle = getBinding().tvTitle
            val hintText = textFormatter.getTranslation(n0(hintResStringId))
            BindingAdapters.setText(tvTitle, hintText)
            // Loading is cleared only on this branch; the error screen path leaves it unchanged.
            this.viewModel.loading.o(false)
        }
    }

    private fun openErrorScreen() {
        val intent = Intent(T1(), PowerButtonErrorActivity::class.java)
        intent.putExtra("extra_back_to_home", true)
        intent.addFlags(268468224)
        m2(intent)
    }

    private fun getBinding(): RatingFormBindingBase = binding!!
}
