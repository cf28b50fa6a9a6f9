/*
 * Runs the timer's tick on the main handler. While the timer is not yet ready and a segment is
 * open, each tick banks that segment, opens a new one and tells the detector to refresh. Once
 * elapsed time passes the end duration, it finishes the detector and stops rescheduling itself.
 */
package app.detection;

import com.ad.core.utils.common.extension.Double_UtilsKt;

public final class InactivityTickRunnable implements Runnable {
    public final InactivityTimer owner;

    public final InteractiveDetector listener;

    public InactivityTickRunnable(InactivityTimer inactivityTimer, InteractiveDetector interactiveDetector) {
        this.owner = inactivityTimer;
        this.listener = interactiveDetector;
    }

    public final void run() {
        InactivityTimer inactivityTimer = this.owner;
        boolean expired = false;
        // Counts only while a begin timestamp is set, so time accumulates only after
        // markStartTimestamp has run. Closing and reopening the segment on each tick keeps
        // passedTime current.
        if (!inactivityTimer.readyToStart && inactivityTimer.beginTimestamp != null) {
            inactivityTimer.addSpentTime();
            this.owner.markStartTimestamp();
            this.listener.updateDetecting$templateapp();
        }
        Double endDuration = this.owner.endDuration;
        if (endDuration != null) {
            InteractiveDetector interactiveDetector = this.listener;
            double doubleValue = endDuration.doubleValue();
            if (this.owner.getElapsedTime() > doubleValue) {
                expired = true;
            }
            if (expired) {
                interactiveDetector.finish$templateapp();
                // Clearing endDuration keeps this branch from firing again until a new limit is
                // set, and the return skips the postDelayed below, so the loop ends here.
                this.owner.endDuration = null;
                return;
            }
        }
        // Re-schedules itself every second
        this.owner.mainHandler.postDelayed(this, Double_UtilsKt.toMillisecondsTimestamp(1.0));
    }
}
