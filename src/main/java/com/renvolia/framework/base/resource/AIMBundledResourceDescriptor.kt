package com.renvolia.framework.base.resource

/**
 * Describes a copy of a feed bundled with the app, used when no other copy can be loaded.
 */
interface AIMBundledResourceDescriptor
