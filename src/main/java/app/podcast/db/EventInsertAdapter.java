/*
 * Binds an EventModel's eight fields, a through h, to the events insert statement in column order.
 * Any null string field is written as SQL NULL.
 */
package app.podcast.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.EventModel;

public final class EventInsertAdapter
extends EntityInsertionAdapter {
    public EventInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        // Casting up front makes a wrong argument type fail with ClassCastException before
        // anything is bound.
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
        // Positions 5 and 8 are bound with bindLong, so those two columns never receive NULL from
        // this adapter.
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
    }

    @Override
    public final String createQuery() {
        // nullif turns a bound 0 into NULL for `id`; for example, a model whose a is 0 inserts
        // NULL there. OR IGNORE skips a row that breaks a constraint instead of failing.
        return "INSERT OR IGNORE INTO `events` (`id`,`sessionId`,`trackingUrl`,`eventTime`,`triggerTimestamp`,`topLevelParams`,`customParams`,`lockedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
