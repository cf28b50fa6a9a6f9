// Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker), which no public registry serves: only the
// members the app calls. Nothing is sent anywhere; every hit is kept in ATInternet.hits.
package com.atinternet.tracker;

public class MediaPlayer {
    private int playerId;
    private final LiveAudios liveAudios = new LiveAudios();
    private final Audios audios = new Audios();

    MediaPlayer(int playerId) { this.playerId = playerId; }

    public int getPlayerId() { return playerId; }

    public void setPlayerId(int playerId) { this.playerId = playerId; }

    public LiveAudios LiveAudios() { return liveAudios; }

    public Audios Audios() { return audios; }
}
