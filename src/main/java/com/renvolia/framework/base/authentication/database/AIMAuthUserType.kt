package com.renvolia.framework.base.authentication.database

/**
 * A signed in user, as returned in a login or sign up response.
 */
interface AIMAuthUserType
