/*
 * Hands out one shared Room database per process and creates it lazily on first use, with
 * multi-instance invalidation enabled so that several processes see each other's changes.
 */
package com.obleno.mercury.dependencies

import android.content.Context

import androidx.room.Room

import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase

internal class MercuryEventDatabaseProvider(private val context: Context): () -> MercuryEventDatabase {
    override fun invoke(): MercuryEventDatabase {
        val instance = MercuryEventDatabase.instance
        if (instance == null) {
            // Double-checked creation of the shared database, locked on the companion object
            synchronized(MercuryEventDatabase) {
                // The second read inside the lock lets a thread that lost the race return the
                // database just built, so a second one is never built.
                return MercuryEventDatabase.instance ?: run {
                    val newDb = Room.databaseBuilder(
                        context.applicationContext,
                        MercuryEventDatabase::class.java, "mercury-analytics.db"
                    ).enableMultiInstanceInvalidation().build()
                    MercuryEventDatabase.instance = newDb
                    newDb
                }
            }
        } else {
            return instance
        }
    }
}
