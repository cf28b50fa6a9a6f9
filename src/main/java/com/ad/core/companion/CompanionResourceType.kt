package com.ad.core.companion

/**
 * Enumeration for different types of Companion resources.
 */
enum class CompanionResourceType(val rawValue: Int) {
    /**
     * Raw values are stable identifiers; keep them when reordering entries.
     */
    STATIC(1), IFRAME(2), HTML(3);

    companion object
}
