/*
 * Converts a string-keyed map into a Bundle by spreading its entries as pairs into bundleOf.
 */
package com.renvolia.framework.utils.bundle

import androidx.core.os.bundleOf

fun Map<String, Any?>.toBundle() = bundleOf(*toList().toTypedArray())
