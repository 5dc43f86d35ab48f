package adapters

import androidx.core.text.HtmlCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss"; birth dates "yyyy-MM-dd") and as the
 * screens show them ("dd-MM-yyyy"), and the HTML copies turned into styled text.
 */
object DateUtils {
    const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd"
    const val DISPLAY_FORMAT = "dd-MM-yyyy"

    /** HTML copy as styled text; null gives empty text. */
    @JvmStatic
    fun formatText(text: String?): CharSequence = fromHtml(text ?: "")

    @JvmStatic
    fun fromHtml(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** Milliseconds of a server timestamp; 0 when it does not parse. */
    @JvmStatic
    @JvmOverloads
    fun parseTimestamp(date: String, format: String = SERVER_FORMAT): Long =
        try {
            SimpleDateFormat(format, Locale.getDefault()).parse(date)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }

    @JvmStatic
    fun parseToMillis(date: String): Long = parseTimestamp(date)

    @JvmStatic
    @JvmOverloads
    fun toMillis(date: String, format: String = SERVER_FORMAT): Long = parseTimestamp(date, format)

    /**
     * Re-formats a date; text that does not parse (strictly, so an already shown date) is returned
     * as it is.
     */
    @JvmStatic
    @JvmOverloads
    fun formatDate(date: String, inFmt: String = SERVER_DATE_FORMAT, outFmt: String = DISPLAY_FORMAT): String =
        try {
            SimpleDateFormat(inFmt, Locale.getDefault()).apply { isLenient = false }.parse(date)
                ?.let { SimpleDateFormat(outFmt, Locale.getDefault()).format(it) } ?: date
        } catch (e: ParseException) {
            date
        }

    /** A server date in the shown form; null when it does not parse. */
    @JvmStatic
    fun toDisplayDate(date: String): String? =
        try {
            SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault()).parse(date)
                ?.let { SimpleDateFormat(DISPLAY_FORMAT, Locale.getDefault()).format(it) }
        } catch (e: ParseException) {
            null
        }

    /** Whether the text is a real date, in the shown or in the server form. */
    @JvmStatic
    fun parseDate(date: String): Boolean = listOf(DISPLAY_FORMAT, SERVER_DATE_FORMAT).any {
        try {
            SimpleDateFormat(it, Locale.getDefault()).apply { isLenient = false }.parse(date) != null
        } catch (e: ParseException) {
            false
        }
    }

    /** A shown date ("dd-MM-yyyy") in the form the server takes. */
    @JvmStatic
    fun toServerDate(date: String): String = formatDate(date, DISPLAY_FORMAT, SERVER_DATE_FORMAT)
}
