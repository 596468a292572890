package com.renvolia.framework.base.debug.log

/**
 * A logger the framework writes through: each call gives a tag and message parts, with or without
 * a throwable.
 */
interface AIMLogType {

    fun v(tag: String, vararg message: String)

    fun v(tag: String, t: Throwable, vararg message: String)

    fun d(tag: String, vararg message: String)

    fun d(tag: String, t: Throwable, vararg message: String)

    fun i(tag: String, vararg message: String)

    fun i(tag: String, t: Throwable, vararg message: String)

    fun w(tag: String, vararg message: String)

    fun w(tag: String, t: Throwable, vararg message: String)

    fun e(tag: String, vararg message: String)

    fun e(tag: String, t: Throwable, vararg message: String)
}
