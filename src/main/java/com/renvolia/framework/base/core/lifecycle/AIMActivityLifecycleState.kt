package com.renvolia.framework.base.core.lifecycle

/**
 * The lifecycle states of an activity
 *
 */
enum class AIMActivityLifecycleState {
    /**
     * UNKNOWN comes first, so its ordinal is 0 and it sorts before every real lifecycle callback.
     */
    UNKNOWN,
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
