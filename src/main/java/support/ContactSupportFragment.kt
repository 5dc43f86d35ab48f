package support

import adapters.StringCache
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.BaseFragment
import com.beltera.beltera.R
import com.beltera.data.storage.prefs.SharedPreference

/**
 * The menu's contact page: the help lines the splash configuration sent (assistance, emergency,
 * gender violence, bullying; stored by ApiService.saveSplashData). A tap on a line opens the
 * dialer with its number; a line the server left empty is not shown.
 */
class ContactSupportFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val copies = StringCache.getInstance()
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        listOf(
            R.string.support_assistance to "pref_phone_asistance",
            R.string.support_emergency to "pref_phone_emergency",
            R.string.support_violence to "pref_phone_violence",
            R.string.support_bully to "pref_phone_bully"
        ).forEach { (label, key) ->
            val phone = SharedPreference(requireContext(), "pref_mixed", key).get("")
            if (phone.isNotEmpty()) {
                list.addView(TextView(requireContext()).apply {
                    text = "${copies.getTranslation(getString(label))}\n$phone"
                    setPadding(48, 32, 48, 32)
                    setOnClickListener {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                    }
                })
            }
        }
        return list
    }
}
