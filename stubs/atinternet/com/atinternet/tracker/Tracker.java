// Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker), which no public registry serves: only the
// members the app calls. Nothing is sent anywhere; every hit is kept in ATInternet.hits.
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, Object> config = new HashMap<>();
    private final Context context = new Context();
    private final MediaPlayers players = new MediaPlayers();
    private final Screens screens = new Screens();

    public Map<String, Object> getConfig() { return config; }

    public void setConfig(String key, Object value, SetConfigCallback callback, boolean... sync) {
        config.put(key, value);
        if (callback != null) callback.setConfigEnd();
    }

    public Context Context() { return context; }

    public MediaPlayers Players() { return players; }

    public Screens Screens() { return screens; }
}
