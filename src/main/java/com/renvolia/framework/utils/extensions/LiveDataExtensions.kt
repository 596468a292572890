package com.renvolia.framework.utils.extensions

import androidx.lifecycle.MutableLiveData

import java.util.Collections

/**
 * Puts the entry into the held map, or into a new synchronized map when none is held yet, and
 * posts the map so observers hear of the change. The held map is changed in place, so readers of
 * [MutableLiveData.getValue] see the entry straight away on any thread.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> MutableLiveData<Map<K, V>?>.postSet(key: K, value: V) {
    val map = (this.value as? MutableMap<K, V>) ?: Collections.synchronizedMap(HashMap<K, V>())
    map[key] = value
    postValue(map)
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
