/*
 * Property delegates that keep each property in a Bundle under the property's name as key.
 * bundleDelegate asks its provider for the Bundle on every read and write, while args uses the
 * Fragment's arguments. Reads cast the stored value to T.
 */
package com.renvolia.framework.utils.bundle

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun <F, reified T> bundleDelegate(crossinline bundleProvider: (F) -> Bundle) =
    object : ReadWriteProperty<F, T> {
        override fun getValue(thisRef: F, property: KProperty<*>): T {
            return bundleProvider(thisRef).get(property.name) as T
        }

        override fun setValue(thisRef: F, property: KProperty<*>, value: T) {
            // Wrapping the value in a one-entry bundleOf lets it choose the typed put for the
            // value's class.
            bundleProvider(thisRef).putAll(bundleOf(property.name to value))
        }
    }

inline fun <reified T> Fragment.args() =
    object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // Creates empty arguments first, so requireArguments does not throw when none were
            // set.
            if (arguments == null) arguments = Bundle()
            return requireArguments().get(property.name) as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            if (arguments == null) arguments = Bundle()
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }
