package app.podcast.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.podcast.internal.rad.db.EventModel;
import com.obleno.core.podcast.internal.rad.db.SessionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of {@link PodcastRadDao}, in the form Room 2.6 generates, built on the
 * adapters and statements of this package.
 */
public final class RadEventDaoImpl implements PodcastRadDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfEventModel;
    private final EntityInsertionAdapter __insertionAdapterOfSessionModel;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEventModel;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSessionModel;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfEventModel;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfSessionModel;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOlderSessions;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSessions;
    private final SharedSQLiteStatement __preparedStmtOfUnlockEvents;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOlderEvents;

    public RadEventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventModel = new EventInsertAdapter(__db);
        this.__insertionAdapterOfSessionModel = new SessionInsertAdapter(__db);
        this.__deletionAdapterOfEventModel = new EventDeleteAdapter(__db);
        this.__deletionAdapterOfSessionModel = new SessionDeleteAdapter(__db);
        this.__updateAdapterOfEventModel = new EventUpdateAdapter(__db);
        this.__updateAdapterOfSessionModel = new SessionUpdateAdapter(__db);
        this.__preparedStmtOfDeleteOlderSessions = new DeleteOlderSessionsStatement(__db);
        this.__preparedStmtOfDeleteAllSessions = new DeleteAllSessionsStatement(__db);
        this.__preparedStmtOfUnlockEvents = new UnlockEventsStatement(__db);
        this.__preparedStmtOfDeleteAllEvents = new DeleteAllEventsStatement(__db);
        this.__preparedStmtOfDeleteOlderEvents = new DeleteOlderEventsStatement(__db);
    }

    @Override
    public void insert(final EventModel event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEventModel.insert(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final SessionModel session) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSessionModel.insert(session);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final EventModel event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfEventModel.handle(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final SessionModel session) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfSessionModel.handle(session);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final EventModel event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfEventModel.handle(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final SessionModel session) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfSessionModel.handle(session);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteOlderSessions(final long timeout, final long currentTimestamp) {
        runTwoLongs(__preparedStmtOfDeleteOlderSessions, timeout, currentTimestamp);
    }

    @Override
    public void deleteOlderEvents(final long timeout, final long currentTimestamp) {
        runTwoLongs(__preparedStmtOfDeleteOlderEvents, timeout, currentTimestamp);
    }

    @Override
    public void deleteAllSessions() {
        runNoArgs(__preparedStmtOfDeleteAllSessions);
    }

    @Override
    public void unlockEvents() {
        runNoArgs(__preparedStmtOfUnlockEvents);
    }

    @Override
    public void deleteAllEvents() {
        runNoArgs(__preparedStmtOfDeleteAllEvents);
    }

    private void runNoArgs(final SharedSQLiteStatement statement) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            statement.release(_stmt);
        }
    }

    private void runTwoLongs(final SharedSQLiteStatement statement, final long first, final long second) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, first);
        _stmt.bindLong(2, second);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            statement.release(_stmt);
        }
    }

    @Override
    public void deleteEventsFromList(final List<Integer> ids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM events WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public SessionModel findSession(final String podcastUrl) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE podcastUrl=?", 1);
        if (podcastUrl == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, podcastUrl);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? readSession(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SessionModel> getAllSessions() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SessionModel> _result = new ArrayList<SessionModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readSession(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EventModel> getAllEvents() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE 1", 0);
        return queryEvents(_statement);
    }

    @Override
    public List<EventModel> fetchEventsByTrackingUrl(final String trackingUrl, final int batchSize) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE lockedTimestamp=0 and trackingUrl=? LIMIT ?", 2);
        if (trackingUrl == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, trackingUrl);
        }
        _statement.bindLong(2, batchSize);
        return queryEvents(_statement);
    }

    @Override
    public List<String> getTrackingUrls() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT trackingUrl FROM events WHERE lockedTimestamp=0 GROUP BY trackingUrl", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private List<EventModel> queryEvents(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfTriggerTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerTimestamp");
            final int _cursorIndexOfTopLevelParams = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelParams");
            final int _cursorIndexOfCustomParams = CursorUtil.getColumnIndexOrThrow(_cursor, "customParams");
            final int _cursorIndexOfLockedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedTimestamp");
            final List<EventModel> _result = new ArrayList<EventModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new EventModel(
                        _cursor.getInt(_cursorIndexOfId),
                        _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId),
                        _cursor.isNull(_cursorIndexOfTrackingUrl) ? null : _cursor.getString(_cursorIndexOfTrackingUrl),
                        _cursor.isNull(_cursorIndexOfEventTime) ? null : _cursor.getString(_cursorIndexOfEventTime),
                        _cursor.getLong(_cursorIndexOfTriggerTimestamp),
                        _cursor.isNull(_cursorIndexOfTopLevelParams) ? null : _cursor.getString(_cursorIndexOfTopLevelParams),
                        _cursor.isNull(_cursorIndexOfCustomParams) ? null : _cursor.getString(_cursorIndexOfCustomParams),
                        _cursor.getLong(_cursorIndexOfLockedTimestamp)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private static SessionModel readSession(final Cursor _cursor) {
        final int _cursorIndexOfPodcastUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastUrl");
        final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfLastread = CursorUtil.getColumnIndexOrThrow(_cursor, "lastread");
        return new SessionModel(
                _cursor.getString(_cursorIndexOfPodcastUrl),
                _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId),
                _cursor.getLong(_cursorIndexOfTimestamp),
                _cursor.getLong(_cursorIndexOfLastread));
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
