// Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker), which no public registry serves: only the
// members the app calls. Nothing is sent anywhere; every hit is kept in ATInternet.hits.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayers {
    private final List<MediaPlayer> list = new ArrayList<>();

    public MediaPlayer add() {
        MediaPlayer player = new MediaPlayer(list.size() + 1);
        list.add(player);
        return player;
    }
}
