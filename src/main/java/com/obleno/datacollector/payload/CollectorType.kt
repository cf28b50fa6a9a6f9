package com.obleno.datacollector.payload

/**
 * Whether a polling collector runs while an ad plays or between ad breaks; each has its own interval.
 */
enum class CollectorType {
    INSIDE_AD_BREAK,
    OUTSIDE_AD_BREAK
}
