package com.renvolia.framework.base.player

/**
 * Represents playback of something that is delivered over IP e.g. a file, a video, an audio stream etc
 */
interface AIMSourceIPType : AIMSourceType {
    var hQStream: AIMBearerIPType?
    var lQStream: AIMBearerIPType?
    var offlineStream: AIMBearerFileType?
        get() = null
        set(value) {}
}
