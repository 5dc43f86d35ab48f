package com.beltera.beltera.usescase.tutorials.faqs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import adapters.StringCache
import app.ui.BaseFragment
import com.beltera.beltera.R
import com.beltera.domain.model.dto.Faq

/**
 * The frequent questions: each one's title with its answer below, from the help topics' copies.
 */
class FaqsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val copies = StringCache.getInstance()
        fun text(id: Int) = copies.getTranslation(getString(id))
        val faqs = listOf(
            Faq(text(R.string.TUTO_ACTIVE_ALERT), text(R.string.TUTO_ACTIVE_ALERT_DESC), 0),
            Faq(text(R.string.TUTO_CLOUD_SAVE), text(R.string.TUTO_CLOUD_SAVE_DESC), 0),
            Faq(text(R.string.TUTO_NOTIFY_ALERTS), text(R.string.TUTO_NOTIFY_ALERTS_DESC), 0),
            Faq(text(R.string.TUTO_ASK_FOR_HELP), text(R.string.TUTO_ASK_FOR_HELP_DESC), 0),
            Faq(text(R.string.TUTO_CONTACT_POLICE), text(R.string.TUTO_CONTACT_POLICE_DESC), 0)
        )
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        faqs.forEach { faq ->
            list.addView(TextView(requireContext()).apply { text = faq.title })
            list.addView(TextView(requireContext()).apply { text = faq.description })
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
