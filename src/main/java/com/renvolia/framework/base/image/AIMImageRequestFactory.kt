package com.renvolia.framework.base.image

/**
 * Hands out a new image request for each image to load.
 */
interface AIMImageRequestFactory {
    fun newInstance(): AIMImageRequestProvider<*>
}
