/*
 * Carries the mercury_event schema through Room's open lifecycle. It creates or drops the table,
 * wires the database into Room when a connection opens, and then hands control to registered
 * callbacks. onValidateSchema compares the live table against the expected definition. The only
 * shared state is the database object passed in.
 */
package app.mercury.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MercuryEventOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final MercuryEventDatabase_Impl database;

    public MercuryEventOpenHelperDelegate(MercuryEventDatabase_Impl mercuryEventDatabase_Impl) {
        // The schema version Room compares with the file's stored version to choose between
        // creating, opening or migrating.
        super(1);
        this.database = mercuryEventDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mercury_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `event` BLOB NOT NULL, `client_fields` BLOB NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in Room's bookkeeping table so later opens can tell
        // whether the file was built from this schema; the string is compared only as an opaque
        // value.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49a567bfcd92712ab01f3d43e62d8778')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `mercury_event`");
        // The table is dropped before callbacks run, so onDestructiveMigration sees the emptied
        // schema; a null callback list means none were registered and the loop is skipped.
        List list = MercuryEventDatabase_Impl.getCallbacksForDrop(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list = MercuryEventDatabase_Impl.getCallbacksForCreate(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        MercuryEventDatabase_Impl mercuryEventDatabase_Impl = this.database;
        // Attaching and setting up the invalidation tracker must come before the onOpen callbacks,
        // so those callbacks work against a fully wired database.
        MercuryEventDatabase_Impl.attachDatabase(mercuryEventDatabase_Impl, supportSQLiteDatabase);
        MercuryEventDatabase_Impl.initInvalidationTracker(mercuryEventDatabase_Impl, supportSQLiteDatabase);
        List list = MercuryEventDatabase_Impl.getCallbacksForOpen(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes full-text-search sync triggers before migrating, so migrations can alter tables
        // without those triggers firing; if there are none, nothing changes.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(5);
        // Column arguments are name, SQL type, not-null flag, position in the primary key (1 only
        // for id, 0 for the rest), default value and origin flag.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        hashMap.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, 1));
        hashMap.put("client_fields", new TableInfo.Column("client_fields", "BLOB", true, 0, null, 1));
        // Both sets are empty: the expected table has no foreign keys and no indices.
        TableInfo tableInfo = new TableInfo("mercury_event", hashMap, new HashSet(0), new HashSet(0));
        TableInfo existing = TableInfo.read(supportSQLiteDatabase, "mercury_event");
        if (tableInfo.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // On a mismatch Room receives false and a message listing the expected and found
        // definitions, and it reports this as an error instead of using the table.
        return new RoomOpenHelper.ValidationResult(false, "mercury_event(com.obleno.mercury.plugin.internal.db.MercuryEvent).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
    }
}
