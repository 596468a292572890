package com.renvolia.framework.base.core.lifecycle

/**
 * The last lifecycle event seen for the current activity.
 */
enum class AIMActivityLifecycleState {
    UNKNOWN,
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
