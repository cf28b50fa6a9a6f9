// Stand-in for the IAB OMID SDK, AdsWizz partner build (not served by a registry): only the members the app calls.
// Sessions keep their state locally; no verification script is run and nothing is sent anywhere.
package com.iab.omid.library.adswizz.adsession;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AdSession {
    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;
    private final String adSessionId = UUID.randomUUID().toString();
    private final List<View> friendlyObstructions = new ArrayList<>();
    private View adView;
    private boolean started;
    private boolean finished;
    private String lastError;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!com.iab.omid.library.adswizz.Omid.isActive()) throw new IllegalStateException("Method called before OM SDK activation");
        if (configuration == null) throw new IllegalArgumentException("AdSessionConfiguration is null");
        if (context == null) throw new IllegalArgumentException("AdSessionContext is null");
        return new AdSession(configuration, context);
    }

    public void start() { if (!finished) started = true; }

    public void finish() {
        finished = true;
        adView = null;
        friendlyObstructions.clear();
    }

    public void registerAdView(View adView) { if (!finished) this.adView = adView; }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (!finished && view != null && !friendlyObstructions.contains(view)) friendlyObstructions.add(view);
    }

    public void removeFriendlyObstruction(View view) { friendlyObstructions.remove(view); }

    public void removeAllFriendlyObstructions() { friendlyObstructions.clear(); }

    public void error(ErrorType errorType, String message) { if (started && !finished) lastError = errorType + ": " + message; }

    /** The partner build's shorthand for a generic error. */
    public void error(String message) { error(ErrorType.GENERIC, message); }

    public String getAdSessionId() { return adSessionId; }

    public AdSessionConfiguration getConfiguration() { return configuration; }

    public AdSessionContext getContext() { return context; }

    public View getAdView() { return adView; }

    public boolean isStarted() { return started; }

    public boolean isFinished() { return finished; }

    public String getLastError() { return lastError; }
}
