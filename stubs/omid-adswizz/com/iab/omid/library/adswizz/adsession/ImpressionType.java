// Stand-in for the IAB OMID SDK, AdsWizz partner build (not served by a registry): only the types the app uses.
package com.iab.omid.library.adswizz.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT,
    UNSPECIFIED,
    LOADED,
    BEGIN_TO_RENDER,
    ONE_PIXEL,
    VIEWABLE,
    AUDIBLE,
    OTHER
}
