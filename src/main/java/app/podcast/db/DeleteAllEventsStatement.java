/*
 * Holds a reusable statement that deletes every row in the events table; WHERE 1 matches all rows.
 */
package app.podcast.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllEventsStatement
extends SharedSQLiteStatement {
    public DeleteAllEventsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM events WHERE 1";
    }
}
