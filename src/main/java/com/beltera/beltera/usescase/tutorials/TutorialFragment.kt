package com.beltera.beltera.usescase.tutorials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import adapters.StringCache
import app.ui.BaseFragment
import com.beltera.beltera.R

/**
 * Content of the fixed-notification tutorial: what the protection notification shows and how the
 * volume keys act on it.
 */
class TutorialFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val copies = StringCache.getInstance()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            listOf(R.string.PERMISSIONS_NOTI_TITLE, R.string.DEFAULT_NOTI_INFO, R.string.DEFAULT_NOTI_INFO_VOLUME).forEach { id ->
                addView(TextView(context).apply { text = copies.getTranslation(getString(id)) })
            }
        }
    }
}
