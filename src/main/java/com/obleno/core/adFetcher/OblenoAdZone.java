package com.obleno.core.adFetcher;

import com.squareup.moshi.Json;

/**
 * One tag zone of an ad request, sent in the request's "zones" list before the shim zone.
 * Written from its callers (AdRequest, ZoneRequestBuilder); a Java class so Moshi writes it without a registered adapter.
 */
public final class OblenoAdZone {
    @Json(name = "zoneId")
    public final String zoneId;

    public OblenoAdZone(String zoneId) {
        this.zoneId = zoneId;
    }
}
