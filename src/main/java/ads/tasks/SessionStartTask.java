/*
 * Always turns the task's JSON into text. It publishes that text as state to each registered
 * session in the id set, then notifies the listener. Unlike the event task, it neither checks for
 * duplicates nor updates the source.
 */
package ads.tasks;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;

import org.json.JSONObject;

import adsession.AdSession;
import adregistry.AdSessionRegistry;

public class SessionStartTask extends SessionTask {

    public SessionStartTask(@NonNull JsonSource src, HashSet<String> sessions, JSONObject json,
                            long timestamp) {
        super(src, sessions, json, timestamp);
    }

    private void publishState(String state) {
        AdSessionRegistry registry = AdSessionRegistry.getInstance();
        // With no registry nothing is published, but onPostExecute still notifies the listener.
        if (null != registry) {
            for (AdSession session : registry.getSessions()) {
                if (sessionIds.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().publishState(state, timestamp);
                }
            }
        }
    }

    @Override
    @MainThread
    protected void onPostExecute(String state) {
        publishState(state);
        super.onPostExecute(state);
    }

    @Override
    protected @Nullable String doInBackground(Object... params) {
        return json.toString();
    }
}
