package ad.companion

/**
 * The companion manager's periodic tick: while a registered companion handler is alive it asks each
 * one to check its visibility and posts itself again after TIMER_INTERVAL_MS; with none it goes
 * idle (isTimerRunning false) until a handler registers and kicks it.
 */
internal class TimerRunnable(private val manager: CompanionManager) : Runnable {
    override fun run() {
        manager.isTimerRunning.set(manager.hasValidListeners())
        if (!manager.isTimerRunning.get()) return
        for (model in manager.companionModelList) {
            model.get()?.checkVisibility()
        }
        manager.mainHandler.postDelayed(this, CompanionManager.TIMER_INTERVAL_MS)
    }
}
