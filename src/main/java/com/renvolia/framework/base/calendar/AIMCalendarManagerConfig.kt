/*
 * Holds a mutable storage-type setting that defaults to APP_AND_DEVICE; the class is open, so
 * subclasses can add settings.
 */
package com.renvolia.framework.base.calendar

open class AIMCalendarManagerConfig(
        var storageType: StorageType = StorageType.APP_AND_DEVICE) {

    enum class StorageType(val value: Int) {
        APP_ONLY(0),
        APP_AND_DEVICE(1);

        companion object {
            private val map = AIMCalendarManagerConfig.StorageType.values().associateBy(AIMCalendarManagerConfig.StorageType::value)
            /**
             * Looks a type up by its int value and returns null for anything other than 0 or 1.
             */
            fun fromInt(type: Int) = map[type]
        }
    }
}
