package base

import android.app.Application
import android.content.Context

/* getApp() / getContext() as Kotlin callers write them (a Kotlin property's getter can't be called by name). */

fun BaseViewModel.getApp(): Application = app

fun BaseViewModel.getContext(): Context = context
