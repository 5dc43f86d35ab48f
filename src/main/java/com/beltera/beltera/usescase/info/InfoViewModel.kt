package com.beltera.beltera.usescase.info

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModel
import com.beltera.domain.model.dto.DataInfo
import adapters.StringCache
import com.beltera.beltera.R
import model.InfoType

/**
 * Holds the content InfoActivity shows for one InfoType (title, description, feature rows, footer
 * and background colour) and the action its accept button runs.
 */
class InfoViewModel(app: Application) : BaseViewModel(app) {
    companion object {
        // Scoped to the activity, so a configuration change keeps the shown info.
        fun create(activity: InfoActivity): InfoViewModel {
            return ViewModelProvider(activity).get(InfoViewModel::class.java)
        }
    }

    class InfoObject(
        val type: InfoType,
        val title: String,
        val desc: String,
        val footer: String,
        val features: List<DataInfo>,
        val color: Int
    )

    private val info = MutableLiveData<InfoObject>()
    val infoLiveData: LiveData<InfoObject> get() = info

    private var acceptAction: (() -> Unit)? = null

    fun setAcceptAction(action: () -> Unit) {
        acceptAction = action
    }

    fun getAcceptAction(): (() -> Unit)? = acceptAction

    fun showInfo(type: InfoType) {
        val context = getApplication<Application>()
        val copies = StringCache.getInstance()
        fun text(id: Int) = copies.getTranslation(context.getString(id))
        info.value = when (type) {
            InfoType.NIGHT -> InfoObject(
                type,
                text(R.string.nights_alarm),
                text(R.string.night_cuadrant_info),
                text(R.string.night_cuadrant_initialization),
                listOf(R.string.valle_nex_info_1bd, R.string.valle_nex_info_1be, R.string.valle_nex_info_1bf, R.string.valle_nex_info_1c0)
                    .map { DataInfo(ContextCompat.getColor(context, R.color.white), null, text(it)) },
                ContextCompat.getColor(context, R.color.backgroundValleNexStart)
            )
            InfoType.SENTINEL -> InfoObject(
                type,
                text(R.string.preview_item_sentinel_title),
                text(R.string.info_subtitle_text),
                text(R.string.info),
                emptyList(),
                ContextCompat.getColor(context, R.color.sentinel_button)
            )
            // SOS has a light background, so InfoActivity draws its header dark.
            InfoType.SOS -> InfoObject(
                type,
                text(R.string.preview_item_sos_title),
                text(R.string.info_subtitle_text),
                text(R.string.info),
                emptyList(),
                ContextCompat.getColor(context, R.color.white)
            )
            else -> InfoObject(
                type,
                text(R.string.info),
                text(R.string.info_subtitle_text),
                "",
                emptyList(),
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
        }
    }
}
