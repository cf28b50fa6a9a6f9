// Stand-in for the IAB OMID SDK, AdsWizz partner build (not served by a registry): only the members the app calls.
// Sessions keep their state locally; no verification script is run and nothing is sent anywhere.
package com.iab.omid.library.adswizz.adsession;

public final class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        if (name == null || name.trim().isEmpty()) throw new IllegalArgumentException("Name is null or empty");
        if (version == null || version.trim().isEmpty()) throw new IllegalArgumentException("Version is null or empty");
        return new Partner(name, version);
    }

    public String getName() { return name; }

    public String getVersion() { return version; }
}
