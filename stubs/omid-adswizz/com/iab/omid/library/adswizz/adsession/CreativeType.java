// Stand-in for the IAB OMID SDK, AdsWizz partner build (not served by a registry): only the types the app uses.
package com.iab.omid.library.adswizz.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT,
    HTML_DISPLAY,
    NATIVE_DISPLAY,
    VIDEO,
    AUDIO
}
