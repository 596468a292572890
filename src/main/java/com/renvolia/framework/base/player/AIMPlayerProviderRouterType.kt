package com.renvolia.framework.base.player

/**
 * Picks the player provider that plays a given source.
 */
interface AIMPlayerProviderRouterType
