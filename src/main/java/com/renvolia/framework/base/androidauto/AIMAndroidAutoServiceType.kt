package com.renvolia.framework.base.androidauto

/**
 * The Android Auto media browser service an [AIMAndroidAutoType] serves through.
 */
interface AIMAndroidAutoServiceType
