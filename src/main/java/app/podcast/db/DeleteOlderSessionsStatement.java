/*
 * Reusable statement that deletes sessions whose lastread plus the first argument falls before the
 * second. With 60 and 200, lastread 130 is deleted and 150 is kept.
 */
package app.podcast.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderSessionsStatement
extends SharedSQLiteStatement {
    public DeleteOlderSessionsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sessions WHERE lastread+? < ?";
    }
}
