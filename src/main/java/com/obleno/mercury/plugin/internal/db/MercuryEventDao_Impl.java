package com.obleno.mercury.plugin.internal.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.mercury.db.MercuryEventDeleteStatement;
import app.mercury.db.MercuryEventInsertAdapter;

/**
 * Room's implementation of {@link MercuryEventDao}, in the form Room 2.6 generates, on the adapter
 * and statement of app.mercury.db.
 */
public final class MercuryEventDao_Impl implements MercuryEventDao {
    private final RoomDatabase __db;
    private final MercuryEventInsertAdapter __insertionAdapterOfMercuryEvent;
    private final MercuryEventDeleteStatement __preparedStmtOfDeleteByUuid;

    public MercuryEventDao_Impl(MercuryEventDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfMercuryEvent = new MercuryEventInsertAdapter(__db);
        this.__preparedStmtOfDeleteByUuid = new MercuryEventDeleteStatement(__db);
    }

    @Override
    public void insertList(final MercuryEvent... events) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMercuryEvent.insert(events);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MercuryEvent> getEvents() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mercury_event", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            final int _cursorIndexOfClientFields = CursorUtil.getColumnIndexOrThrow(_cursor, "client_fields");
            final List<MercuryEvent> _result = new ArrayList<MercuryEvent>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new MercuryEvent(
                        _cursor.getInt(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfUuid),
                        _cursor.getString(_cursorIndexOfType),
                        _cursor.getBlob(_cursorIndexOfEvent),
                        _cursor.getBlob(_cursorIndexOfClientFields)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll(final List<MercuryEvent> events) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
        try {
            __db.beginTransaction();
            try {
                for (MercuryEvent event : events) {
                    _stmt.bindString(1, event.uuid);
                    _stmt.executeUpdateDelete();
                }
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByUuid.release(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
