package com.obleno.mercury.plugin.internal.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MercuryEventDao {
    @Insert(onConflict = 1)
    void insertList(MercuryEvent... events);

    @Query("SELECT * FROM mercury_event")
    List<MercuryEvent> getEvents();

    /** Deletes the given events by uuid, in one transaction. */
    void deleteAll(List<MercuryEvent> events);
}
