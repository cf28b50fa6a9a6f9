/*
 * Measures time in seconds (uptime milliseconds divided by 1000) and sets readyToStart once the
 * total reaches an initial inactivity threshold. initLogic sets the threshold and an optional end
 * duration, then starts a one-second tick on the main looper. InactivityTickRunnable banks open
 * segments on each tick and ends detection once the end duration is passed. markStartTimestamp
 * opens a segment, addSpentTime closes it into passedTime, getElapsedTime reads the total
 * including any open segment, and cleanLogic resets the counters and cancels the tick.
 */
package app.detection;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import com.obleno.common.Utils;

public final class InactivityTimer {
    /**
     * Uptime in seconds when the current segment opened; null means no segment is open and no time
     * is being counted.
     */
    public Double beginTimestamp;
    public Double endDuration;
    public final InteractiveDetector listener;
    public final Handler mainHandler;
    /**
     * Seconds banked from closed segments, or set directly by checkOffset.
     */
    public double passedTime;
    public boolean readyToStart;
    /**
     * Threshold in seconds that the accumulated time must reach before readyToStart turns true.
     */
    public double startTime;
    /**
     * Prevents posting tickRunnable twice; initLogic sets it and cleanLogic clears it.
     */
    public boolean tickScheduled;
    public final InactivityTickRunnable tickRunnable;

    @VisibleForTesting
    public static void getBeginTimestamp$obleno_interactive_ad_release$annotations() {
    }

    @VisibleForTesting
    public static void getEndDuration$obleno_interactive_ad_release$annotations() {
    }

    @VisibleForTesting
    public static void getPassedTime$obleno_interactive_ad_release$annotations() {
    }

    @VisibleForTesting
    public static void getReadyToStart$obleno_interactive_ad_release$annotations() {
    }

    @VisibleForTesting
    public static void getStartTime$obleno_interactive_ad_release$annotations() {
    }

    public InactivityTimer(InteractiveDetector interactiveDetector) {
        this.listener = interactiveDetector;
        // Bound to the main looper, so every tick runs on the main thread whichever thread calls
        // initLogic.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.tickRunnable = new InactivityTickRunnable(this, interactiveDetector);
    }

    public final Double getBeginTimestamp$obleno_interactive_ad_release() {
        return this.beginTimestamp;
    }

    public final Double getEndDuration$obleno_interactive_ad_release() {
        return this.endDuration;
    }

    public final double getPassedTime$obleno_interactive_ad_release() {
        return this.passedTime;
    }

    public final boolean getReadyToStart$obleno_interactive_ad_release() {
        return this.readyToStart;
    }

    public final double getStartTime$obleno_interactive_ad_release() {
        return this.startTime;
    }

    public final void setBeginTimestamp$obleno_interactive_ad_release(Double value) {
        this.beginTimestamp = value;
    }

    public final void setEndDuration$obleno_interactive_ad_release(Double value) {
        this.endDuration = value;
    }

    public final void setPassedTime$obleno_interactive_ad_release(double value) {
        this.passedTime = value;
    }

    public final void setStartTime$obleno_interactive_ad_release(double value) {
        this.startTime = value;
    }

    /**
     * Recomputes the threshold only while not ready, so a later call keeps the current state and
     * just makes sure the tick is posted. A null initial inactivity time falls back to the
     * detector's default.
     */
    public final void initLogic(Double endDuration) {
        if (!this.readyToStart) {
            Double initialInactivityTime$obleno_interactive_ad_release = this.listener.getInitialInactivityTime$templateapp();
            this.startTime = initialInactivityTime$obleno_interactive_ad_release != null ? initialInactivityTime$obleno_interactive_ad_release.doubleValue() : this.listener.getDefaultInitialInactivityTime$templateapp();
            this.beginTimestamp = null;
            this.endDuration = endDuration;
            // A zero or negative threshold needs no waiting: startTime 0 marks the timer ready at
            // once.
            if (this.startTime <= 0.0d) {
                this.readyToStart = true;
            }
        }
        if (!this.tickScheduled) {
            // The first tick runs 1000 ms later; after that the runnable reposts itself.
            this.mainHandler.postDelayed(this.tickRunnable, 1000);
            this.tickScheduled = true;
        }
    }

    /**
     * readyToStart and endDuration keep their values, so an initLogic call after a ready run skips
     * recomputation and leaves startTime at 0.
     */
    public final void cleanLogic() {
        this.passedTime = 0.0d;
        this.startTime = 0.0d;
        this.beginTimestamp = null;
        if (this.tickScheduled) {
            this.mainHandler.removeCallbacks(this.tickRunnable);
            this.tickScheduled = false;
        }
    }

    public final void markStartTimestamp() {
        this.beginTimestamp = Double.valueOf(((double) Utils.INSTANCE.getUptimeMillis()) / 1000.0d);
    }

    /**
     * Does nothing when no segment is open. Example: startTime 5, passedTime 4 and a segment of
     * 1.5 give 5.5, which crosses 5 from below, so the timer becomes ready. A total already at or
     * above 5 before this call does not trigger it again.
     */
    public final void addSpentTime() {
        Double begin = this.beginTimestamp;
        if (begin != null) {
            double segmentTime = (((double) Utils.INSTANCE.getUptimeMillis()) / 1000.0d) - begin.doubleValue();
            double passedBefore = this.passedTime;
            this.passedTime = passedBefore + segmentTime;
            this.beginTimestamp = null;
            double start = this.startTime;
            // Ready once the accumulated time first reaches the start time
            if (passedBefore < start && passedBefore + segmentTime >= start) {
                this.readyToStart = true;
            }
        }
    }

    /**
     * Example: passedTime 3 with a segment opened at uptime 10 s and read at 12 s returns 5. With
     * no open segment it returns passedTime alone.
     */
    public final double getElapsedTime() {
        double segmentTime;
        Double begin = this.beginTimestamp;
        if (begin != null) {
            segmentTime = (((double) Utils.INSTANCE.getUptimeMillis()) / 1000.0d) - begin.doubleValue();
        } else {
            segmentTime = 0.0d;
        }
        return this.passedTime + segmentTime;
    }

    /**
     * Null or negative offsets are ignored. Otherwise passedTime is replaced, not added to, and
     * compared with the threshold. An initial time of 10 and an offset of 12 give -2, so the timer
     * becomes ready. With an offset of 4 the threshold is not met: if the timer was already ready
     * the detector is told to finish, and otherwise nothing changes.
     */
    public final void checkOffset(Double offset) {
        if (offset != null && offset.doubleValue() >= 0.0d) {
            this.passedTime = offset.doubleValue();
            Double initialInactivityTime$obleno_interactive_ad_release = this.listener.getInitialInactivityTime$templateapp();
            if ((initialInactivityTime$obleno_interactive_ad_release != null ? initialInactivityTime$obleno_interactive_ad_release.doubleValue() : this.listener.getDefaultInitialInactivityTime$templateapp()) - offset.doubleValue() <= 0.0d) {
                this.readyToStart = true;
            } else if (this.readyToStart) {
                this.listener.finish$templateapp();
            }
        }
    }
}
