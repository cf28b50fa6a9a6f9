/*
 * Abstracts reading the current time as a count of milliseconds.
 */
package clock;

public interface Clock {
    long currentTimeMillis();
}
