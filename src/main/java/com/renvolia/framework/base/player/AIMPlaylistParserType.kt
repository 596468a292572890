/*
 * Contract for parsing a playlist URL into an AIMPlaylistType inside a suspending call, with a
 * nullable result.
 */
package com.renvolia.framework.base.player

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope

interface AIMPlaylistParserType {
    suspend fun parseFromUrl(
        isHQ: Boolean,
        input: String,
        defaultMimeType: String,
        shouldPersistPlaybackPosition: Boolean,
        extras: HashMap<String, Serializable>,
        parentScope: CoroutineScope
    ): AIMPlaylistType?
}
