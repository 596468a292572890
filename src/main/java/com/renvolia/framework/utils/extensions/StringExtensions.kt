/*
 * String helpers for hashing to lowercase hex, URL and email checks, HTML stripping, colour
 * parsing, Basic credentials and opening the dialer. Most extensions forward to a top-level
 * function that does the work, so both forms behave the same. stringToColor reads and fills
 * colorMap, a plain HashMap with no locking.
 */
package com.renvolia.framework.utils.extensions

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.webkit.URLUtil
import androidx.core.text.HtmlCompat
import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.utils.image.getColorDrawableFromColor
import com.renvolia.framework.utils.intent.EmailChooserIntentBuilder
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * Caches parsed colours by their exact input string. Only successful parses are stored, so a bad
 * string is parsed and logged again on every call.
 */
private val colorMap = HashMap<String, Int>()

fun String.md5() = hexDigest(this, "MD5")

fun String.sha1() = hexDigest(this, "SHA-1")

fun String.isValidUrl() = isStringValidUrl(this)

fun String.safeStringCompare(s2: String?) = areStringsEqual(this, s2)

fun String.toColor() = stringToColor(this)

fun String.toColorDrawable(): Drawable = getColorDrawableFromColor(this)

fun String.toBasic(charset: Charset): String = basic(this, charset)

fun String.trimToLength(length: Int): String {
    // Returns the whole string when length is at least its size, e.g. "abc" with 5 gives "abc". A
    // negative length makes substring throw.
    return substring(0, Math.min(this@trimToLength.length, length))
}

fun String.stripHtml(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

fun String.isValidEmail(): Boolean = EmailValidator().validate(this)

fun Array<String>.emailChooser(): EmailChooserIntentBuilder {
    return EmailChooserIntentBuilder(this)
}

fun String.dial(appLifecycleManager: AIMAppLifecycleManager) = callFromDialer(appLifecycleManager, this)

@Throws(UnsupportedEncodingException::class)
fun String.encode(charset: Charset): String = URLEncoder.encode(this@encode, charset.name()) ?: this

@Throws(UnsupportedEncodingException::class)
fun String.encodeUTF8(): String = this@encodeUTF8.encode(StandardCharsets.UTF_8)

private fun hexDigest(string: String, type: String): String {
    // toByteArray uses UTF-8 here, so the hash covers the string's UTF-8 bytes.
    return bytes2Hex(
        MessageDigest.getInstance(type)
            .digest(string.toByteArray())
    )
}

fun stringToColor(color: String): Int {
    var tmpColor: Int? = colorMap[color]

    if (tmpColor == null) {
        try {
            colorMap[color] = Color.parseColor(color)
            tmpColor = colorMap[color]
        } catch (e: IllegalArgumentException) {
            Log.w("error parsing color $color", e)
            tmpColor = Color.BLACK
        } catch (e: StringIndexOutOfBoundsException) {
            Log.w("error parsing color $color", e)
            tmpColor = Color.BLACK
        }

    }

    return tmpColor ?: Color.BLACK
}

fun bytes2Hex(bts: ByteArray): String {
    var des = ""
    for (i in bts.indices) {
        // Masking with 0xFF drops the sign, so byte -1 becomes "ff" rather than "ffffffff". Byte
        // 10 gives "a" before padding.
        val tmp = Integer.toHexString(bts[i].toInt() and 0xFF)
        // Pad single-digit values so every byte takes two hex characters
        if (tmp.length == 1) des += "0"
        des += tmp
    }
    return des
}

fun isStringValidUrl(s: String) = URLUtil.isValidUrl(s)

fun areStringsEqual(one: String?, two: String?): Boolean {
    // Two nulls count as equal and a single null as unequal; otherwise structural equality
    // decides.
    if (one == null && two == null) return true
    if (one == null || two == null) return false
    return one == two
}

fun basic(value: String, charset: Charset): String {
    // NO_WRAP keeps the Base64 text on one line with no trailing newline, e.g. "a" gives "Basic
    // YQ==".
    return "Basic " + Base64.encodeToString(value.toByteArray(charset), Base64.NO_WRAP)
}

/**
 * Opens the phone dialer with the given number.
 * Takes the AIMAppLifeCycleManager to retrieve the app's current activity to start the intent from
 * @param lifecycleManager Provides the app's current activity
 * @param number The phone number to dial
 * @return true if the dialer was started, false otherwise
 */
fun callFromDialer(lifecycleManager: AIMAppLifecycleManager, number: String): Boolean {
    try {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$number")
        // With no current activity the let block is skipped and the function falls through to
        // return false.
        lifecycleManager.currentActivity?.let { activity ->
            activity.startActivity(callIntent)
            return true
        }
    } catch (activityException: Exception) {
        activityException.printStackTrace()
    }

    return false
}
