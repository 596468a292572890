package com.renvolia.framework.utils.dispose

/**
 * Undoes what was set up for a listener when that listener is disposed of.
 */
interface Disposer {
    fun dispose()
}
