package com.renvolia.framework.base.player

/**
 * A bearer that is a file on the device, e.g. a downloaded episode.
 */
interface AIMBearerFileType : AIMBearerType
