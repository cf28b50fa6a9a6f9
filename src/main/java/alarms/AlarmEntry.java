package alarms;

/**
 * One stored alarm: time, repeat days, snooze length and whether it is enabled.
 */
public interface AlarmEntry {
    int getId();

    int getHour();
    void setHour(int hour);

    int getMinute();
    void setMinute(int minute);

    int getSnoozeMin();
    void setSnoozeMin(int snoozeMin);

    long getTimeUTC();
    void setTimeUTC(long timeUTC);

    boolean isEnabled();
    void setEnabled(boolean enabled);

    boolean[] repeatDays();
    void setRepeatDays(boolean[] repeatDays);
}
