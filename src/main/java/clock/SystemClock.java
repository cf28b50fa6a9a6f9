/*
 * Reads the system wall clock in milliseconds; getInstance creates one shared instance on its
 * first call and returns that same instance afterwards.
 */
package clock;

public class SystemClock implements Clock {

    private static SystemClock instance;

    private SystemClock() {
    }

    public static SystemClock getInstance() {
        if (instance == null) {
            instance = new SystemClock();
        }

        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
