/*
 * Checks whether an IdpProviderType's providerName equals the given, possibly null, name.
 */
package com.renvolia.framework.base.authentication.idp

fun IdpProviderType.matches(providerName: String?): Boolean = this.providerName == providerName
