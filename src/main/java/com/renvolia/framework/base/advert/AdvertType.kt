package com.renvolia.framework.base.advert

/**
 * The kind of advert an [AIMAdConfig] asks for.
 */
interface AdvertType
