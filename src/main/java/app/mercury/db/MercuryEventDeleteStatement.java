/*
 * Reusable Room statement that deletes mercury_event rows whose uuid equals the value bound to its
 * single placeholder.
 */
package app.mercury.db;

import androidx.room.SharedSQLiteStatement;

import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase_Impl;

public final class MercuryEventDeleteStatement extends SharedSQLiteStatement {
    public MercuryEventDeleteStatement(MercuryEventDatabase_Impl mercuryEventDatabase_Impl) {
        super(mercuryEventDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The table puts no unique constraint on uuid, so one execution can remove several rows.
        return "DELETE FROM mercury_event where uuid=?";
    }
}
