/*
 * Holds a reusable statement that deletes every row in the sessions table; WHERE 1 matches all
 * rows.
 */
package app.podcast.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllSessionsStatement
extends SharedSQLiteStatement {
    public DeleteAllSessionsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sessions WHERE 1";
    }
}
