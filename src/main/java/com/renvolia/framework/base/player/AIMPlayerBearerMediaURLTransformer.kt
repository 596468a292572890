/*
 * Produces the media URL to use from an input URL and its bearer.
 */
package com.renvolia.framework.base.player

interface AIMPlayerBearerMediaURLTransformer {
    fun transformMediaURL(inputMediaURL: String, bearer: AIMBearerType): String
}
