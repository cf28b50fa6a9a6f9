package app.datacollector.sensing

/**
 * A collector's timed poll: makes the call, then schedules the next one while the collector stays active.
 */
internal class PollingRunnable(private val collector: PollingCollector) : Runnable {
    override fun run() {
        collector.makePoolingCall()
        if (collector.isActive()) {
            collector.setActive(false)
            collector.setActive(true)
        }
    }
}
