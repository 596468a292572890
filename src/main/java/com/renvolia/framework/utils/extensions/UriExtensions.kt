/*
 * Rebuilds the query with key set once to newValue and placed last; other names keep only their
 * first value.
 */
package com.renvolia.framework.utils.extensions

import android.net.Uri

fun Uri.addUriParameter(key : String, newValue : String): Uri {
    val builder = buildUpon()
    builder.clearQuery()

    queryParameterNames.forEach{
        if(it != key)
            builder.appendQueryParameter(it, getQueryParameter(it))
    }

    builder.appendQueryParameter(key, newValue)

    return builder.build()
}
