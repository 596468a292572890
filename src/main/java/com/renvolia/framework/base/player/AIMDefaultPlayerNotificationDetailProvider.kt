package com.renvolia.framework.base.player

/**
 * Gives the player the notification detail it shows when nothing more specific is known.
 */
interface AIMDefaultPlayerNotificationDetailProvider
