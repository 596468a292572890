package com.renvolia.framework.utils.storage

import android.os.Environment

/**
 * Checks whether external storage is mounted for reading and writing
 */
fun isExternalStorageWritable(): Boolean =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

/**
 * Checks whether external storage is mounted for at least reading
 */
fun isExternalStorageReadable(): Boolean {
    val state = Environment.getExternalStorageState()
    // A read-only mount still counts as readable.
    return Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
}
