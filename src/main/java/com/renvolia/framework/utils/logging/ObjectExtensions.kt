package com.renvolia.framework.utils.logging

import com.renvolia.framework.utils.Util

/**
 * Extension function for verbose logging
 * @param message The message to log
 */
fun Any.v(vararg message : String) { Util.logger?.v(logFriendlyName,*message) }

/**
 * Extension function for verbose logging
 * @param message The message to log
 * @param throwable The error to log
 */
fun Any.v(throwable: Throwable, vararg message : String) { Util.logger?.v(logFriendlyName,throwable,*message) }

/**
 * Extension function for debug logging
 * @param message The message to log
 */
fun Any.d(vararg message : String) { Util.logger?.d(logFriendlyName,*message) }

/**
 * Extension function for debug logging
 * @param message The message to log
 * @param throwable The error to log
 */
fun Any.d(throwable: Throwable, vararg message : String) { Util.logger?.d(logFriendlyName,throwable,*message) }

/**
 * Extension function for info logging
 * @param message The message to log
 */
fun Any.i(vararg message : String) { Util.logger?.i(logFriendlyName,*message) }

/**
 * Extension function for info logging
 * @param message The message to log
 * @param throwable The error to log
 */
fun Any.i(throwable: Throwable, vararg message : String) { Util.logger?.i(logFriendlyName,throwable,*message) }

/**
 * Extension function for warning logging
 * @param message The message to log
 */
fun Any.w(vararg message : String) { Util.logger?.w(logFriendlyName,*message) }

/**
 * Extension function for warning logging
 * @param message The message to log
 * @param throwable The error to log
 */
fun Any.w(throwable: Throwable, vararg message : String) { Util.logger?.w(logFriendlyName,throwable,*message) }

/**
 * Extension function for error logging
 * @param message The message to log
 */
fun Any.e(vararg message : String) { Util.logger?.e(logFriendlyName,*message) }

/**
 * Extension function for error logging
 * @param message The message to log
 * @param throwable The error to log
 */
fun Any.e(throwable: Throwable, vararg message : String) { Util.logger?.e(logFriendlyName,throwable,*message) }

/**
 * Extension property to retrieve a cleaner/condensed name for the class of an object
 */
val Any.logFriendlyName : String
    get() = javaClass.logFriendlyName

/**
 * Extension property to retrieve a cleaner/condensed name for a Class
 */
val Class<*>.logFriendlyName : String
    get() = if (simpleName.isEmpty()) enclosingClass?.logFriendlyName ?: "Unknown" else simpleName
