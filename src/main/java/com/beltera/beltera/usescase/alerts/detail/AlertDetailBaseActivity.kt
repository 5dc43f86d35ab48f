package com.beltera.beltera.usescase.alerts.detail

import adapters.StringCache
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.ActionDialogFragment
import app.ui.BaseActivity
import com.beltera.domain.model.dto.Dialog
import com.beltera.beltera.R

/**
 * What the alert and pre-alert details share: the view model's call to a contact (after the
 * contact and call permissions), its location broadcast and its error dialog, and the refresh
 * stopped with the screen.
 */
abstract class AlertDetailBaseActivity : BaseActivity() {

    lateinit var viewModel: AlertDetailViewModel
    protected lateinit var copies: StringCache
    private var phoneNumber: String? = null

    protected fun checkContactPermissions(phone: String) {
        phoneNumber = phone
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE)
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            callPhoneNumber()
        } else {
            ActivityCompat.requestPermissions(this, permissions, 13)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 13 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callPhoneNumber()
        }
    }

    private fun callPhoneNumber() {
        startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$phoneNumber")))
    }

    /** Same package-local broadcast as the sentinel detail, once per fast refresh. */
    protected fun sendLocationBroadcast(lat: String, lon: String) {
        if (viewModel.fastRefresh) {
            sendBroadcast(Intent("locationReady").setPackage(packageName)
                .putExtra("extra_lat", lat).putExtra("extra_lon", lon))
            viewModel.fastRefresh = false
        }
    }

    fun connectionError(error: String?) {
        val text = if (error.isNullOrEmpty()) copies.getTranslation(getString(R.string.error_message_default)) else error
        ActionDialogFragment.newInstance(Dialog().text(text).negativeButton(copies.getTranslation(getString(R.string.close))))
            .show(supportFragmentManager, localClassName)
    }

    override fun onDestroy() {
        if (::viewModel.isInitialized) viewModel.cancelRefreshTimer()
        super.onDestroy()
    }
}
