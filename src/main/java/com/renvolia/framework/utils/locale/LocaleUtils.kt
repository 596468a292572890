/*
 * Gives the language code of the default locale. On API 24 and later it uses the first LocaleList
 * entry, or an empty string if that list is empty.
 */
package com.renvolia.framework.utils.locale

import android.os.Build
import android.os.LocaleList
import java.util.Locale

fun getLanguageCode() : String {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val lList = LocaleList.getDefault()
        return if (lList.isEmpty) "" else lList[0].language
    } else {
        return Locale.getDefault().language
    }
}
