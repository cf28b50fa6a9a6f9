/*
 * Reusable statement that sets lockedTimestamp back to 0 on every events row where it is positive,
 * leaving rows at zero or below untouched.
 */
package app.podcast.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UnlockEventsStatement
extends SharedSQLiteStatement {
    public UnlockEventsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE events SET lockedTimestamp=0 WHERE lockedTimestamp>0";
    }
}
