/*
 * Binds a SessionModel's fields a to d to the sessions insert in column order, writing NULL when a
 * or b is null.
 */
package app.podcast.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.SessionModel;

public final class SessionInsertAdapter
extends EntityInsertionAdapter {
    public SessionInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        String sessionId;
        object = (SessionModel)object;
        String podcastUrl = ((SessionModel)object).a;
        if (podcastUrl == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, podcastUrl);
        }
        if ((sessionId = ((SessionModel)object).b) == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, sessionId);
        }
        // Fields c and d are bound with bindLong, so those columns never receive NULL from this
        // adapter.
        supportSQLiteStatement.bindLong(3, ((SessionModel)object).c);
        supportSQLiteStatement.bindLong(4, ((SessionModel)object).d);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE removes any existing row that clashes on a unique or primary key constraint
        // before inserting, so writing a session for an existing key replaces it.
        return "INSERT OR REPLACE INTO `sessions` (`podcastUrl`,`sessionId`,`timestamp`,`lastread`) VALUES (?,?,?,?)";
    }
}
