@file:JvmName("PlainCalls")

package adapters

import android.content.Context
import android.content.Intent
import android.location.Location

/*
 * The call forms the callers use for the Context helpers of AlertContext.kt / CommonUtilsKt.kt:
 * the plain-function form of the extensions (helper(context)) and the *WithDefaults / *OrDefault
 * names; each one only hands over to the helper it names.
 */

fun acquireLocks(context: Context) = context.acquireLocks()

fun cancelAlertLocally(context: Context) = context.cancelAlertLocally()

fun getNetworkType(context: Context) = context.getNetworkType()

fun hasNetworkConnection(context: Context) = context.hasNetworkConnection()

fun isLocationEnabled(context: Context) = context.isLocationEnabled()

fun getVideosDirectory(context: Context) = context.getVideosDirectory()

fun deleteVideos(context: Context) = context.deleteVideos()

suspend fun ensureInternetAccess(context: Context) = context.ensureInternetAccess()

fun drawableToBitmapIcon(context: Context, resId: Int) = context.drawableToBitmapIcon(resId)

fun broadcastNotificationType4(context: Context) = context.broadcastNotificationType4()

@JvmName("showLocalNotificationWithDefaultsOn")
fun Context.showLocalNotificationWithDefaults(message: String?) = showLocalNotification(message)

fun showLocalNotificationWithDefaults(context: Context, message: String?) = context.showLocalNotification(message)

@JvmName("startSentinelServiceCallWithDefaultsOn")
fun Context.startSentinelServiceCallWithDefaults() = startSentinelServiceCall()

fun startSentinelServiceCallWithDefaults(context: Context) = context.startSentinelServiceCall()

fun startAlertServiceCallWithDefaults(context: Context) = context.startAlertServiceCall()

fun Context.startPrevAlertWithDefaults(cameraPosition: Int) = startPrevAlert(cameraPosition)

fun Long.formatTimestampOrDefault() = formatTimestamp(this)

fun matchesIntentAction(intent: Intent?) = IntentActionMatcher.matches(intent)

/** networkType goes to LocationDto.connectivity, batteryPercent to LocationDto.battery. */
fun toLocationDto(location: Location, networkType: Int, batteryPercent: Int) = location.toLocationDto(networkType, batteryPercent)

fun String.toTimeMillis() = DateUtils.parseToMillis(this)
