/*
 * In the background, compares the task's JSON with the one the source holds, drops duplicates and
 * stores new JSON before returning its text. Back on the main thread, non-empty text is published
 * as an event to each registered session whose id is in the copied id set. The listener is then
 * notified either way.
 */
package ads.tasks;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;

import org.json.JSONObject;

import adsession.AdSession;
import adregistry.AdSessionRegistry;
import adutils.SessionJsonUtils;

public class SessionEventTask extends SessionTask {

    public SessionEventTask(@NonNull JsonSource src, HashSet<String> sessions, JSONObject json,
                            long timestamp) {
        super(src, sessions, json, timestamp);
    }

    private void publishEvent(String event) {
        AdSessionRegistry registry = AdSessionRegistry.getInstance();
        if (null != registry) {
            for (AdSession session : registry.getSessions()) {
                if (sessionIds.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().publishEvent(event, timestamp);
                }
            }
        }
    }

    @Override
    @MainThread
    protected void onPostExecute(String event) {
        // isEmpty also covers the null returned for a duplicate, so a skipped event publishes
        // nothing.
        if (!TextUtils.isEmpty(event)) {
            publishEvent(event);
        }
        super.onPostExecute(event);
    }

    @Override
    protected @Nullable String doInBackground(Object... params) {
        // The source is updated only for non-duplicates, so later tasks compare against the last
        // JSON that was actually sent.
        if (SessionJsonUtils.isDuplicate(json, source.getJson())) {
            return null;
        }

        source.setJson(json);
        return json.toString();
    }
}
