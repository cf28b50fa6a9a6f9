package com.obleno.mercury.plugin.internal.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The store of ad-lifecycle events waiting for upload; one instance per process.
 */
@Database(entities = [MercuryEvent::class], version = 1, exportSchema = false)
abstract class MercuryEventDatabase : RoomDatabase() {
    abstract fun mercuryEventDao(): MercuryEventDao

    companion object {
        @Volatile
        var instance: MercuryEventDatabase? = null
    }
}
