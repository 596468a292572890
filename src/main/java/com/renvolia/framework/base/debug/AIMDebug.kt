package com.renvolia.framework.base.debug

/**
 * Base of the debug tools: holds their config and tells whether this user is a tester.
 */
abstract class AIMDebug<C : AIMDebugConfig> {

    abstract var config: C

    /**
     * @return true when this user has logged in as a tester
     */
    abstract fun isAimTester(): Boolean
}
