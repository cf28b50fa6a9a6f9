package com.obleno.core.podcast.internal.rad.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One listening session per podcast url (table sessions): a = podcastUrl, b = sessionId,
 * c = timestamp (seconds, when the session began), d = lastread (seconds, last use).
 */
@Entity(tableName = "sessions")
public final class SessionModel {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "podcastUrl")
    public String a;
    @ColumnInfo(name = "sessionId")
    public String b;
    @ColumnInfo(name = "timestamp")
    public long c;
    @ColumnInfo(name = "lastread")
    public long d;

    public SessionModel(@NonNull String podcastUrl, String sessionId, long timestamp, long lastread) {
        this.a = podcastUrl;
        this.b = sessionId;
        this.c = timestamp;
        this.d = lastread;
    }

    @NonNull
    public String getPodcastUrl() { return a; }

    public String getSessionId() { return b; }

    public long getTimestamp() { return c; }

    public long getLastread() { return d; }

    public void setLastread(long lastread) { this.d = lastread; }
}
