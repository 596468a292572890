package com.renvolia.framework.base.player

/**
 * Whatever carries a source's media to the player, e.g. a stream url ([AIMBearerIPType]) or a file.
 */
interface AIMBearerType
