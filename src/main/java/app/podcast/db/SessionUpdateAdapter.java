/*
 * Rewrites all four columns of one sessions row from a SessionModel, then binds a again as the
 * fifth argument to select the row by podcastUrl.
 */
package app.podcast.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.SessionModel;

public final class SessionUpdateAdapter
extends EntityDeletionOrUpdateAdapter {
    public SessionUpdateAdapter(RoomDatabase roomDatabase) {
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
        supportSQLiteStatement.bindLong(3, ((SessionModel)object).c);
        supportSQLiteStatement.bindLong(4, ((SessionModel)object).d);
        // Reading a a second time for the WHERE clause means this update never changes the key. A
        // null a matches no row, so nothing is updated.
        if ((podcastUrl = ((SessionModel)object).a) == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, podcastUrl);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops this statement and undoes its change on a constraint violation.
        return "UPDATE OR ABORT `sessions` SET `podcastUrl` = ?,`sessionId` = ?,`timestamp` = ?,`lastread` = ? WHERE `podcastUrl` = ?";
    }
}
