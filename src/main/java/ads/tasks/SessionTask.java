/*
 * Holds the session ids, JSON and timestamp that the session tasks publish, all fixed at
 * construction.
 */
package ads.tasks;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class SessionTask extends BaseTask {

    protected final HashSet<String> sessionIds;
    protected final JSONObject json;
    protected final long timestamp;

    public SessionTask(JsonSource src, HashSet<String> sessions, JSONObject json, long timestamp) {
        super(src);
        // The copy means later changes to the caller's set don't change which sessions receive
        // this task's output.
        sessionIds = new HashSet<>(sessions);
        this.json = json;
        this.timestamp = timestamp;
    }
}
