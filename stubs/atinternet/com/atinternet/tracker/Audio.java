// Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker), which no public registry serves: only the
// members the app calls. Nothing is sent anywhere; every hit is kept in ATInternet.hits.
package com.atinternet.tracker;

public class Audio extends RichMedia {
    private final int duration;

    Audio(String name, int duration) {
        super("audio", name);
        this.duration = duration;
    }

    public int getDuration() { return duration; }
}
