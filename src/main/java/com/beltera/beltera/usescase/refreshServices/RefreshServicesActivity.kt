/*
 * Counts through staged service-refresh progress, then shows a completion dialog that leads back
 * to the main screen. setupViews binds the layout to the string cache, this activity and the view
 * model, then starts step 0. Each step runs its own Timer, whose task raises the view model's
 * status on the UI thread and writes a percentage into the title. When a step reaches its limit,
 * its timer stops and the next step starts; after step 3 the result dialog appears.
 */
package com.beltera.beltera.usescase.refreshServices

import adapters.StringCache
import android.content.Intent
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import com.beltera.domain.model.dto.Dialog
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import app.ui.binding.ServiceRefreshBinding
import java.util.Timer
import java.util.TimerTask
import app.ui.ActionDialogFragment
import app.ui.BaseActivity

class RefreshServicesActivity:BaseActivity() {

    private lateinit var binding: ServiceRefreshBinding
    private lateinit var copies: StringCache
    private lateinit var viewModel: RefreshServicesViewModel
    private var progress = 0
    /**
     * Replaced by every step, so these fields always point at the step currently running.
     */
    private lateinit var timer: Timer
    private lateinit var progressTask: TimerTask


    override fun setupViews(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refresh_services)
        copies = StringCache.getInstance()
        binding.setViewModel(copies)
        binding.setServiceInfo(this)
        viewModel =  RefreshServicesViewModel.forActivity(this)
        binding.setServiceStatus(viewModel)
        binding.setLifecycleOwner(this)
        startProgressTimer(0)
    }


    // Runs one progress step; each step ends at its own counter limit and starts the next one
    private fun startProgressTimer(step:Int) {
        timer = Timer()
        if(step == 0)
            // Only step 0 resets the counter, so later steps continue from the previous limit:
            // step 1 goes from 1000 to 2500 and step 2 from 2500 to 3000.
            viewModel.status.value = 0
        progressTask = object:TimerTask() {
            private fun updateProgress(){
                viewModel.status.value = (viewModel.status.value ?: 0) + 1
                if((viewModel.status.value ?: 0) >= when(step) {
                            0 -> 1000
                            1 -> 2500
                            else -> 3000
                        })
                {
                    progressTask.cancel()
                    timer.cancel()
                    // Step 3 begins at 3000, so its first tick (3001) ends it at once and shows
                    // the dialog.
                    if(step == 3)
                        showResultDialog()
                    else
                        startProgressTimer(step + 1)
                }
                // Scales the shared counter against 3000, so 1500 gives 50. This also runs on the
                // tick that finished a step.
                progress = viewModel.status.value!!  * 100 / 3000

                binding.titleView.text = kotlin.String.format(
                    copies.getTranslation(getString(R.string.service_refresh_status_format)), progress)
            }
            override fun run() {
                runOnUiThread{updateProgress()}
            }
        }
        // The period is in milliseconds: 1 for step 0, 2 for step 1 and 1 afterwards.
        timer.schedule(progressTask, 0,
            when(step){
                0->1
                1->2
                else -> 1
            })
    }

    fun showResultDialog(){

        var actionDialog = ActionDialogFragment.factory.newInstance(Dialog()
                .title(copies.getTranslation(getString(R.string.service_refresh_complete_title)))
                .text(copies.getTranslation(getString(R.string.service_refresh_complete_text)))
                .possitiveButton(copies.getTranslation(getString(R.string.button_ok)))
                .layout(R.layout.fragment_action_dialog))
        actionDialog.show(supportFragmentManager, this.localClassName)
    }

    override fun onActionButton(dialogType: Int, dialog:AppCompatDialogFragment){
        super.onActionButton(dialogType, dialog)
        val resultIntent = Intent(this,MainActivity::class.java)
        // Clearing the task removes this activity from the back stack.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(resultIntent)
    }

    override fun onDestroy() {
        // Stops the current step's timer so no tick touches the binding after destruction.
        progressTask.cancel()
        timer.cancel()
        super.onDestroy()
    }
}
