package util

import androidx.core.text.HtmlCompat

/** An HTML copy as styled text. */
fun String.fromHtml(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
