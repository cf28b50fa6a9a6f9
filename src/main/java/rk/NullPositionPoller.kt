/*
 * Do-nothing PositionPoller: every method ignores its input and no callbacks are kept.
 */
package rk

class NullPositionPoller : PositionPoller {
    override fun addProgressCallback(callback: ProgressCallback) {
    }

    /**
     * Writes are dropped, so this always reads 0.
     */
    override var updateIntervalMs: Long
        get() = 0L
        set(value) {}

    override fun pollForPosition() {
    }

    override fun removeProgressCallback(callback: ProgressCallback) {
    }

    override fun stopPollingForPosition() {
    }

}
