package com.beltera.domain.model.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The PIN as the server keeps it: HMAC-SHA256 of this string keyed with [key] (the user's id),
 * in lower-case hex. The PIN itself never leaves the device.
 */
fun String.getHasMackPass(key: String): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "HmacSHA256"))
    return mac.doFinal(toByteArray()).joinToString("") { "%02x".format(it) }
}

fun String.fromHtmlToAnnotated(): AnnotatedString = AnnotatedString.fromHtml(this)
