package com.renvolia.framework.utils.executable

/**
 * A piece of work kept to be run later, e.g. a queued download.
 */
interface AIMExecutable {
    fun exec()
}
