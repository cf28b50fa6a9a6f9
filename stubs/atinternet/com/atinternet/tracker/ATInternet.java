// Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker), which no public registry serves: only the
// members the app calls. Nothing is sent anywhere; every hit is kept in ATInternet.hits.
package com.atinternet.tracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ATInternet {
    /** Every hit the app asked the SDK to send, in order ("screen:Home", "liveAudio.play:id", ...). */
    public static final List<String> hits = new CopyOnWriteArrayList<>();
    private static final ATInternet INSTANCE = new ATInternet();
    private final Tracker defaultTracker = new Tracker();

    private ATInternet() {}

    public static ATInternet getInstance() { return INSTANCE; }

    public Tracker getDefaultTracker() { return defaultTracker; }
}
