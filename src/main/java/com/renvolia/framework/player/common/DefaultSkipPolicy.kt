/*
 * Implements SkipPolicy without overriding anything, so the interface's own member implementations
 * apply.
 */
package com.renvolia.framework.player.common

import playback.SkipPolicy

class DefaultSkipPolicy : SkipPolicy
