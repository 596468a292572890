package com.renvolia.framework.base.androidauto

/**
 * Added to an [AIMAndroidAutoType] to hear about Android Auto connection changes.
 */
interface AIMAndroidAutoConnectionCallback
