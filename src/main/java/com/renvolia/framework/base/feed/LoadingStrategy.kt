package com.renvolia.framework.base.feed

/**
 * The Framework Feed loading strategy
 */
enum class LoadingStrategy {
    /**
     * Names give the order of sources to try: the first is used first, and the second only as a
     * fallback or follow-up.
     */
    NETWORK_FALLBACK_TO_DISK,
    DISK_THEN_NETWORK,
    NETWORK_ONLY,
    DISK_ONLY
}
