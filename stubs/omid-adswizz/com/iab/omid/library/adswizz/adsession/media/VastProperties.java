// Stand-in for the IAB OMID SDK, AdsWizz partner build (not served by a registry): only the types the app uses.
package com.iab.omid.library.adswizz.adsession.media;

/** VAST properties sent with the loaded event. */
public final class VastProperties {
    private final boolean skippable;
    private final Float skipOffset;
    private final boolean autoPlay;
    private final Position position;

    private VastProperties(boolean skippable, Float skipOffset, boolean autoPlay, Position position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForSkippableMedia(float skipOffset, boolean autoPlay, Position position) {
        return new VastProperties(true, skipOffset, autoPlay, position);
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean autoPlay, Position position) {
        return new VastProperties(false, null, autoPlay, position);
    }

    public boolean isSkippable() { return skippable; }

    public Float getSkipOffset() { return skipOffset; }

    public boolean isAutoPlay() { return autoPlay; }

    public Position getPosition() { return position; }

    @Override public String toString() {
        return "VastProperties(skippable=" + skippable + ", skipOffset=" + skipOffset + ", autoPlay=" + autoPlay + ", position=" + position + ")";
    }
}
