/*
 * Writes every column of one events row from an EventModel. It binds the same eight values, in the
 * same order, as the insert adapter, and then adds a ninth value that selects the row.
 */
package app.podcast.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.EventModel;

public final class EventUpdateAdapter
extends EntityDeletionOrUpdateAdapter {
    public EventUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        // The cast fails with ClassCastException for any object that is not an EventModel.
        object = (EventModel)object;
        supportSQLiteStatement.bindLong(1, ((EventModel)object).a);
        String value = ((EventModel)object).b;
        if (value == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, value);
        }
        if ((value = ((EventModel)object).c) == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, value);
        }
        if ((value = ((EventModel)object).d) == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, value);
        }
        supportSQLiteStatement.bindLong(5, ((EventModel)object).e);
        if ((value = ((EventModel)object).f) == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, value);
        }
        if ((value = ((EventModel)object).g) == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, value);
        }
        supportSQLiteStatement.bindLong(8, ((EventModel)object).h);
        // Field a is bound twice: at position 1 it sets `id`, and at position 9 it selects the row
        // by that same id, so the id of the updated row does not change.
        supportSQLiteStatement.bindLong(9, ((EventModel)object).a);
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops this statement and undoes its change on a constraint violation. If no row
        // has the given id, nothing is updated.
        return "UPDATE OR ABORT `events` SET `id` = ?,`sessionId` = ?,`trackingUrl` = ?,`eventTime` = ?,`triggerTimestamp` = ?,`topLevelParams` = ?,`customParams` = ?,`lockedTimestamp` = ? WHERE `id` = ?";
    }
}
