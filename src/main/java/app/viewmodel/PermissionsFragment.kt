package app.viewmodel

import adapters.StringCache
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.permission.SettingsLauncher
import app.service.ApiService
import app.ui.BaseFragment
import app.ui.binding.DetailsBaseBinding
import com.beltera.beltera.R
import com.beltera.beltera.usescase.permissions.PermissionsActivity

/**
 * The permissions tab: tells whether the special permissions are in place, and its button opens
 * the permission-fix screen (asking for the overlay permission while it is missing).
 */
class PermissionsFragment : BaseFragment(), SettingsLauncher {
    private lateinit var binding: DetailsBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permissions, container, false)
        binding.setItem(this)
        binding.setViewModel(StringCache.getInstance())
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every return, since the user may have changed the settings meanwhile.
        binding.setEnabled(ApiService().hasSpecialPermissions(requireContext()))
    }

    override fun openPermissionSettings() {
        val intent = Intent(requireContext(), PermissionsActivity::class.java)
        intent.putExtra("extra_overlay_permission", !Settings.canDrawOverlays(requireContext()))
        startActivity(intent)
    }
}
