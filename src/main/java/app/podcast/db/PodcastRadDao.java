/*
 * Declares the Room queries over the sessions and events tables. It covers lookup by podcast URL,
 * full reads, age-based and full deletes, and batch fetching of unlocked events per tracking URL.
 */
package app.podcast.db;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.obleno.core.podcast.internal.rad.db.EventModel;
import com.obleno.core.podcast.internal.rad.db.SessionModel;

import java.util.List;

public interface PodcastRadDao {
  @Query("SELECT * FROM sessions WHERE podcastUrl=:podcastUrl")
  public SessionModel findSession(String podcastUrl);

  @Query("SELECT * FROM sessions WHERE 1")
  public List<SessionModel> getAllSessions();

  @Query("DELETE FROM sessions WHERE lastread+:timeout < :currentTimestamp")
  public void deleteOlderSessions(long timeout, long currentTimestamp);

  @Query("DELETE FROM sessions WHERE 1")
  public void deleteAllSessions();

  @Query("SELECT * FROM events WHERE 1")
  public List<EventModel> getAllEvents();

  /**
   * Returns each distinct tracking URL that has at least one event with lockedTimestamp 0.
   */
  @Query("SELECT trackingUrl FROM events WHERE lockedTimestamp=0 GROUP BY trackingUrl")
  public List<String> getTrackingUrls();

  /**
   * Returns at most batchSize events with lockedTimestamp 0 for one URL. There is no ORDER BY, so
   * SQLite decides which rows come back.
   */
  @Query("SELECT * FROM events WHERE lockedTimestamp=0 and trackingUrl=:trackingUrl LIMIT :batchSize")
  public List<EventModel> fetchEventsByTrackingUrl(String trackingUrl, int batchSize);

  @Query("UPDATE events SET lockedTimestamp=0 WHERE lockedTimestamp>0")
  public void unlockEvents();

  @Query("DELETE FROM events WHERE 1")
  public void deleteAllEvents();

  @Query("DELETE FROM events WHERE id IN (:ids)")
  public void deleteEventsFromList(List<Integer> ids);

  @Query("DELETE FROM events WHERE triggerTimestamp+:timeout < :currentTimestamp")
  public void deleteOlderEvents(long timeout, long currentTimestamp);

  /**
   * Room conflict strategy 5 is IGNORE and 1 is REPLACE, so a clashing event insert is dropped,
   * while a clashing session overwrites the old row.
   */
  @Insert(onConflict=5)
  public void insert(EventModel event);

  @Insert(onConflict=1)
  public void insert(SessionModel session);

  @Update
  public void update(EventModel event);

  @Update
  public void update(SessionModel session);

  @Delete
  public void delete(EventModel event);

  @Delete
  public void delete(SessionModel session);
}
