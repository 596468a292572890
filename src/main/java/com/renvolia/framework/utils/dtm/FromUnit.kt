package com.renvolia.framework.utils.dtm

import java.util.concurrent.TimeUnit

/**
 * Pairs an amount with its TimeUnit so the to* extensions can convert it into other units.
 */
data class FromUnit(val duration: Long, val unit: TimeUnit)
