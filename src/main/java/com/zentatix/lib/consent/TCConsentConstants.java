/*
 * Holds the constants the consent layer shares: storage keys, id offsets, category and view type
 * codes, and action names. TCConsentAPI reads stored values under several of these keys, such as
 * kTCSavedCategories, kTCPrivacyConsent and kTCConsentTime, and turns them into lists or flags.
 * The private constructor means the class is only used through its static fields.
 */
package com.zentatix.lib.consent;

public final class TCConsentConstants {

    /**
     * The same 1000 that TCConsentAPI.isIABVendorAccepted adds to an IAB vendor id to place it in
     * the PRIVACY_VEN_ key space, so vendor 5 maps to PRIVACY_VEN_1005.
     */
    static final int TC_VENDOR_OFFSET = 1000;
    /**
     * Matches the 10000 that TCConsentAPI.isIABPurposeAccepted adds under PRIVACY_CAT_, so purpose
     * 3 maps to PRIVACY_CAT_10003.
     */
    static final int TC_PURPOSE_OFFSET = 10000;
    /**
     * Matches the 13000 that TCConsentAPI.isIABSpecialFeatureAccepted adds under PRIVACY_FEAT_, so
     * feature 2 maps to PRIVACY_FEAT_13002.
     */
    static final int TC_SPE_FEATURE_OFFSET = 13000;
    /**
     * Declaration order does not follow numeric order here: special feature is 3 and feature is 2.
     */
    public static final int TCCategory_IAB_PURPOSE_TYPE = 0;
    public static final int TCCategory_IAB_SPECIAL_PURPOSE_TYPE = 1;
    public static final int TCCategory_IAB_SPECIAL_FEATURE_TYPE = 3;
    public static final int TCCategory_IAB_FEATURE_TYPE = 2;
    public static final int TCCategory_CUSTOM_CATEGORY_TYPE = 4;
    public static final int TCCategory_IAB_DATA_CATEGORY_TYPE = 5;

    public static final String GOOGLE_ATP_VENDORS_NAME = "providers";
    public static final String IAB_JSON_PURPOSES_NAME = "purposes";
    public static final String IAB_JSON_SPECIAL_PURPOSES_NAME = "specialPurposes";
    public static final String IAB_JSON_FEATURES_NAME = "features";
    public static final String IAB_JSON_SPECIAL_FEATURES_NAME = "specialFeatures";
    public static final String IAB_JSON_VENDORS_NAME = "vendors";
    public static final String IAB_JSON_DATA_CATEGORIES_NAME = "dataCategories";

    static final String TC_DO_NOT_TRACK = "do_not_track";
    static final String TC_TYPE_ACTION = "type_action";
    static final String TC_OPT_OUT_CATEGORIES = "optout_categories";
    static final String TC_OPT_IN_CATEGORIES = "optin_categories";
    static final String TC_OPT_IN_VENDORS = "optin_vendors";
    static final String TC_OPT_IN_TO_ALL_VENDORS = "optin_to_all_vendors";
    static final String TC_OPT_IN_TO_ALL = "optin_to_all";
    static final String TC_GCM_CATEGORIES = "google_consent_mode";
    static final String TC_USER_AGENT = "tcua";
    static final String TC_USER_TCPID = "tcpid";
    static final String TC_PRIVACY_VERSION = "version";
    static final String TC_ID_PRIVACY = "id_privacy";
    static final String kTCUserInfo_ResetSave = "resetSave";
    static final String kTCUserInfo_SignificantChanges = "significantChanges";
    static final String TC_PRIVACY_BEACON = "privacyBeacon";
    static final String TC_OPT_OUT = "tc_optout";
    static final String TC_SITE_ID = "site";
    static final String TC_PRIVACY_ACTION = "privacy_action";

    /**
     * Exactly six times kTCConsentOneMonthDuration (6 × 2628000000 = 15768000000), and 2628000000
     * is one twelfth of 31536000000, the number of milliseconds in a 365-day year.
     */
    static final long kTCConsentExpirationDuration = 15768000000L;
    static final long kTCConsentOneMonthDuration = 2628000000L;
    static final String kTCTypeActionViewBanner = "banner";
    static final String kTCTypeActionContinueBrowsing = "browse";
    static final String kTCTypeActionAcceptBanner = "banner_button";
    static final String kTCTypeActionViewPrivacyCenter = "pc";
    static final String kTCTypeActionViewVendorScreen = "pc_vendors";
    static final String kTCTypeActionSavePrivacyCenter = "pc_save";
    /**
     * TCConsentAPI.shouldDisplayPrivacyCenter returns true when the value under this key is empty
     * or "1".
     */
    static final String kTCShouldDisplayPrivacyCenter = "TCShouldDisplayPrivacyCenter";
    /**
     * TCConsentAPI.isConsentAlreadyGiven returns true for any non-empty value under this key.
     */
    public static final String kTCPrivacyConsent = "PRIVACY_CONSENT";
    /**
     * TCConsentAPI.getLastTimeConsentWasSaved parses this value as a long and returns 0 when it is
     * missing or not a number.
     */
    public static final String kTCConsentTime = "TIMESTAMP";
    static final String kTCPolicySpecificationUpgraded = "TCPolicySpecificationUpgraded";
    /**
     * The value is a semicolon-separated list of keys, and each listed key is then looked up on
     * its own. A category counts when its value is the accepted or mandatory type. The vendor and
     * Google vendor lists below work the same way, but only the accepted type counts for them.
     */
    public static final String kTCSavedCategories = "SAVED_CATEGORIES";
    static final String SDK_CONSENT_VERSION = "sdk_consent_version";
    public static final String kTCSavedVendors = "SAVED_VENDORS";
    public static final String kTCSavedGoogleVendors = "SAVED_GOOGLE_VENDORS";
    public static final String kTCSavedFeatures = "SAVED_FEATURES";
    static final String kTCConfigurationOfflineKey = "TCSavedPrivacyConfiguration";
    public static final String kTCPC_START_SCREEN = "kTCPC_START_SCREEN";
    public static final String kTCStartWithPurposeScreen = "startWithPurposeScreen";
    public static final String kTCStartWithVendorScreen = "startWithVendorScreen";

    static final String kTCActionClickBannerToNotPC = "banner_link_not_pc";
    static final String kTCActionClickPCToNotPC = "pc_link_not_pc";

    public static final int NONE = 0;
    public static final int BOLD = 1;
    public static final int LINK = 2;
    public static final int HEADER = 3;

    public static final int CATEGORY_ELEMENT_VIEW_TYPE = 0;
    public static final int CONSENT_ELEMENT_VIEW_TYPE = 1;
    public static final int SIMPLE_LABEL_ELEMENT_VIEW_TYPE = 2;
    public static final int IAB_VENDOR_ELEMENT_VIEW_TYPE = 3;
    public static final int GOOGLE_VENDOR_ELEMENT_VIEW_TYPE = 4;
    public static final int CUSTOM_VENDOR_ELEMENT_VIEW_TYPE = 5;
    public static final int IAB_VENDOR_DROP_DOWN_ELEMENT_VIEW_TYPE = 6;
    public static final int IAB_VENDOR_DISCLOSURE_ELEMENT_VIEW_TYPE = 7;

    // prevent instantiation
    private TCConsentConstants() {}
}
