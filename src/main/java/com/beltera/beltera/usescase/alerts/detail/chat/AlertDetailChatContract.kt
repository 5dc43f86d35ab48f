package com.beltera.beltera.usescase.alerts.detail.chat

import android.content.Context

/** Actions of the alert chat screen that its layout triggers. */
interface AlertDetailChatContract {
    fun closeScreen(context: Context)
    fun sendMessage()
}
