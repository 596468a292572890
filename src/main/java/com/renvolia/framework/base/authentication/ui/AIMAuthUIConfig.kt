/*
 * Holds the authentication instance and gender choices for the auth UI; gender names default to an
 * empty list and the hint to an empty string.
 */
package com.renvolia.framework.base.authentication.ui

import com.renvolia.framework.base.authentication.AIMAuthenticationType

open class AIMAuthUIConfig(
    authentication: AIMAuthenticationType,
    genderNames: List<String> = ArrayList(),
    genderHint: String = ""
) {
    open var authentication: AIMAuthenticationType = authentication

    open var genderNames = genderNames

    open var genderHint = genderHint

    companion object
}
