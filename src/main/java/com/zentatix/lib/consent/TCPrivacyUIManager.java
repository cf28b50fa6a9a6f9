package com.zentatix.lib.consent;

import android.content.Context;
import android.util.TypedValue;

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
import com.zentatix.lib.consent.models.json.privacy.TCVendor;
import com.zentatix.lib.consent.models.ui.TCConsentElement;
import com.zentatix.lib.consent.models.ui.TCHeaderElement;
import com.zentatix.lib.consent.models.ui.TCSettingsViewElement;
import com.zentatix.lib.consent.models.ui.TCVendorDisclosuresViewElement;
import com.zentatix.lib.consent.models.ui.TCVendorDropDownViewElement;
import com.zentatix.lib.core.TCSharedPreferences;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The privacy centre's state: the purposes and vendors read by the parser, the user's choice for each (starting from
 * the stored one), the rows showing them, and the saving of the choice through {@link TCConsent}.
 */
class TCPrivacyUIManager {
    private final Context context;
    private final TCPrivacyJsonParser parser;
    private final List<Map.Entry<String, List<TCConsentElement>>> consentSections = new ArrayList<>();
    private final List<TCVendor> vendors = new ArrayList<>();
    private final List<TCPurposeConsentElementView> purposeViews = new ArrayList<>();
    private TCVendorsViewsListAdapter adapter;

    TCPrivacyUIManager(Context context, TCPrivacyJsonParser parser) {
        this.context = context;
        this.parser = parser;
        consentSections.add(new AbstractMap.SimpleEntry<>(null, elementsOf(parser.getClientCustomCategories())));
        consentSections.add(new AbstractMap.SimpleEntry<>(getPrivacyJson().getTexts().getGeneric().getPurposeDef(), elementsOf(parser.getPurposesIAB())));
        consentSections.add(new AbstractMap.SimpleEntry<>(getPrivacyJson().getTexts().getGeneric().getSpecialPurposeDef(), elementsOf(parser.getSpecialPurposesIAB())));
        consentSections.add(new AbstractMap.SimpleEntry<>(getPrivacyJson().getTexts().getGeneric().getFeatureDef(), elementsOf(parser.getFeaturesIAB())));
        consentSections.add(new AbstractMap.SimpleEntry<>(getPrivacyJson().getTexts().getGeneric().getSpecialFeatureDef(), elementsOf(parser.getSpecialFeaturesIAB())));
        addVendors(parser.getClientCustomVendors());
        addVendors(parser.getIabVendors());
        addVendors(parser.getGoogleVendors());
    }

    private List<TCConsentElement> elementsOf(List<? extends TCCategory> categories) {
        List<TCConsentElement> elements = new ArrayList<>();
        if (categories != null) {
            for (TCCategory category : categories) {
                TCConsentElement element = new TCConsentElement(category);
                element.setExplicitlyConsented(ETCConsentType.TC_CONSENT_ACCEPTED.toString().equals(storedValue(keyOf(category))));
                if (category instanceof TCCustomCategory) {
                    element.getSubElements().addAll(elementsOf(((TCCustomCategory) category).getSubcategories()));
                }
                elements.add(element);
            }
        }
        return elements;
    }

    private void addVendors(List<? extends TCVendor> list) {
        if (list != null) {
            for (TCVendor vendor : list) {
                vendor.setConsentSwitchChecked(ETCConsentType.TC_CONSENT_ACCEPTED.toString().equals(storedValue(keyOf(vendor))));
                vendors.add(vendor);
            }
        }
    }

    private String storedValue(String key) {
        return key == null ? "" : TCSharedPreferences.retrieveInfoFromSharedPreferences(key, context);
    }

    /**
     * The preference key of a category, as TCConsentAPI reads it; null for those the user has no choice on.
     */
    private static String keyOf(TCCategory category) {
        switch (category.getCategoryType()) {
            case TCConsentConstants.TCCategory_CUSTOM_CATEGORY_TYPE:
                return "PRIVACY_CAT_" + category.getId();
            case TCConsentConstants.TCCategory_IAB_PURPOSE_TYPE:
                return "PRIVACY_CAT_" + (category.getId() + TCConsentConstants.TC_PURPOSE_OFFSET);
            case TCConsentConstants.TCCategory_IAB_SPECIAL_FEATURE_TYPE:
                return "PRIVACY_FEAT_" + (category.getId() + TCConsentConstants.TC_SPE_FEATURE_OFFSET);
            default:
                return null;
        }
    }

    private static String keyOf(TCVendor vendor) {
        return "PRIVACY_VEN_" + (vendor instanceof IABVendor ? vendor.getId() + TCConsentConstants.TC_VENDOR_OFFSET : vendor.getId());
    }

    PrivacyJson getPrivacyJson() {
        return parser.getPrivacyJson();
    }

    /**
     * The purposes screen's sections in order, each a title and its elements: first the configuration's own
     * categories (no title), then the IAB purposes, special purposes, features and special features.
     */
    List<Map.Entry<String, List<TCConsentElement>>> getConsentSections() {
        return consentSections;
    }

    int getSystemColorAccent(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        return value.data;
    }

    void registerPurposeConsentView(TCPurposeConsentElementView view) {
        purposeViews.add(view);
    }

    void clearPurposeConsentViews() {
        purposeViews.clear();
    }

    void registerAdapter(TCVendorsViewsListAdapter adapter) {
        this.adapter = adapter;
    }

    void setCategoryConsentState(boolean consented, TCConsentElement element) {
        element.setExplicitlyConsented(consented);
    }

    /**
     * Sets the element and its sub categories; a category with sub categories is consented while one of them is.
     */
    void setConsentAndRecheckRelatedCategoryState(boolean consented, TCConsentElement element) {
        setWithSubElements(consented, element);
        for (Map.Entry<String, List<TCConsentElement>> section : consentSections) {
            for (TCConsentElement parent : section.getValue()) {
                recheck(parent);
            }
        }
        for (TCPurposeConsentElementView view : purposeViews) {
            view.refresh();
        }
    }

    private void setWithSubElements(boolean consented, TCConsentElement element) {
        element.setExplicitlyConsented(consented);
        for (TCConsentElement sub : element.getSubElements()) {
            setWithSubElements(consented, sub);
        }
    }

    private boolean recheck(TCConsentElement element) {
        if (!element.getSubElements().isEmpty()) {
            boolean any = false;
            for (TCConsentElement sub : element.getSubElements()) {
                any |= recheck(sub);
            }
            element.setExplicitlyConsented(any);
        }
        return element.isExplicitlyConsented();
    }

    /** Accept all or refuse all: every category and vendor the user has a choice on. */
    void setAllConsents(boolean consented) {
        for (Map.Entry<String, List<TCConsentElement>> section : consentSections) {
            for (TCConsentElement element : section.getValue()) {
                setWithSubElements(consented, element);
            }
        }
        for (TCVendor vendor : vendors) {
            vendor.setConsentSwitchChecked(consented);
        }
    }

    Integer getVendorsCountForCategory(TCCategory category) {
        return vendorsOf(category).size();
    }

    private List<TCVendor> vendorsOf(TCCategory category) {
        List<TCVendor> related = new ArrayList<>();
        for (TCVendor vendor : vendors) {
            if (category == null
                    || (vendor instanceof IABVendor && ((IABVendor) vendor).containsCategory(category))
                    || (vendor instanceof TCCustomVendor && category instanceof TCCustomCategory
                    && ((TCCustomCategory) category).getRelated_vendors() != null
                    && ((TCCustomCategory) category).getRelated_vendors().contains(vendor.getId()))) {
                related.add(vendor);
            }
        }
        return related;
    }

    /** The vendors screen's rows for a category (all vendors for null): a header and the vendors of each kind. */
    List<TCSettingsViewElement> generateVendorsViewElements(TCCategory category) {
        List<TCSettingsViewElement> elements = new ArrayList<>();
        String customTitle = getPrivacyJson().getTexts().getVendors().getTitle();
        String iabTitle = getPrivacyJson().getTexts().getVendors().getIABVendorsDef();
        String googleTitle = getPrivacyJson().getTexts().getVendors().getGoogleVendorsDef();
        Map<String, List<TCVendor>> kinds = new LinkedHashMap<>();
        for (TCVendor vendor : vendorsOf(category)) {
            String title = vendor instanceof IABVendor ? iabTitle : vendor instanceof GoogleVendor ? googleTitle : customTitle;
            if (!kinds.containsKey(title)) {
                kinds.put(title, new ArrayList<>());
            }
            kinds.get(title).add(vendor);
        }
        for (Map.Entry<String, List<TCVendor>> kind : kinds.entrySet()) {
            elements.add(new TCHeaderElement(kind.getKey()));
            elements.addAll(kind.getValue());
        }
        return elements;
    }

    void showDropDown(TCVendor vendor, int position) {
        List<TCSettingsViewElement> rows = new ArrayList<>();
        rows.add(new TCVendorDropDownViewElement(vendor));
        if (vendor instanceof IABVendor && ((IABVendor) vendor).getDisclosures() != null) {
            rows.add(new TCVendorDisclosuresViewElement((IABVendor) vendor));
        }
        adapter.elements.addAll(position + 1, rows);
        adapter.notifyItemRangeInserted(position + 1, rows.size());
    }

    void hideDropDown(TCVendor vendor, int position) {
        int count = 0;
        while (position + 1 < adapter.elements.size()
                && (adapter.elements.get(position + 1) instanceof TCVendorDropDownViewElement
                || adapter.elements.get(position + 1) instanceof TCVendorDisclosuresViewElement)) {
            adapter.elements.remove(position + 1);
            count++;
        }
        adapter.notifyItemRangeRemoved(position + 1, count);
    }

    void setVendorConsentState(boolean consented, TCVendor vendor) {
        vendor.setConsentSwitchChecked(consented);
    }

    private static <T extends TCCategory> List<T> withIds(List<T> categories, List<?> ids) {
        List<T> found = new ArrayList<>();
        if (categories != null && ids != null) {
            for (T category : categories) {
                if (ids.contains(category.getId()) || ids.contains(String.valueOf(category.getId()))) {
                    found.add(category);
                }
            }
        }
        return found;
    }

    List<IABPurpose> getPurposesByVendor(IABVendor vendor) {
        return withIds(parser.getPurposesIAB(), vendor.getPurposes());
    }

    List<IABSpecialPurpose> getSpecialPurposesByVendor(IABVendor vendor) {
        return withIds(parser.getSpecialPurposesIAB(), vendor.getSpecialPurposes());
    }

    List<IABFeature> getFeaturesByVendor(IABVendor vendor) {
        return withIds(parser.getFeaturesIAB(), vendor.getFeatures());
    }

    List<IABSpecialFeature> getSpecialFeatureByVendor(IABVendor vendor) {
        return withIds(parser.getSpecialFeaturesIAB(), vendor.getSpecialFeatures());
    }

    List<IABPurpose> getLegInterestsByVendor(IABVendor vendor) {
        return withIds(parser.legInterestsIAB, vendor.getLegIntPurposes());
    }

    List<IABDataCategory> getDataCategoriesByVendor(IABVendor vendor) {
        return withIds(parser.getDataCategoriesIAB(), vendor.getDataDeclaration());
    }

    List<TCCustomCategory> getCustomCategoriesByVendor(TCCustomVendor vendor) {
        List<TCCustomCategory> found = new ArrayList<>();
        for (TCConsentElement element : consentSections.get(0).getValue()) {
            addRelated(element, vendor, found);
        }
        return found;
    }

    private static void addRelated(TCConsentElement element, TCCustomVendor vendor, List<TCCustomCategory> found) {
        TCCustomCategory category = (TCCustomCategory) element.getCategory();
        if (category.getRelated_vendors() != null && category.getRelated_vendors().contains(vendor.getId())) {
            found.add(category);
        }
        for (TCConsentElement sub : element.getSubElements()) {
            addRelated(sub, vendor, found);
        }
    }

    /**
     * Saves the choice: each category and vendor as accepted, mandatory or refused, and the privacy consent as
     * accepted when every choice is.
     */
    void saveConsent() {
        Map<String, String> consents = new HashMap<>();
        boolean all = true;
        for (Map.Entry<String, List<TCConsentElement>> section : consentSections) {
            for (TCConsentElement element : section.getValue()) {
                all &= putConsent(element, consents);
            }
        }
        for (TCVendor vendor : vendors) {
            consents.put(keyOf(vendor), (vendor.isConsentSwitchChecked() ? ETCConsentType.TC_CONSENT_ACCEPTED : ETCConsentType.TC_CONSENT_REFUSED).toString());
            all &= vendor.isConsentSwitchChecked();
        }
        consents.put(TCConsentConstants.kTCPrivacyConsent, (all ? ETCConsentType.TC_CONSENT_ACCEPTED : ETCConsentType.TC_CONSENT_REFUSED).toString());
        TCConsent.getInstance().saveConsent(consents);
    }

    private static boolean putConsent(TCConsentElement element, Map<String, String> consents) {
        boolean all = true;
        String key = keyOf(element.getCategory());
        if (key != null) {
            ETCConsentType type = element.isMandatoryConsented() ? ETCConsentType.TC_CONSENT_MANDATORY
                    : element.isExplicitlyConsented() ? ETCConsentType.TC_CONSENT_ACCEPTED : ETCConsentType.TC_CONSENT_REFUSED;
            consents.put(key, type.toString());
            all = type != ETCConsentType.TC_CONSENT_REFUSED;
        }
        for (TCConsentElement sub : element.getSubElements()) {
            all &= putConsent(sub, consents);
        }
        return all;
    }
}
