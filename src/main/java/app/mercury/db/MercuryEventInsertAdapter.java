/*
 * Binds a MercuryEvent's five fields, in column order, to Room's reusable INSERT OR REPLACE into
 * mercury_event, so each insert either adds a row or overwrites the row with the same id.
 */
package app.mercury.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.mercury.plugin.internal.db.MercuryEvent;
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase_Impl;

public final class MercuryEventInsertAdapter extends EntityInsertionAdapter {
    public MercuryEventInsertAdapter(MercuryEventDatabase_Impl mercuryEventDatabase_Impl) {
        super(mercuryEventDatabase_Impl);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // Room passes entities untyped; any object other than a MercuryEvent fails here with a
        // ClassCastException.
        MercuryEvent mercuryEvent = (MercuryEvent) entity;
        supportSQLiteStatement.bindLong(1, mercuryEvent.id);
        String uuid = mercuryEvent.uuid;
        // A null field binds SQL NULL, but the table declares every column NOT NULL, so such an
        // insert is rejected.
        if (uuid == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, uuid);
        }
        String type = mercuryEvent.type;
        if (type == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, type);
        }
        byte[] eventBytes = mercuryEvent.event;
        if (eventBytes == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindBlob(4, eventBytes);
        }
        byte[] clientFields = mercuryEvent.clientFields;
        if (clientFields == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindBlob(5, clientFields);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif turns an id of 0 into NULL so AUTOINCREMENT assigns a fresh id; an id of 7
        // instead replaces any existing row 7.
        return "INSERT OR REPLACE INTO `mercury_event` (`id`,`uuid`,`type`,`event`,`client_fields`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
