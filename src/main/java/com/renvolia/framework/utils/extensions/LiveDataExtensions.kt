package com.renvolia.framework.utils.extensions

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import java.util.Collections
import java.util.concurrent.CountDownLatch

/**
 * Puts the entry into the held map and posts the map, so observers hear of the change. The held
 * map is changed in place, and a first map is set before this returns, so readers of
 * [MutableLiveData.getValue] see the entry straight away on any thread.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> MutableLiveData<Map<K, V>?>.postSet(key: K, value: V) {
    val map = this.value as? MutableMap<K, V>
    if (map != null) {
        map[key] = value
        postValue(map)
    } else {
        setNow(Collections.synchronizedMap(hashMapOf(key to value)))
    }
}

/**
 * Removes the entry from the held map, in place, and posts the map so observers hear of the
 * change. Nothing happens while no map is held.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> MutableLiveData<Map<K, V>?>.postRemove(key: K) {
    (this.value as? MutableMap<K, V>)?.let { map ->
        map.remove(key)
        postValue(map)
    }
}

/**
 * Sets the value on the main thread, waiting for it when called from another thread.
 */
private fun <T> MutableLiveData<T>.setNow(newValue: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        this.value = newValue
    } else {
        val valueSet = CountDownLatch(1)
        Handler(Looper.getMainLooper()).post {
            this.value = newValue
            valueSet.countDown()
        }
        valueSet.await()
    }
}
