package com.renvolia.framework.base.authentication.provider

/**
 * Use the interface to provide an authentication provider.
 */
interface AIMAuthProviderType
