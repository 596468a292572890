package com.renvolia.framework.utils.logging

import com.renvolia.framework.utils.Util

/**
 * Debug logging tagged with the given object's [logFriendlyName], for calls made on behalf of
 * another object
 * @param obj The object to tag the message with
 * @param message The message to log
 */
fun d(obj: Any, vararg message: String) { Util.logger?.d(obj.logFriendlyName, *message) }

/**
 * Info logging tagged with the given object's [logFriendlyName]
 * @param obj The object to tag the message with
 * @param message The message to log
 */
fun i(obj: Any, vararg message: String) { Util.logger?.i(obj.logFriendlyName, *message) }

/**
 * Warning logging tagged with the given object's [logFriendlyName]
 * @param obj The object to tag the message with
 * @param message The message to log
 */
fun w(obj: Any, vararg message: String) { Util.logger?.w(obj.logFriendlyName, *message) }

/**
 * Warning logging tagged with the given object's [logFriendlyName]
 * @param obj The object to tag the message with
 * @param throwable The error to log
 * @param message The message to log
 */
fun w(obj: Any, throwable: Throwable, vararg message: String) { Util.logger?.w(obj.logFriendlyName, throwable, *message) }

/**
 * Error logging tagged with the given object's [logFriendlyName]
 * @param obj The object to tag the message with
 * @param message The message to log
 */
fun e(obj: Any, vararg message: String) { Util.logger?.e(obj.logFriendlyName, *message) }

/**
 * Function form of [logFriendlyName]
 */
@JvmName("logFriendlyNameOf")
fun Any.getLogFriendlyName(): String = logFriendlyName
