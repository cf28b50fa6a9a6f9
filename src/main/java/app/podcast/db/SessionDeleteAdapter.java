/*
 * Deletes one sessions row per SessionModel, matching podcastUrl against the model's a field.
 */
package app.podcast.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.SessionModel;

public final class SessionDeleteAdapter
extends EntityDeletionOrUpdateAdapter {
    public SessionDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        // A null a binds NULL, and since = never matches NULL in SQL, that call deletes no row.
        // The cast throws for any input that is not a SessionModel.
        if ((object = ((SessionModel)((Object)object)).a) == null) {
            supportSQLiteStatement.bindNull(1);
            return;
        }
        supportSQLiteStatement.bindString(1, (String)object);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `sessions` WHERE `podcastUrl` = ?";
    }
}
