/*
 * Reusable statement that deletes events whose triggerTimestamp plus the first argument falls
 * before the second. With 100 and 250, a row at 120 is deleted.
 */
package app.podcast.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderEventsStatement
extends SharedSQLiteStatement {
    public DeleteOlderEventsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM events WHERE triggerTimestamp+? < ?";
    }
}
