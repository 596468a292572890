package com.renvolia.framework.base.wearable

/**
 * Starts the app's side of the wearable link.
 */
interface AIMWearableAppInitHandler
