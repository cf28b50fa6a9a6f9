package com.obleno.core.podcast.internal.rad.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored RAD event (table events): a = id, b = sessionId, c = trackingUrl, d = eventTime,
 * e = triggerTimestamp (seconds), f = topLevelParams (JSON), g = customParams (JSON),
 * h = lockedTimestamp (seconds, 0 while not taken by an upload batch).
 */
@Entity(tableName = "events")
public final class EventModel {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int a;
    @ColumnInfo(name = "sessionId")
    public String b;
    @ColumnInfo(name = "trackingUrl")
    public String c;
    @ColumnInfo(name = "eventTime")
    public String d;
    @ColumnInfo(name = "triggerTimestamp")
    public long e;
    @ColumnInfo(name = "topLevelParams")
    public String f;
    @ColumnInfo(name = "customParams")
    public String g;
    @ColumnInfo(name = "lockedTimestamp")
    public long h;

    public EventModel(int id, String sessionId, String trackingUrl, String eventTime, long triggerTimestamp,
                      String topLevelParams, String customParams, long lockedTimestamp) {
        this.a = id;
        this.b = sessionId;
        this.c = trackingUrl;
        this.d = eventTime;
        this.e = triggerTimestamp;
        this.f = topLevelParams;
        this.g = customParams;
        this.h = lockedTimestamp;
    }

    public int getId() { return a; }

    public String getSessionId() { return b; }

    public String getTrackingUrl() { return c; }

    public String getEventTime() { return d; }

    public long getTriggerTimestamp() { return e; }

    public String getTopLevelParams() { return f; }

    public String getCustomParams() { return g; }

    public long getLockedAt() { return h; }

    public void setLockedAt(long lockedAt) { this.h = lockedAt; }

    @NonNull
    @Override
    public String toString() {
        return "EventModel(id=" + a + ", sessionId=" + b + ", trackingUrl=" + c + ", eventTime=" + d
                + ", triggerTimestamp=" + e + ", topLevelParams=" + f + ", customParams=" + g + ", lockedTimestamp=" + h + ")";
    }
}
