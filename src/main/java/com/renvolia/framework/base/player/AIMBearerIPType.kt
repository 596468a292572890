/*
 * Adds an IP media URL, MIME type and serializable extras to a bearer, with playlist production on
 * unless overridden.
 */
package com.renvolia.framework.base.player

import java.io.Serializable
import java.util.HashMap

interface AIMBearerIPType : AIMBearerType {
    fun getMediaUrl(): String?
    fun getMimeType(): String?
    fun getExtras(): HashMap<String, Serializable>

    fun shouldProducePlaylist(): Boolean = true
}
