package com.renvolia.framework.base.authentication.idp

/**
 * An identity provider, known by its name.
 */
interface IdpProviderType {
    val providerName: String?
}
