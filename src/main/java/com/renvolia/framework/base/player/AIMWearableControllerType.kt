package com.renvolia.framework.base.player

/**
 * Lets a wearable device control the player.
 */
interface AIMWearableControllerType
