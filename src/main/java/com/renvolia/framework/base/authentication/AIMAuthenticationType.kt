package com.renvolia.framework.base.authentication

/**
 * Use the interface to provide an authentication manager.
 */
interface AIMAuthenticationType
