package com.obleno.core.podcast.internal.rad.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.podcast.db.PodcastRadDao;

/**
 * The RAD store: listening sessions and the events waiting for upload.
 */
@Database(entities = {SessionModel.class, EventModel.class}, version = 1, exportSchema = false)
public abstract class RadEventDatabase extends RoomDatabase {
    public abstract PodcastRadDao radEventDao();
}
