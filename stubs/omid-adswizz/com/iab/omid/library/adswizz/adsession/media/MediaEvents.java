// Stand-in for the IAB OMID SDK, AdsWizz partner build (not served by a registry): only the members the app calls.
// Sessions keep their state locally; no verification script is run and nothing is sent anywhere.
package com.iab.omid.library.adswizz.adsession.media;

import com.iab.omid.library.adswizz.adsession.AdSession;

public final class MediaEvents {
    private final AdSession adSession;
    private String lastEvent;

    private MediaEvents(AdSession adSession) { this.adSession = adSession; }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        return new MediaEvents(adSession);
    }

    private void record(String event) { if (!adSession.isFinished()) lastEvent = event; }

    public void start(float duration, float mediaPlayerVolume) { record("start"); }

    public void firstQuartile() { record("firstQuartile"); }

    public void midpoint() { record("midpoint"); }

    public void thirdQuartile() { record("thirdQuartile"); }

    public void complete() { record("complete"); }

    public void pause() { record("pause"); }

    public void resume() { record("resume"); }

    public void bufferStart() { record("bufferStart"); }

    public void bufferFinish() { record("bufferFinish"); }

    public void skipped() { record("skipped"); }

    public void volumeChange(float mediaPlayerVolume) { record("volumeChange"); }

    public void playerStateChange(PlayerState playerState) { record("playerStateChange"); }

    public void adUserInteraction(InteractionType interactionType) { record("adUserInteraction"); }

    /** The last event recorded, for checks. */
    public String getLastEvent() { return lastEvent; }
}
