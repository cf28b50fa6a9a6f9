/*
 * Exposes the light, medium and hard shake sensitivity levels, read from ShakeConstants on every
 * access.
 */
package app.shake

import shake.ShakeConstants

internal object ShakeSensitivity {

    val SENSITIVITY_LIGHT: Int
        get() = ShakeConstants.LIGHT

    val SENSITIVITY_MEDIUM: Int
        get() = ShakeConstants.MEDIUM

    val SENSITIVITY_HARD: Int
        get() = ShakeConstants.HARD

}
