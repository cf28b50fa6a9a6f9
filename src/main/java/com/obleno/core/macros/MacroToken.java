/*
 * Lists the bracketed macro placeholders the SDK knows and works out, through
 * contextGeneratedValue, the value each one is replaced with. A value is taken first from the
 * caller's MacroContext, which may be null. When the context has none, some tokens fall back to
 * the integrator or application context held by AdSdk.INSTANCE, to ConsentStore.INSTANCE, to the
 * shared UserAgentProvider, or to a fixed default, and tokens with no case yield null. The
 * returned object's type differs per token (Date, Integer, list, enum or String), so whatever
 * turns it into text has to handle each kind.
 */
package com.obleno.core.macros;

import android.content.Context;

import com.ad.core.adFetcher.model.Ad;
import com.ad.core.macro.BreakPosition;
import com.ad.core.macro.MacroContext;
import com.ad.core.macro.ServerSide;
import com.ad.core.macro.VASTVersion;
import com.obleno.common.AdPlayer;
import com.obleno.common.Utils;
import com.obleno.common.macro.PlayerCapabilities;
import com.obleno.common.macro.PlayerState;

import java.util.Date;
import java.util.List;

import lorveno.AdSdk;
import lorveno.IntegratorContext;

import core.manager.ConsentStore;

import common.useragent.UserAgentProvider;

/**
 * The native set of macros applied by the SDK.
 *
 * @property token the string value associated with the macro (for example, [TIMESTAMP])
 */
public enum MacroToken {
    /**
     * Each constant carries its placeholder exactly as it appears in a template, brackets
     * included; the token text does not always match the constant name, e.g. CACHE_BUSTING holds
     * [CACHEBUSTING].
     */
    TIMESTAMP("[TIMESTAMP]"),
    CACHE_BUSTING("[CACHEBUSTING]"),
    CONTENT_PLAYHEAD("[CONTENTPLAYHEAD]"),

    MEDIA_PLAYHEAD("[MEDIAPLAYHEAD]"),
    BREAK_POSITION("[BREAKPOSITION]"),
    BLOCKED_AD_CATEGORIES("[BLOCKEDADCATEGORIES]"),
    AD_CATEGORIES("[ADCATEGORIES]"),
    AD_COUNT("[ADCOUNT]"),
    TRANSACTION_ID("[TRANSACTIONID]"),
    PLACEMENT_TYPE("[PLACEMENTTYPE]"),
    AD_TYPE("[ADTYPE]"),
    UNIVERSAL_AD_ID("[UNIVERSALADID]"),
    BREAKMAXDURATION("[BREAKMAXDURATION]"),
    BREAKMINDURATION("[BREAKMINDURATION]"),
    BREAKMAXADS("[BREAKMAXADS]"),
    BREAKMINADLENGTH("[BREAKMINADLENGTH]"),
    BREAKMAXADLENGTH("[BREAKMAXADLENGTH]"),
    IFA("[IFA]"),
    IFA_TYPE("[IFATYPE]"),
    CLIENT_UA("[CLIENTUA]"),
    SERVER_UA("[SERVERUA]"),
    DEVICE_UA("[DEVICEUA]"),
    SERVER_SIDE("[SERVERSIDE]"),
    DEVICE_IP("[DEVICEIP]"),
    LAT_LONG("[LATLONG]"),
    DOMAIN("[DOMAIN]"),
    PAGE_URL("[PAGEURL]"),
    APP_BUNDLE("[APPBUNDLE]"),
    STORE_ID("[STOREID]"),

    VAST_VERSIONS("[VASTVERSIONS]"),
    API_FRAMEWORKS("[APIFRAMEWORKS]"),
    EXTENSIONS("[EXTENSIONS]"),
    VERIFICATION_VENDORS("[VERIFICATIONVENDORS]"),
    OMID_PARTNER("[OMIDPARTNER]"),
    MEDIA_MIME("[MEDIAMIME]"),
    PLAYER_CAPABILITIES("[PLAYERCAPABILITIES]"),
    CLICK_TYPE("[CLICKTYPE]"),
    PLAYER_STATE("[PLAYERSTATE]"),
    INVENTORY_STATE("[INVENTORYSTATE]"),
    PLAYER_SIZE("[PLAYERSIZE]"),
    AD_PLAYHEAD("[ADPLAYHEAD]"),
    ASSET_URI("[ASSETURI]"),
    CONTENT_ID("[CONTENTID]"),
    CONTENT_URI("[CONTENTURI]"),
    POD_SEQUENCE("[PODSEQUENCE]"),

    AD_SERVING_ID("[ADSERVINGID]"),

    CLICK_POS("[CLICKPOS]"),
    ERROR_CODE("[ERRORCODE]"),
    REASON("[REASON]"),

    LIMIT_AD_TRACKING("[LIMITADTRACKING]"),

    // Privacy
    REGULATIONS("[REGULATIONS]"),
    GDPR_CONSENT("[GDPRCONSENT]");

    /**
     * A single UserAgentProvider is shared by every constant; contextGeneratedValue uses it to
     * build the client and device user-agent values when the context supplies none.
     */
    public static final UserAgentProvider Companion = new UserAgentProvider();

    /**
     * Bracketed placeholder text for this constant, fixed at construction; getRawValue returns the
     * same string.
     */
    public final String token;

    MacroToken(String token) {
        this.token = token;
    }

    public final String getRawValue() {
        return token;
    }

    /**
     * Returns a macro token's corresponding value from a [MacroContext] object.
     *
     * @param macroContext the [MacroContext] object, may be null.
     * @return the value corresponding to the macro token.
     */
    public final Object contextGeneratedValue(MacroContext macroContext) {
        // A missing context and a null flag both count as limited tracking: with macroContext
        // null, limitAdTracking is null and useLimitAdTrackingValue becomes true, so IFA yields
        // "-2" and LIMIT_AD_TRACKING yields "1".
        Boolean limitAdTracking = macroContext != null ? macroContext.getLimitAdTracking() : null;
        boolean useLimitAdTrackingValue = limitAdTracking != null ? limitAdTracking : true;
        switch (this) {
            case TIMESTAMP: {
                Date timestamp = macroContext != null ? macroContext.getTimestamp() : null;
                // The new Date() is made at call time, so without a context timestamp two calls
                // can yield different times.
                return timestamp != null ? timestamp : new Date();
            }
            case CACHE_BUSTING: {
                Integer cacheBusting = macroContext != null ? macroContext.getCacheBusting() : null;
                // A context value wins; otherwise a fresh number comes from
                // Utils.INSTANCE.random8Digits() on every call, so repeated calls without a
                // context value need not agree.
                return cacheBusting != null ? cacheBusting : Utils.INSTANCE.random8Digits();
            }
            case CONTENT_PLAYHEAD: { return macroContext != null ? macroContext.getContentPlayHead() : null; }
            case MEDIA_PLAYHEAD: { return macroContext != null ? macroContext.getMediaPlayHead() : null; }
            case BREAK_POSITION: {
                BreakPosition breakPosition = macroContext != null ? macroContext.getBreakPosition() : null;
                if (breakPosition != null) {
                    return breakPosition;
                }
                // With no break position in the context, the integrator context registered on
                // AdSdk.INSTANCE is asked; if that is also absent, the result is null.
                IntegratorContext integratorContext = AdSdk.INSTANCE.getIntegratorContext();
                return integratorContext != null ? integratorContext.getBreakPosition() : null;
            }
            case BLOCKED_AD_CATEGORIES: {
                List<String> blockedAdCategories = macroContext != null ? macroContext.getBlockedAdCategories() : null;
                // Missing categories give an empty String rather than an empty list, so the result
                // type depends on whether the context supplied a list; PLAYER_CAPABILITIES and
                // PLAYER_STATE follow the same pattern.
                return blockedAdCategories != null ? blockedAdCategories : "";
            }
            case AD_COUNT: { return macroContext != null ? macroContext.getAdCount() : null; }
            case TRANSACTION_ID: { return macroContext != null ? macroContext.getTransactionId() : null; }
            case AD_TYPE: {
                Ad.AdType adType = macroContext != null ? macroContext.getAdType() : null;
                if (adType != null) {
                    return adType;
                }
                IntegratorContext integratorContext = AdSdk.INSTANCE.getIntegratorContext();
                Object integratorAdType = integratorContext != null ? integratorContext.getAdType() : null;
                // Three-step fallback: the context ad type, then the integrator's ad type, then
                // Ad.AdType.AUDIO, so this case never returns null.
                return integratorAdType != null ? integratorAdType : Ad.AdType.AUDIO;
            }
            case IFA: {
                // When tracking is limited, the context's IFA is ignored entirely; otherwise a
                // missing IFA becomes "-1", so limitAdTracking false with no IFA gives "-1".
                if (useLimitAdTrackingValue) {
                    return "-2";
                } else {
                    String ifa = macroContext != null ? macroContext.getIfa() : null;
                    return ifa != null ? ifa : "-1";
                }
            }
            case IFA_TYPE: {
                String ifaType = macroContext != null ? macroContext.getIfaType() : null;
                return ifaType != null ? ifaType : "aaid";
            }
            case CLIENT_UA: {
                String clientUA = macroContext != null ? macroContext.getClientUA() : null;
                if (clientUA != null) {
                    return clientUA;
                }
                IntegratorContext integratorContext = AdSdk.INSTANCE.getIntegratorContext();
                AdPlayer contentPlayer = integratorContext != null ? integratorContext.getContentPlayer() : null;
                // contentPlayer is null here when no integrator context is set, and it is passed
                // to the shared provider as is.
                return Companion.getClientUA(contentPlayer);
            }
            case DEVICE_UA: {
                String deviceUA = macroContext != null ? macroContext.getDeviceUA() : null;
                return deviceUA != null ? deviceUA : Companion.getDeviceUA();
            }
            case SERVER_SIDE: {
                ServerSide serverSide = macroContext != null ? macroContext.getServerSide() : null;
                // Without a context value, the request is reported as client-side with no server
                // intermediary.
                return serverSide != null ? serverSide : ServerSide.CLIENT_WITHOUT_SERVER_INTERMEDIARY;
            }
            case APP_BUNDLE: {
                String appBundle = macroContext != null ? macroContext.getAppBundle() : null;
                if (appBundle != null) {
                    return appBundle;
                }
                Context applicationContext = AdSdk.INSTANCE.getApplicationContext();
                // Falls back to the Android package name of the application context; STORE_ID
                // below uses the same fallback, so without context values both tokens resolve to
                // the same string, or to null if AdSdk has no application context.
                return applicationContext != null ? applicationContext.getPackageName() : null;
            }
            case STORE_ID: {
                String storeId = macroContext != null ? macroContext.getStoreId() : null;
                if (storeId != null) {
                    return storeId;
                }
                Context applicationContext = AdSdk.INSTANCE.getApplicationContext();
                return applicationContext != null ? applicationContext.getPackageName() : null;
            }
            case VAST_VERSIONS: {
                List<VASTVersion> vastVersions = macroContext != null ? macroContext.getVastVersions() : null;
                // Without a context list, the versions from VASTVersion.Companion.supported() are
                // used.
                return vastVersions != null ? vastVersions : VASTVersion.Companion.supported();
            }
            // These two tokens ignore macroContext entirely and read from ConsentStore.INSTANCE on
            // each call.
            case API_FRAMEWORKS: { return ConsentStore.INSTANCE.getApiFrameworks(); }
            case OMID_PARTNER: { return ConsentStore.INSTANCE.getOmidPartner(); }
            case PLAYER_CAPABILITIES: {
                List<PlayerCapabilities> playerCapabilities = macroContext != null ? macroContext.getPlayerCapabilities() : null;
                return playerCapabilities != null ? playerCapabilities : "";
            }
            case PLAYER_STATE: {
                List<PlayerState> playerState = macroContext != null ? macroContext.getPlayerState() : null;
                return playerState != null ? playerState : "";
            }
            case AD_PLAYHEAD: { return macroContext != null ? macroContext.getAdPlayHead() : null; }
            case ASSET_URI: { return macroContext != null ? macroContext.getAssetUri() : null; }
            case AD_SERVING_ID: { return macroContext != null ? macroContext.getAdServingId() : null; }
            case ERROR_CODE: { return macroContext != null ? macroContext.getErrorCode() : null; }
            case LIMIT_AD_TRACKING: {
                // The same limited-by-default rule as IFA applies: a null context or null flag
                // yields "1", and only an explicit false yields "0".
                if (useLimitAdTrackingValue) {
                    return "1";
                } else {
                    return "0";
                }
            }
            // Tokens with no case, such as AD_CATEGORIES, DEVICE_IP, REGULATIONS and GDPR_CONSENT,
            // resolve to null whatever the context holds.
            default: { return null; }
        }
    }

}
