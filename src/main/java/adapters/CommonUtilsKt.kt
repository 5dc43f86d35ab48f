/*
 * Collects stateless Android helpers used across the app. They cover manufacturer checks that feed
 * the battery-setup decision, date and duration formatting, backend media URLs, opening a chat
 * through ACTION_VIEW intents, and contact-provider lookups that turn phone numbers into display
 * names for notification and message text. Several helpers read or write flags through a new
 * ApiService instance on each call instead of holding shared state. Helpers that touch views or
 * live data post their work to the main looper through runOnMainThread, so the effect lands only
 * after the caller returns.
 */
@file:JvmName("CommonUtilsKt")

package adapters

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.ContactsContract
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.onesignal.OSNotification
import com.beltera.domain.model.dbo.Contact
import com.beltera.domain.model.dto.LocationDto
import com.beltera.domain.model.dto.TrustPhone
import com.beltera.beltera.BuildConfig
import com.beltera.beltera.R

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import app.service.ApiService

/**
 * Matches by substring on the lowercased manufacturer, so any build whose manufacturer string
 * contains one of the three names counts.
 */
fun isHuaweiHonorOppo(): Boolean {
    val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
    return manufacturer.contains("huawei") ||
            manufacturer.contains("honor") ||
            manufacturer.contains("oppo")
}

/**
 * Needs a manufacturer match and excludes models containing a given substring; both values are
 * lowercased first, so case is ignored.
 */
fun isXiaomiDevice(): Boolean {
    val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
    val model = Build.MODEL.lowercase(Locale.getDefault())

    return manufacturer.contains("xiaomi") &&
            !model.contains("mi a") // "Mi A" models are excluded
}

/**
 * Read by needsBatterySetup to decide whether the stored battery confirmation is required before
 * battery-optimization state is queried.
 */
fun isOemRestricted(): Boolean {
    return isHuaweiHonorOppo() || isXiaomiDevice()
}

/**
 * Coordinates and accuracy become strings, and accuracy is truncated to whole metres, so 12.8
 * becomes "12". The timestamp is the time of conversion, not the fix time stored in this Location.
 */
fun Location.toLocationDto(locationType: Int, priority: Int): LocationDto = LocationDto(
    this.latitude.toString(),
    this.longitude.toString(),
    locationType,
    accuracy.toInt().toString(),
    formatTimestamp(System.currentTimeMillis()),
    priority
)

/**
 * Hours are not wrapped; only minutes and seconds are taken modulo 60. For example, 90,061,000 ms
 * (25 h 1 min 1 s) prints as "25:01:01".
 */
fun formatDuration(millis: Long): String {
    return String.format(
        "%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(millis),
        TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
        TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
    )
}

/**
 * Formats in the device's default time zone and locale; the default pattern gives a 24-hour stamp
 * with minute resolution.
 */
fun formatTimestamp(milliseconds: Long, dateFormat: String = "yyyy-MM-dd HH:mm"): String {
    val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
    val calendar = Calendar.getInstance().apply {
        timeInMillis = milliseconds
    }
    return sdf.format(calendar.time)
}

/**
 * Uses the number exactly as given, with no country-code prefix. FLAG_ACTIVITY_NEW_TASK lets a
 * non-Activity context start it, and the launch happens only when matches() returns true.
 */
fun openWhatsAppIntent(context: Context, phone: String) {
    val text = ""
    val url = String.format("https://api.whatsapp.com/send?phone=%s&text%s", phone, text)
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse(url)
    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    if (i.matches()) {
        context.startActivity(i)
    }
}

fun View.startViewAnimation(animationResource: Int) {
    this.startAnimation(AnimationUtils.loadAnimation(this.context, animationResource))
}

/**
 * phone must be non-empty, since phone[0] is read before the try block. Numbers starting with '+'
 * are kept as they are; otherwise the stored user phone code is prepended, so "600111222" with a
 * code of "+34" becomes "+34600111222".
 */
fun openWhatsAppChat(context: Context, phone: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    val formattedNumber = if (phone[0] == '+') {
        phone
    } else {
        val apiService = ApiService()
        apiService.getUserPhoneCode(context) + phone
    }


    try {
        val stringCache = StringCache.getInstance()
        // The greeting is looked up in StringCache, keyed by the local resource string, then
        // URL-encoded so spaces and accented characters survive in the query.
        val translation = stringCache.getTranslation(context.getString(R.string.hi))
        val url = "https://api.whatsapp.com/send?phone=$formattedNumber" +
                "&text=${
                    URLEncoder.encode(translation, "UTF-8")
                }"
        // Pinning the package limits resolution to that single app. If matches() rejects the
        // intent, a plain-text ACTION_SEND chooser carrying the same greeting, but no recipient
        // number, is prepared instead.
        intent.setPackage("com.whatsapp")
        intent.data = Uri.parse(url)

        if (intent.matches()) {
            context.startActivity(intent)
        } else {
            val waIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, translation)
                type = "text/plain"
            }

            val chooser = Intent.createChooser(waIntent, null)

            if (intent.canResolveIntent(context)) {
                if (intent.matches()) {
                    context.startActivity(chooser)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * True when at least one activity can handle this intent; flags of 0 add no extra match filtering.
 * On newer Android versions, package visibility rules can limit what this query returns.
 */
fun Intent.canResolveIntent(context: Context): Boolean {
    val packageManager = context.packageManager
    val list = packageManager.queryIntentActivities(this, 0)
    return list.size > 0
}

/**
 * Only records through ApiService that the battery step was done; the activity is used just for
 * its application context.
 */
fun initDeviceSettings(activity: AppCompatActivity) {
    val apiService = ApiService()
    apiService.setBatteryChecked(activity.applicationContext)
}

/**
 * AppConfig.baseUrl() is concatenated directly, so it must end with a slash for the path to form
 * correctly; the same holds for buildVideoUrl.
 */
fun buildAudioUrl(videoName: String, alertId: String): String {
    return "${AppConfig.baseUrl()}v1/alert/$alertId/audio/$videoName"
}


fun buildVideoUrl(videoName: String, alertId: String): String {
    return "${AppConfig.baseUrl()}v1/alert/$alertId/video/$videoName"
}

/**
 * Resolves a picked contact URI to its _ID, then queries every phone row for that contact and maps
 * each one to an unselected Contact. A leading "00" is replaced with "+", so "0034600111222"
 * becomes "+34600111222", before extractNetworkPortion strips formatting characters. Returns null
 * when the first cursor is null or empty, or when the phone query returns null; an empty list
 * means the contact has no phone rows.
 */
@SuppressLint("Range")
fun ContentResolver.readContactPhones(contactUri: Uri): List<Contact>? {
    val cursorID = this.query(
        contactUri,
        null,
        null,
        null,
        null
    )

    if (cursorID?.moveToFirst() == true) {
        val contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID))

        val cursorPhone = this.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID, null, null
        )

        cursorPhone?.use {
            val contacts = mutableListOf<Contact>()

            while (it.moveToNext()) {
                val name =
                    it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                var phoneNumber =
                    it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                if (phoneNumber != null && phoneNumber.startsWith("00")) {
                    phoneNumber = phoneNumber.replaceFirst("00", "+")
                }
                contacts.add(
                    Contact(
                        contactName = name.orEmpty(),
                        phoneNumber = PhoneNumberUtils.extractNetworkPortion(phoneNumber),
                        selected = false
                    )
                )
            }

            // The first cursor is closed here because this return skips the close further down.
            cursorID.close()
            return contacts
        }
    }

    cursorID?.close()

    return null
}

/**
 * PhoneLookup's filter URI matches numbers using the provider's own normalization, not exact text.
 * Returns the first match's display name, or null for null or empty input or no match.
 */
@SuppressLint("Range")
fun Context.findContactName(phoneNumber: String?): String? {
    if (phoneNumber.isNullOrEmpty()) return null

    val uri = Uri.withAppendedPath(
        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
        Uri.encode(phoneNumber)
    )

    val projection = arrayOf(
        ContactsContract.PhoneLookup._ID,
        ContactsContract.PhoneLookup.NUMBER,
        ContactsContract.PhoneLookup.DISPLAY_NAME
    )

    val cursor = this.contentResolver.query(
        uri,
        projection,
        null,
        null,
        null
    )

    cursor?.use {
        if (it.moveToFirst()) {
            return it.getString(
                it.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
            )
        }
    }

    return null
}

fun getContactDisplayText(trustNotification: OSNotification?, context: Context, strokeResId: Int): String? {
    // When trustNotification is null, the safe call followed by toString() passes the text "null"
    // to PhoneFactory.
    val phone = PhoneFactory.create(trustNotification?.getAdditionalData().toString())

    // The range check makes the else -> 0 branch unreachable. Without READ_CONTACTS, or when no
    // contact matches, the result is trustNotification?.getBody(), which is null when trustNotification
    // is null.
    return if (strokeResId in 1..3 && context.applicationContext.hasPermissions(
            arrayOf(Manifest.permission.READ_CONTACTS)
        )
    ) {
        val name = context.applicationContext.findContactName(phone?.phone)
        if (!name.isNullOrEmpty()) {
            val stringCache = StringCache.getInstance()
            // The resource string picked by strokeResId is translated through StringCache and used
            // as a format template, with the contact name as its single argument.
            stringCache.getTranslation(
                context.getString(
                    when (strokeResId) {
                        1 -> R.string.user
                        2 -> 2131951630
                        3 -> R.string.fallen
                        else -> 0
                    }
                )
            ).format(name)
        } else {
            trustNotification?.getBody()
        }
    } else {
        trustNotification?.getBody()
    }

}

/**
 * Falls back to the raw phone when READ_CONTACTS is missing or no name is found, so text must hold
 * one placeholder that fits either value.
 */
fun Context.formatContactMessage(text: String, phone: String): String {
    val thereIsAName = this.hasPermissions(arrayOf(Manifest.permission.READ_CONTACTS))
    if (thereIsAName) {
        val name = this.findContactName(phone)
        if (!name.isNullOrEmpty()) {
            return String.format(text, name)
        }
    }
    return String.format(text, phone)
}

fun getLimitYear(): Int {
    return 2038
}


/**
 * Returns true while setup remains. Battery exemption is queried only when alert recording is on,
 * overlay permission is held, and either the device is not restricted or the battery step was
 * confirmed; otherwise isIgnoringBattery stays false and the result is true. Any missing
 * permission, or no notification-policy access, also yields true.
 */
fun Context.needsBatterySetup(): Boolean {
    val apiService = ApiService()

    val batteryChecked = apiService.getBatteryChecked(this)

    val shouldBatterySetup = apiService.getRecordWhileAlert(this)

    var isIgnoringBattery = false

    if (shouldBatterySetup && Settings.canDrawOverlays(this) && (!isOemRestricted() || batteryChecked)) {
        val powerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
        isIgnoringBattery = powerManager.isIgnoringBatteryOptimizations(this.packageName)
    }

    val beepAllowed = isIgnoringBattery && this.getMissingPermissions()
        .isEmpty() && isNotificationPolicyAccessGranted2()

    // Stores notification-policy access as the beep-while-alert flag on every call, whatever the
    // returned value is.
    apiService.setBeepWhileAlert(this, isNotificationPolicyAccessGranted2())

    return !beepAllowed
}


fun View.hideKeyboard() {
    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * The increment runs later on the main thread, and a null value stays null instead of starting
 * from zero.
 */
fun MutableLiveData<Int>.incrementLiveValue() {
    runOnMainThread {
        value?.let {
            val value = it.plus(1)
            this.value = value
        }
    }
}


fun isHuaweiHonorOppoDevice(): Boolean {
    return isHuaweiHonorOppo()
}

/**
 * Sets a View's right margin while it is visible, otherwise clears it.
 *
 * @param view View to be used.
 * @param rightMargin Value of the margin to be applied on right.
 */
fun setRightMargin(view: View, rightMargin: Int) {
    val visibilityId = view.visibility

    val layoutParams =
        view.layoutParams as? ViewGroup.MarginLayoutParams

    // Views whose layout params are not MarginLayoutParams are left untouched; reassigning
    // layoutParams triggers a new layout pass.
    if (visibilityId == View.VISIBLE && layoutParams != null) {
        layoutParams.rightMargin = rightMargin
        view.layoutParams = layoutParams
    } else if (layoutParams != null) {
        layoutParams.rightMargin = 0
        view.layoutParams = layoutParams
    }

}


/**
 * Sets a View's visibility on the main thread.
 *
 * @param view View to be shown.
 * @param visible Visibility to apply.
 * @param retainSpace When hidden, keeps the view's space in the layout (invisible instead of gone).
 */
fun setVisibilityAnimated(view: View, visible: Boolean, retainSpace: Boolean = false) {
    // Posting applies the change on a later main-loop pass even when called from the main thread,
    // so reading visibility right after the call still shows the old value.
    runOnMainThread {
        when {
            visible -> {
                view.visibility = View.VISIBLE
            }
            retainSpace -> {
                view.visibility = View.INVISIBLE
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    }
}

/**
 * Logs at info level only for build types whose lowercased name contains one of three substrings;
 * a null receiver logs the text "null".
 */
fun String?.logIfDebugBuild(tag: String = "SILOS") {
    if (BuildConfig.BUILD_TYPE.lowercase().contains("debug") || BuildConfig.BUILD_TYPE.lowercase()
            .contains("pre") || BuildConfig.BUILD_TYPE.lowercase().contains("fakepro")
    ) {
        Log.i(tag, this ?: "null")
    }
}


/** Plain-call form of [String.logIfDebugBuild] (Java: CommonUtilsKt.logIfDebugBuildOrDefault(msg)). */
@JvmOverloads
fun logIfDebugBuildOrDefault(message: String?, tag: String = "SILOS") = message.logIfDebugBuild(tag)


/**
 * Overwrites nameInContacts only on a match, so entries without one keep their earlier value. Each
 * entry issues one blocking provider query on the calling thread.
 */
fun List<TrustPhone>.fillContactNames(context: Context) {
    forEach { trustPhone->
        val displayName = context.findContactName(trustPhone.phone)
        if(displayName !=null) trustPhone.nameInContacts = displayName
    }
}


/**
 * Executes [action] on the main thread.
 *
 * @param action Lambda function to be executed.
 */
fun runOnMainThread(action: () -> Unit) {
    // A new Handler is created per call, and the action always runs asynchronously, never inline.
    Handler(Looper.getMainLooper()).post {
        action()
    }
}
