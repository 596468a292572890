package com.renvolia.framework.base.advert

/**
 * Implemented by an advert provider that [AIMAdConfig] hands adverts to.
 */
interface AIMAdvertProviderType
