/*
 * Loads the consent configuration files into in-memory lists that the rest of the consent code
 * reads through the getters. The constructor first deserializes the privacy file with Gson and
 * overlays texts, categories and vendors for the current consent language. When IAB is enabled, it
 * then parses the vendor-list file and an optional purposes translation file into sorted purposes,
 * special purposes, features, special features, data categories and vendors. It also counts
 * vendors per category, applies and stores publisher restrictions, and prunes unused categories.
 * Google vendors are loaded only when the AC string is enabled. All state lives in fields, and
 * `parseIABObjects` must keep its step order because each step reads fields set by earlier ones.
 */
package com.zentatix.lib.consent;

import android.content.Context;

import com.google.gson.Gson;
import com.zentatix.lib.consent.models.json.iab.GoogleVendor;
import com.zentatix.lib.consent.models.json.iab.IABDataCategory;
import com.zentatix.lib.consent.models.json.iab.IABFeature;
import com.zentatix.lib.consent.models.json.iab.IABPurpose;
import com.zentatix.lib.consent.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.consent.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.consent.models.json.iab.IABVendor;
import com.zentatix.lib.consent.models.json.iab.TCCategory;
import com.zentatix.lib.consent.models.json.privacy.PrivacyJson;
import com.zentatix.lib.consent.models.json.privacy.TCCustomCategory;
import com.zentatix.lib.consent.models.json.privacy.TCCustomVendor;
import com.zentatix.lib.consent.models.json.privacy.Texts;
import com.zentatix.lib.core.TCConfigurationFile;
import com.zentatix.lib.core.TCConfigurationFileFactory;
import com.zentatix.lib.core.TCLogger;
import com.zentatix.lib.tciab.consent.TCCMPStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled during construction and may be rebuilt by the public re-parse methods. The
 * getters return the field objects themselves, so a caller that changes a returned list changes
 * the parser's state.
 */
public class TCPrivacyJsonParser {
    /**
     * Used only to persist publisher restrictions through TCCMPStorage.
     */
    final Context appContext;
    /**
     * Maps a feature id to the number of retained vendors that declare it. It is null until
     * countIABVendorsPerCategory runs.
     */
    Map<Integer, Integer> featuresIdCounts;
    List<IABDataCategory> dataCategoriesIAB;
    List<IABFeature> featuresIAB;
    /**
     * Stays null unless parseGoogleProvides runs, which happens only when the AC string is
     * enabled.
     */
    private List<GoogleVendor> googleVendors;
    /**
     * Built from the same "purposes" section as purposesIAB but as separate objects, and
     * filterCategoriesByVendors never prunes it.
     */
    List<IABPurpose> legInterestsIAB;
    /**
     * Every reader null-checks this field before use.
     */
    private PrivacyJson mPrivacyJson;
    /**
     * The parsed vendor-list file. Vendors, data categories and tcfPolicyVersion are always read
     * from here, even when a translation is loaded.
     */
    JSONObject iabJsonObject;
    List<IABVendor> iabVendors;
    /**
     * When non-null, purposes, special purposes, features and special features are read from this
     * object instead of iabJsonObject. That means each of those sections must exist in the
     * translation file too.
     */
    JSONObject iabJsonTranslationObject;

    /**
     * The lists start empty so the getters return empty lists, not null, when IAB is disabled or a
     * parse step fails. parsePrivacyJson must run first because vendor filtering and Google vendor
     * filtering read the vendor id lists from mPrivacyJson.
     */
    public TCPrivacyJsonParser(Context context) {
        this.appContext = context;
        TCConsent consent = TCConsent.getInstance();
        this.purposesIAB = new ArrayList();
        this.specialPurposesIAB = new ArrayList();
        this.featuresIAB = new ArrayList();
        this.specialFeaturesIAB = new ArrayList();
        this.legInterestsIAB = new ArrayList();
        this.dataCategoriesIAB = new ArrayList();
        this.iabVendors = new ArrayList();
        parsePrivacyJson();
        // The flag is read once, here. Changing it later does not trigger IAB parsing for this
        // instance.
        if (consent.enableIAB) {
            parseIABFiles();
        }
    }

    List<IABPurpose> purposesIAB;
    List<IABSpecialPurpose> specialPurposesIAB;
    /**
     * Each vendor is counted at most once per purpose, even if it declares the purpose under both
     * consent and legitimate interest.
     */
    Map<Integer, Integer> purposesIdCounts;
    Map<Integer, Integer> specPurposesIdCounts;
    List<IABSpecialFeature> specialFeaturesIAB;
    Map<Integer, Integer> specFeaturesIdCounts;

    /**
     * Can be called again after the consent language changes, and it rebuilds every IAB list,
     * including vendors and restrictions. With a null language, the current translation object is
     * kept as is. With "en", the base vendor-list texts are used. A JSONException from any step in
     * parseIABObjects is logged here and stops the remaining steps, so fields assigned before the
     * failure keep their new values.
     */
    public void parseIABTranslatableItems() {
        String consentLanguage = TCConsent.getInstance().consentLanguage;
        try {
            if (consentLanguage != null) {
                if (!consentLanguage.equals("en")) {
                    // For example, the language "fr" loads the configuration file named
                    // "purposes-fr".
                    TCConfigurationFile configurationFile = TCConfigurationFileFactory.getInstance().getConfigurationFile("purposes-" + consentLanguage);
                    if (configurationFile != null) {
                        this.iabJsonTranslationObject = new JSONObject(configurationFile.getFullJson());
                    } else {
                        TCLogger.getInstance().logMessage("Error : purposes-" + consentLanguage + ".json is missing, make sure an offline file is available in the app assets.", 6);
                    }
                } else {
                    this.iabJsonTranslationObject = null;
                }
            }
            parseIABObjects();
        } catch (JSONException e) {
            TCLogger.getInstance().logMessage("Is your offline translation file missing? : " + e.getMessage(), 6);
        }
    }

    /**
     * An absent key becomes null. A present "id" that is not numeric makes getInt throw.
     */
    IABDataCategory parseIABDataCategory(JSONObject object) throws JSONException {
        Integer id = object.has("id") ? Integer.valueOf(object.getInt("id")) : null;
        String name = object.has("name") ? object.getString("name") : null;
        String description = object.has("description") ? object.getString("description") : null;
        return new IABDataCategory(id, name, description);
    }

    /**
     * The "dataCategories" section is optional, and a missing section yields an empty list. The
     * list is sorted by the natural ordering of IABDataCategory.
     */
    private List<IABDataCategory> parseIABDataCategories() throws JSONException {
        JSONObject categoriesObject;
        if (this.iabJsonObject.has("dataCategories")) {
            categoriesObject = this.iabJsonObject.getJSONObject("dataCategories");
        } else {
            categoriesObject = null;
        }
        ArrayList arrayList = new ArrayList();
        if (categoriesObject != null) {
            Iterator<String> keys = categoriesObject.keys();
            while (keys.hasNext()) {
                arrayList.add(parseIABDataCategory(categoriesObject.getJSONObject(keys.next())));
            }
            Collections.sort(arrayList);
        }
        return arrayList;
    }

    /**
     * Reads the "providers" object of the google-atp-list file. If the privacy file lists Google
     * vendor ids, only providers whose id matches one of them are kept. Otherwise every provider
     * is kept.
     */
    private void parseGoogleProvides() {
        TCConfigurationFile configurationFile = TCConfigurationFileFactory.getInstance().getConfigurationFile("google-atp-list");
        ArrayList arrayList = new ArrayList();
        try {
            PrivacyJson privacyJson = this.mPrivacyJson;
            List googleVendorIds = null;
            if (privacyJson != null) {
                googleVendorIds = privacyJson.getInformation().getGoogle_vendors();
            }
            JSONObject atpList = new JSONObject(configurationFile.getFullJson());
            Gson gson = new Gson();
            JSONObject providers = atpList.getJSONObject("providers");
            Iterator<String> keys = providers.keys();
            if (googleVendorIds != null && !googleVendorIds.isEmpty()) {
                while (keys.hasNext()) {
                    GoogleVendor googleVendor = (GoogleVendor) gson.fromJson(providers.getString(keys.next()), GoogleVendor.class);
                    // The configured ids are strings, so the numeric id is turned into text before
                    // the lookup. For example, id 229 is kept only if "229" is listed.
                    if (googleVendorIds.contains(googleVendor.getId() + "")) {
                        arrayList.add(googleVendor);
                    }
                }
            } else {
                while (keys.hasNext()) {
                    arrayList.add(gson.fromJson(providers.getString(keys.next()), GoogleVendor.class));
                }
            }
            // Sorting happens inside the try. If parsing fails, the providers collected so far are
            // stored in parse order.
            Collections.sort(arrayList);
        } catch (JSONException e) {
            TCLogger.getInstance().logMessage("Error parsing Google vendors : " + e.getMessage(), 6);
        }
        // Assigned even after a JSONException, so once this method runs the getter returns a list
        // rather than null.
        this.googleVendors = arrayList;
    }

    /**
     * Keys are iterated from whichever source is selected, and each entry is read from that same
     * source. If the translation object lacks "features", this throws JSONException even though
     * the base file has the section.
     */
    List<IABFeature> parseIABFeatures() throws JSONException {
        Iterator<String> keys = (this.iabJsonTranslationObject != null ? this.iabJsonTranslationObject.getJSONObject("features") : this.iabJsonObject.getJSONObject("features")).keys();
        ArrayList arrayList = new ArrayList();
        while (keys.hasNext()) {
            arrayList.add(parseIABFeature(this.iabJsonTranslationObject != null ? this.iabJsonTranslationObject.getJSONObject("features").getJSONObject(keys.next()) : this.iabJsonObject.getJSONObject("features").getJSONObject(keys.next())));
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    /**
     * An absent key becomes null, and "illustrations" is taken as a JSONArray.
     */
    IABFeature parseIABFeature(JSONObject object) throws JSONException {
        Integer id = object.has("id") ? Integer.valueOf(object.getInt("id")) : null;
        String name = object.has("name") ? object.getString("name") : null;
        String description = object.has("description") ? object.getString("description") : null;
        String descriptionLegal = object.has("descriptionLegal") ? object.getString("descriptionLegal") : null;
        JSONArray illustrations = object.has("illustrations") ? (JSONArray) object.get("illustrations") : null;
        return new IABFeature(id, name, description, descriptionLegal, illustrations);
    }

    /**
     * When the AC string is disabled, googleVendors stays null.
     */
    void parseIABFiles() {
        parseIABJson();
        if (TCConsent.getInstance().isACStringEnabled()) {
            parseGoogleProvides();
        }
    }

    /**
     * Sets TCConsent.tcfPolicyVersion before any item parsing, so it is updated even if a later
     * step fails. A missing "tcfPolicyVersion" key throws, and then nothing else is parsed.
     */
    void parseIABJson() {
        TCConfigurationFile configurationFile = TCConfigurationFileFactory.getInstance().getConfigurationFile("vendor-list");
        try {
            this.iabJsonObject = new JSONObject(configurationFile.getFullJson());
            TCConsent.getInstance().tcfPolicyVersion = (Integer) this.iabJsonObject.get("tcfPolicyVersion");
            parseIABTranslatableItems();
        } catch (JSONException e) {
            TCLogger.getInstance().logMessage("Error parsing IAB JSON : " + e.getMessage(), 6);
        }
    }

    /**
     * Reads the same "purposes" section as parseIABPurposes, so it returns equal content in a
     * distinct list of distinct objects.
     */
    List<IABPurpose> parseIABLegInterests() throws JSONException {
        Iterator<String> keys = (this.iabJsonTranslationObject != null ? this.iabJsonTranslationObject.getJSONObject("purposes") : this.iabJsonObject.getJSONObject("purposes")).keys();
        ArrayList arrayList = new ArrayList();
        while (keys.hasNext()) {
            arrayList.add(parseIABPurpose(this.iabJsonTranslationObject != null ? this.iabJsonTranslationObject.getJSONObject("purposes").getJSONObject(keys.next()) : this.iabJsonObject.getJSONObject("purposes").getJSONObject(keys.next())));
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    /**
     * Category lists come first because countIABVendorsPerCategory seeds its counters from them.
     * Vendors come next because the counts and getVendorByID both read iabVendors. Counting runs
     * before publisher restrictions are applied. Filtering runs last because it reads the counts.
     */
    void parseIABObjects() throws JSONException {
        this.purposesIAB = parseIABPurposes();
        this.specialPurposesIAB = parseIABSpecialPurposes();
        this.featuresIAB = parseIABFeatures();
        this.specialFeaturesIAB = parseIABSpecialFeatures();
        this.legInterestsIAB = parseIABLegInterests();
        this.dataCategoriesIAB = parseIABDataCategories();
        parseIABVendors();
        countIABVendorsPerCategory();
        parsePublisherRestrictions();
        filterCategoriesByVendors();
    }

    /**
     * An absent key becomes null, and this single builder serves both purposes and
     * legitimate-interest purposes.
     */
    IABPurpose parseIABPurpose(JSONObject object) throws JSONException {
        Integer id = object.has("id") ? Integer.valueOf(object.getInt("id")) : null;
        String name = object.has("name") ? object.getString("name") : null;
        String description = object.has("description") ? object.getString("description") : null;
        String descriptionLegal = object.has("descriptionLegal") ? object.getString("descriptionLegal") : null;
        JSONArray illustrations = object.has("illustrations") ? (JSONArray) object.get("illustrations") : null;
        return new IABPurpose(id, name, description, descriptionLegal, illustrations);
    }

    /**
     * Takes the translated "purposes" section when a translation is loaded, otherwise the base
     * one, and sorts the result by IABPurpose's natural ordering.
     */
    List<IABPurpose> parseIABPurposes() throws JSONException {
        Iterator<String> keys = (this.iabJsonTranslationObject != null ? this.iabJsonTranslationObject.getJSONObject("purposes") : this.iabJsonObject.getJSONObject("purposes")).keys();
        ArrayList arrayList = new ArrayList();
        while (keys.hasNext()) {
            arrayList.add(parseIABPurpose(this.iabJsonTranslationObject != null ? this.iabJsonTranslationObject.getJSONObject("purposes").getJSONObject(keys.next()) : this.iabJsonObject.getJSONObject("purposes").getJSONObject(keys.next())));
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    /**
     * An absent key becomes null, the same as in the other item builders.
     */
    IABSpecialFeature parseIABSpecialFeature(JSONObject object) throws JSONException {
        Integer id = object.has("id") ? Integer.valueOf(object.getInt("id")) : null;
        String name = object.has("name") ? object.getString("name") : null;
        String description = object.has("description") ? object.getString("description") : null;
        String descriptionLegal = object.has("descriptionLegal") ? object.getString("descriptionLegal") : null;
        JSONArray illustrations = object.has("illustrations") ? (JSONArray) object.get("illustrations") : null;
        return new IABSpecialFeature(id, name, description, descriptionLegal, illustrations);
    }

    /**
     * Works the same way as parseIABPurposes, but on the "specialFeatures" section.
     */
    List<IABSpecialFeature> parseIABSpecialFeatures() throws JSONException {
        Iterator<String> keys = (this.iabJsonTranslationObject != null ? this.iabJsonTranslationObject.getJSONObject("specialFeatures") : this.iabJsonObject.getJSONObject("specialFeatures")).keys();
        ArrayList arrayList = new ArrayList();
        while (keys.hasNext()) {
            arrayList.add(parseIABSpecialFeature(this.iabJsonTranslationObject != null ? this.iabJsonTranslationObject.getJSONObject("specialFeatures").getJSONObject(keys.next()) : this.iabJsonObject.getJSONObject("specialFeatures").getJSONObject(keys.next())));
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    /**
     * An absent key becomes null, the same as in the other item builders.
     */
    IABSpecialPurpose parseIABSpecialPurpose(JSONObject object) throws JSONException {
        Integer id = object.has("id") ? Integer.valueOf(object.getInt("id")) : null;
        String name = object.has("name") ? object.getString("name") : null;
        String description = object.has("description") ? object.getString("description") : null;
        String descriptionLegal = object.has("descriptionLegal") ? object.getString("descriptionLegal") : null;
        JSONArray illustrations = object.has("illustrations") ? (JSONArray) object.get("illustrations") : null;
        return new IABSpecialPurpose(id, name, description, descriptionLegal, illustrations);
    }

    /**
     * Works the same way as parseIABPurposes, but on the "specialPurposes" section.
     */
    List<IABSpecialPurpose> parseIABSpecialPurposes() throws JSONException {
        Iterator<String> keys = (this.iabJsonTranslationObject != null ? this.iabJsonTranslationObject.getJSONObject("specialPurposes") : this.iabJsonObject.getJSONObject("specialPurposes")).keys();
        ArrayList arrayList = new ArrayList();
        while (keys.hasNext()) {
            arrayList.add(parseIABSpecialPurpose(this.iabJsonTranslationObject != null ? this.iabJsonTranslationObject.getJSONObject("specialPurposes").getJSONObject(keys.next()) : this.iabJsonObject.getJSONObject("specialPurposes").getJSONObject(keys.next())));
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    /**
     * Starts from a fresh list, so a re-parse drops vendors from an earlier run. Vendors with a
     * non-null deleted date are always skipped. On a JSONException, the vendors added before the
     * failure remain, unsorted.
     */
    private void parseIABVendors() {
        this.iabVendors = new ArrayList();
        try {
            Gson gson = new Gson();
            JSONObject vendorsObject = this.iabJsonObject.getJSONObject("vendors");
            Iterator<String> keys = vendorsObject.keys();
            List<String> vendorList = null;

            if (this.mPrivacyJson != null) {
                vendorList = this.mPrivacyJson.getInformation().getVendorList();
            }

            // With no configured vendor list, every non-deleted vendor is kept.
            if (vendorList == null || vendorList.isEmpty()) {
                while (keys.hasNext()) {
                    IABVendor vendor = (IABVendor) gson.fromJson(vendorsObject.getString(keys.next()), IABVendor.class);
                    if (vendor.getDeletedDate() == null) {
                        this.iabVendors.add(vendor);
                    }
                }
            } else {
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Matching uses the JSON key, not the vendor's id field. For example, vendor
                    // key "755" is kept only if "755" is in the configured list.
                    if (vendorList.contains(next)) {
                        IABVendor listedVendor = (IABVendor) gson.fromJson(vendorsObject.getString(next), IABVendor.class);
                        if (listedVendor.getDeletedDate() == null) {
                            this.iabVendors.add(listedVendor);
                        }
                    }
                }
            }
            Collections.sort(this.iabVendors);
        } catch (JSONException e) {
            TCLogger.getInstance().logMessage("Error parsing IAB vendors : " + e.getMessage(), 6);
        }
    }

    /**
     * Re-reads the privacy file and replaces the default texts, categories and vendors with the
     * entries keyed "texts_", "categories_" and "vendors_" plus the language code. It requires
     * mPrivacyJson to be non-null, and with a null language nothing is replaced.
     */
    public void parsePrivacyTranslatedItems() {
        TCConfigurationFile configurationFile = TCConfigurationFileFactory.getInstance().getConfigurationFile("privacy");
        String jsonString = configurationFile.getFullJson();
        String consentLanguage = TCConsent.getInstance().consentLanguage;
        JSONObject privacyObject;

        if (consentLanguage != null) {
            Gson gson = new Gson();
            try {
                privacyObject = new JSONObject(jsonString);
                // A missing key throws JSONException, which is silently ignored and skips every
                // later section. For example, if "texts_de" is absent, the categories and vendors
                // also stay in the default language.
                Texts texts = gson.fromJson(privacyObject.getString("texts_" + consentLanguage), Texts.class);
                if (texts != null) {
                    this.mPrivacyJson.setTexts(texts);
                }
                TCCustomCategory[] categories = gson.fromJson(privacyObject.getString("categories_" + consentLanguage), TCCustomCategory[].class);
                // An empty or null array leaves the existing categories unchanged.
                if (categories != null && categories.length > 0) {
                    this.mPrivacyJson.setCategories(Arrays.asList(categories));
                }
                TCCustomVendor[] vendors = gson.fromJson(privacyObject.getString("vendors_" + consentLanguage), TCCustomVendor[].class);
                if (vendors != null && vendors.length > 0) {
                    this.mPrivacyJson.setVendors(Arrays.asList(vendors));
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * The optional TCIABPublisherRestrictions file maps purpose id keys to objects, which in turn
     * map vendor id keys to integer restriction types. Only vendors present in iabVendors get a
     * restriction applied and stored.
     */
    void parsePublisherRestrictions() {
        TCConfigurationFile configurationFile = TCConfigurationFileFactory.getInstance().getConfigurationFile("TCIABPublisherRestrictions");
        if (configurationFile != null) {
            try {
                JSONObject publisher = new JSONObject(configurationFile.getFullJson()).getJSONObject("publisher");
                JSONObject restrictions = publisher.getJSONObject("restrictions");

                Iterator<String> iterator = restrictions.keys();
                // Holds one string per purpose key, in which each character position encodes a
                // vendor's restriction.
                HashMap<String, String> restrictionsForStorage = new HashMap<>();
                String purposeKey;
                while (iterator.hasNext()) {
                    purposeKey = iterator.next();
                    int mainKey = Integer.parseInt(purposeKey);
                    JSONObject purposes = restrictions.getJSONObject(purposeKey);
                    Iterator<String> purposeIterator = purposes.keys();
                    while (purposeIterator.hasNext()) {
                        String vendorKey = purposeIterator.next();
                        int vendorValue = Integer.parseInt(vendorKey);

                        IABVendor vendor = getVendorByID(vendorValue);
                        if (vendor != null) {
                            // Character.forDigit with radix 10 gives '0' to '9' for values 0 to 9.
                            // For example, restriction type 2 is stored as '2'.
                            vendor.applyPublisherRestriction(mainKey, purposes.getInt(vendorKey));
                            addVendorRestriction(restrictionsForStorage, purposeKey, vendorValue, Character.forDigit(purposes.getInt(vendorKey), 10));
                        }
                    }
                }

                // Stored only when the whole file parses. If no listed vendor matches, an empty
                // map is stored.
                TCCMPStorage.setPublisherRestrictions(this.appContext, restrictionsForStorage);
            } catch (JSONException e) {
                TCLogger.getInstance().logMessage("Error parsing publisher restrictions: " + e.getMessage(), 6);
            }
        }
    }

    // Pads the stored restriction string with '1' up to the vendor position, then sets that position.
    static void addVendorRestriction(HashMap<String, String> hashMap, String purposeKey, int vendorId, char restriction) {
        // Vendor ids are 1-based, so id n lives at index n-1. For example, with an existing "11",
        // vendor 5 and restriction '0', length is 5-2=3, so "111" is appended to give "11111", and
        // index 4 is then set to make "11110".
        int length;
        StringBuilder sb = new StringBuilder();
        if (hashMap != null && hashMap.get(purposeKey) != null) {
            sb = new StringBuilder(hashMap.get(purposeKey));
        }
        // If the string is already at least vendorId long, nothing is padded and only the one
        // character is overwritten.
        if ((length = vendorId - sb.length()) > 0) {
            for (int i = 0; i < length; i++) {
                sb.append("1");
            }
        }
        sb.setCharAt(vendorId - 1, restriction);
        hashMap.put(purposeKey, sb.toString());
    }

    /**
     * Gson maps the whole privacy file onto PrivacyJson, the language overlay is then applied, and
     * the file's version is published as the consent version string.
     */
    void parsePrivacyJson() {
        TCConfigurationFile configurationFile = TCConfigurationFileFactory.getInstance().getConfigurationFile("privacy");
        String fullJson = configurationFile.getFullJson();
        this.mPrivacyJson = (PrivacyJson) new Gson().fromJson(fullJson, PrivacyJson.class);
        parsePrivacyTranslatedItems();
        TCConsent.getInstance().consentVersion = "" + configurationFile.version;
    }

    /**
     * A linear scan that returns the first vendor with a matching id, or null when there is none.
     */
    IABVendor getVendorByID(int id) {
        List<IABVendor> list = this.iabVendors;
        if (list != null) {
            for (IABVendor vendor : list) {
                if (vendor.getId().intValue() == id) {
                    return vendor;
                }
            }
            return null;
        }
        return null;
    }

    public List<IABVendor> getIabVendors() {
        return this.iabVendors;
    }

    PrivacyJson getPrivacyJson() {
        return this.mPrivacyJson;
    }

    List<IABFeature> getFeaturesIAB() {
        return this.featuresIAB;
    }

    List<IABSpecialFeature> getSpecialFeaturesIAB() {
        return this.specialFeaturesIAB;
    }

    List<IABPurpose> getPurposesIAB() {
        return this.purposesIAB;
    }

    List<IABSpecialPurpose> getSpecialPurposesIAB() {
        return this.specialPurposesIAB;
    }

    public List<IABDataCategory> getDataCategoriesIAB() {
        return this.dataCategoriesIAB;
    }

    /**
     * Returns null when the privacy file was not loaded.
     */
    public List<TCCustomVendor> getClientCustomVendors() {
        PrivacyJson privacyJson = this.mPrivacyJson;
        if (privacyJson != null) {
            return privacyJson.getCustomVendors();
        }
        return null;
    }

    public List<TCCustomCategory> getClientCustomCategories() {
        PrivacyJson privacyJson = this.mPrivacyJson;
        if (privacyJson != null) {
            return privacyJson.getCustomCategories();
        }
        return null;
    }

    public List<GoogleVendor> getGoogleVendors() {
        return this.googleVendors;
    }

    /**
     * Seeds one zero counter per parsed category id, then adds one per vendor for each id it
     * declares. Every vendor id is expected to exist in those maps, because get is unboxed
     * directly.
     */
    private void countIABVendorsPerCategory() {
        this.purposesIdCounts = initializeCountersMapForKeys(this.purposesIAB);
        this.specPurposesIdCounts = initializeCountersMapForKeys(this.specialPurposesIAB);
        this.featuresIdCounts = initializeCountersMapForKeys(this.featuresIAB);
        this.specFeaturesIdCounts = initializeCountersMapForKeys(this.specialFeaturesIAB);

        for (IABVendor vendor : this.iabVendors) {
            // The set merges consent and legitimate-interest purposes so overlaps count once. For
            // example, computed purposes [1,3] and legitimate-interest purposes [3,4] add 1 each
            // to purposes 1, 3 and 4.
            Set purposeIds = new LinkedHashSet(vendor.getComputedPurposes());
            purposeIds.addAll(vendor.getLegIntPurposes());

            Iterator purposeIdIterator = purposeIds.iterator();
            while (purposeIdIterator.hasNext()) {
                Integer purposeId = (Integer) purposeIdIterator.next();
                this.purposesIdCounts.put(purposeId, this.purposesIdCounts.get(purposeId) + 1);
            }
            Iterator specialPurposeIdIterator = vendor.getSpecialPurposes().iterator();
            while (specialPurposeIdIterator.hasNext()) {
                Integer specialPurposeId = (Integer) specialPurposeIdIterator.next();
                this.specPurposesIdCounts.put(specialPurposeId, this.specPurposesIdCounts.get(specialPurposeId) + 1);
            }
            Iterator featureIdIterator = vendor.getFeatures().iterator();
            while (featureIdIterator.hasNext()) {
                Integer featureId = (Integer) featureIdIterator.next();
                this.featuresIdCounts.put(featureId, this.featuresIdCounts.get(featureId) + 1);
            }
            Iterator specialFeatureIdIterator = vendor.getSpecialFeatures().iterator();
            while (specialFeatureIdIterator.hasNext()) {
                Integer specialFeatureId = (Integer) specialFeatureIdIterator.next();
                this.specFeaturesIdCounts.put(specialFeatureId, this.specFeaturesIdCounts.get(specialFeatureId) + 1);
            }
        }
    }

    /**
     * Pruning happens only when the privacy file configures a vendor list. Each category with zero
     * counted vendors is then removed in place. Data categories and legInterestsIAB are never
     * pruned.
     */
    private void filterCategoriesByVendors() {
        List<String> vendorList;

        PrivacyJson privacyJson = this.mPrivacyJson;
        if (privacyJson != null && (vendorList = privacyJson.getInformation().getVendorList()) != null && !vendorList.isEmpty()) {
            Iterator<IABPurpose> purposeIterator = this.purposesIAB.iterator();
            while (purposeIterator.hasNext()) {
                if (this.purposesIdCounts.get(purposeIterator.next().getId()).intValue() == 0) {
                    purposeIterator.remove();
                }
            }
            Iterator<IABSpecialPurpose> specialPurposeIterator = this.specialPurposesIAB.iterator();
            while (specialPurposeIterator.hasNext()) {
                if (this.specPurposesIdCounts.get(specialPurposeIterator.next().getId()).intValue() == 0) {
                    specialPurposeIterator.remove();
                }
            }
            Iterator<IABFeature> featureIterator = this.featuresIAB.iterator();
            while (featureIterator.hasNext()) {
                if (this.featuresIdCounts.get(featureIterator.next().getId()).intValue() == 0) {
                    featureIterator.remove();
                }
            }
            Iterator<IABSpecialFeature> specialFeatureIterator = this.specialFeaturesIAB.iterator();
            while (specialFeatureIterator.hasNext()) {
                if (this.specFeaturesIdCounts.get(specialFeatureIterator.next().getId()).intValue() == 0) {
                    specialFeatureIterator.remove();
                }
            }
        }
    }

    /**
     * Duplicate ids collapse into a single counter key.
     */
    private Map<Integer, Integer> initializeCountersMapForKeys(List<? extends TCCategory> list) {
        HashMap hashMap = new HashMap();
        for (TCCategory category : list) {
            hashMap.put(category.getId(), 0);
        }
        return hashMap;
    }
}
