package com.renvolia.framework.base.player

/**
 * Represents an item in a playlist e.g. a url to an mp3 file.
 */
interface AIMPlaylistItemType : AIMBearerIPType {
    val title: String
    val length: Long
    /**
     * Restates the inherited default without changing it.
     */
    override fun shouldProducePlaylist() = super.shouldProducePlaylist()
}
