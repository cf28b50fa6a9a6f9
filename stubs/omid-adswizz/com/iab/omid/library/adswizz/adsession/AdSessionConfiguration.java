// Stand-in for the IAB OMID SDK, AdsWizz partner build (not served by a registry): only the members the app calls.
// Sessions keep their state locally; no verification script is run and nothing is sent anywhere.
package com.iab.omid.library.adswizz.adsession;

public final class AdSessionConfiguration {
    private final CreativeType creativeType;
    private final ImpressionType impressionType;
    private final Owner impressionOwner;
    private final Owner mediaEventsOwner;
    private final boolean isolateVerificationScripts;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
            Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
            Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        if (impressionOwner == Owner.NONE) throw new IllegalArgumentException("Impression owner is none");
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner, isolateVerificationScripts);
    }

    public CreativeType getCreativeType() { return creativeType; }

    public ImpressionType getImpressionType() { return impressionType; }

    public Owner getImpressionOwner() { return impressionOwner; }

    public Owner getMediaEventsOwner() { return mediaEventsOwner; }

    public boolean isNativeImpressionOwner() { return impressionOwner == Owner.NATIVE; }

    public boolean isNativeMediaEventsOwner() { return mediaEventsOwner == Owner.NATIVE; }
}
