package com.renvolia.framework.base.player

/**
 * Which media buttons the player's notification shows.
 */
open class AIMMediaButtonConfig
