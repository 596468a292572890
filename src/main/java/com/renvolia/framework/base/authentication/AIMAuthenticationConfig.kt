/*
 * Configures authentication with a provider and the classes of the home, email verification and
 * login/sign-up screens; every value is an open var, so it can be overridden or reassigned after
 * construction.
 */
package com.renvolia.framework.base.authentication

import com.renvolia.framework.base.authentication.provider.AIMAuthProviderType

open class AIMAuthenticationConfig(
    authenticationProvider: AIMAuthProviderType,
    /**
     * Home activity or fragment (classname), IMPORTANT: imported class is Java's Class, NOT Kotlin's
     */
    homeActivityClass: (() -> Class<out Any>),
    launchHomeBehaviour: (() -> Unit)? = null,
    emailVerificationActivityClass: Class<out Any>,
    loginSignUpActivityClass: Class<out Any>
) {
    open var authenticationProvider = authenticationProvider

    /**
     * Kept as a function, so the home class is resolved each time it is invoked.
     */
    open var homeActivityClass = homeActivityClass

    open var launchHomeBehaviour = launchHomeBehaviour

    open var emailVerificationActivityClass: Class<out Any> = emailVerificationActivityClass

    open var loginSignUpActivityClass: Class<out Any> = loginSignUpActivityClass

    companion object
}
