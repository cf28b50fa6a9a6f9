// Stand-in for the IAB OMID SDK, AdsWizz partner build (not served by a registry): only the members the app calls.
// Sessions keep their state locally; no verification script is run and nothing is sent anywhere.
package com.iab.omid.library.adswizz.adsession;

import com.iab.omid.library.adswizz.adsession.media.VastProperties;

public final class AdEvents {
    private final AdSession adSession;
    private boolean impressionOccurred;
    private boolean loaded;

    private AdEvents(AdSession adSession) { this.adSession = adSession; }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        return new AdEvents(adSession);
    }

    public void impressionOccurred() {
        if (adSession.isFinished()) throw new IllegalStateException("AdSession is finished");
        impressionOccurred = true;
    }

    public void loaded() { loaded = true; }

    public void loaded(VastProperties vastProperties) { loaded = true; }

    public boolean hasImpressionOccurred() { return impressionOccurred; }

    public boolean isLoaded() { return loaded; }
}
