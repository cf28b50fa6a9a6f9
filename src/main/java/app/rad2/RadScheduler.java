/*
 * Keeps shared static settings and a main-looper Handler for a periodic trigger task. setup()
 * applies valid values, clears pending runs and runs the task at once on the caller's thread,
 * while cleanup() only clears pending runs.
 */
package app.rad2;

import android.os.Handler;
import android.os.Looper;

public final class RadScheduler {
    public static final RadScheduler INSTANCE = new RadScheduler();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final PeriodicUploadTrigger pollTask = new PeriodicUploadTrigger();
    public static long interval = 3600L;
    public static int fetchBatchSize = 100;

    public void cleanup() {
        handler.removeCallbacks(pollTask);
    }
    public void setup(long inpInterval, int inpFetchBatchSize) {
        if (inpInterval > 0) {
            interval = inpInterval;
        }
        // Out-of-range sizes are ignored, so 0 or 901 keeps the current value.
        if (1 <= inpFetchBatchSize && inpFetchBatchSize < 901) {
            fetchBatchSize = inpFetchBatchSize;
        }

        handler.removeCallbacks(pollTask);
        pollTask.run();
    }
}
