/*
 * Deletes one events row per EventModel, matching `id` against the model's a field, which is bound
 * as the only argument.
 */
package app.podcast.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.EventModel;

public final class EventDeleteAdapter
extends EntityDeletionOrUpdateAdapter {
    public EventDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        // The cast throws ClassCastException if the object passed is not an EventModel.
        supportSQLiteStatement.bindLong(1, ((EventModel)object).a);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `events` WHERE `id` = ?";
    }
}
