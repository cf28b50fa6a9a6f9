// Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker), which no public registry serves: only the
// members the app calls. Nothing is sent anywhere; every hit is kept in ATInternet.hits.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

public class LiveAudios {
    private final List<LiveAudio> list = new ArrayList<>();

    public LiveAudio add(String name) {
        LiveAudio audio = new LiveAudio(name);
        list.add(audio);
        return audio;
    }

    public void removeAll() { list.clear(); }
}
