package com.renvolia.framework.base.player

/**
 * A playlist, as made by an [AIMPlaylistParserType].
 */
interface AIMPlaylistType
