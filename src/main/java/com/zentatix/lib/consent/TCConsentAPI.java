package com.zentatix.lib.consent;

import android.content.Context;

import com.zentatix.lib.core.TCSharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Provide the utility methods related to consent layer, required to get the list of accepted
 * consent types (such as categories, iab vendors and iab purposes) or to check whether a specific consent
 * was accepted.
 *
 * @see TCSharedPreferences
 */
public class TCConsentAPI {
    /**
     * Returns the list of accepted categories.
     *
     * @param context application context
     * @return a list containing the ids of accepted categories
     */
    public static List<String> getAcceptedCategories(Context context) {
        // SAVED_CATEGORIES holds category ids joined by ";", and each id is also a preference key
        // whose value is that category's consent state. Calling isEmpty directly means a null
        // lookup result would throw here.
        String savedCategories = TCSharedPreferences.retrieveInfoFromSharedPreferences(TCConsentConstants.kTCSavedCategories, context);
        List<String> acceptedCategories = new ArrayList<>();

        if (!savedCategories.isEmpty()) {
            // split drops trailing empty pieces, but a leading or doubled ";" yields an empty id,
            // which is then looked up like any other key.
            String[] savedCategoryTextIds = savedCategories.split(";");

            for (String categoryTextId : savedCategoryTextIds) {
                String categoryValue = TCSharedPreferences.retrieveInfoFromSharedPreferences(categoryTextId, context);

                // A category counts as accepted when it is either explicitly accepted or
                // mandatory. Any other stored value, or a missing one, leaves it out.
                if (categoryValue.equals(ETCConsentType.TC_CONSENT_ACCEPTED.toString())
                        || categoryValue.equals(ETCConsentType.TC_CONSENT_MANDATORY.toString())){
                    acceptedCategories.add(categoryTextId);
                }
            }
        }

        return acceptedCategories;
    }

    /**
     * Returns the list of accepted vendors.
     *
     * @param context application context
     * @return a list containing the ids of accepted vendors
     */
    public static List<String> getAcceptedVendors(Context context) {
        String savedVendors = TCSharedPreferences.retrieveInfoFromSharedPreferences(TCConsentConstants.kTCSavedVendors, context);
        List<String> acceptedVendors = new ArrayList<>();

        if (!savedVendors.isEmpty()) {
            String[] savedVendorTextIds = savedVendors.split(";");

            for (String vendorTextId : savedVendorTextIds) {
                String vendorValue = TCSharedPreferences.retrieveInfoFromSharedPreferences(vendorTextId, context);

                // Unlike categories, vendors have no mandatory state: only an explicit acceptance
                // counts.
                if (vendorValue.equals(ETCConsentType.TC_CONSENT_ACCEPTED.toString())){
                    acceptedVendors.add(vendorTextId);
                }
            }
        }

        return acceptedVendors;
    }

    /**
     * Returns the list of accepted google vendors.
     *
     * @param context application context
     * @return a list containing the ids of accepted google vendors
     */
    public static List<String> getAcceptedGoogleVendors(Context context){
        List<String> googleVendors = new ArrayList<>();

        String savedGoogleVendorKey = TCSharedPreferences.retrieveInfoFromSharedPreferences(TCConsentConstants.kTCSavedGoogleVendors, context);

        if (!savedGoogleVendorKey.isEmpty()){
            for (String googleVendorTextId: savedGoogleVendorKey.split(";")){

                String googleVendorValue = TCSharedPreferences.retrieveInfoFromSharedPreferences(googleVendorTextId, context);

                // Same rule as IAB vendors, but the ids come from the SAVED_GOOGLE_VENDORS list.
                if (googleVendorValue.equals(ETCConsentType.TC_CONSENT_ACCEPTED.toString())){
                    googleVendors.add(googleVendorTextId);
                }
            }
        }

        return googleVendors;
    }

    /**
     * Returns the list of all accepted consent (from categories, vendors and google vendors)
     *
     * @param context application context
     * @return a list containing all the ids of accepted vendorIds and categories
     */
    public static List<String> getAllAcceptedConsent(Context context) {
        List<String> acceptedConsentTypes = new ArrayList<>();

        // Results are concatenated in this order and not deduplicated, so an id found in more than
        // one list appears more than once.
        acceptedConsentTypes.addAll(getAcceptedCategories(context));
        acceptedConsentTypes.addAll(getAcceptedVendors(context));
        acceptedConsentTypes.addAll(getAcceptedGoogleVendors(context));

        return acceptedConsentTypes;
    }

    /**
     * Returns whether a category is accepted or not.
     *
     * @param categoryId the id of the category
     * @param context application context
     * @return true if the given category is accepted, false otherwise
     */
    public static boolean isCategoryAccepted(int categoryId, Context context){
        // Only the exact value "1" means accepted. An empty or missing value gives false.
        return TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_CAT_" + categoryId, context).equals("1");
    }

    /**
     * Returns whether a vendor is accepted or not.
     *
     * @param vendorId the id of the vendor
     * @param context   application context
     * @return true if the given vendor is accepted, false otherwise
     */
    public static boolean isVendorAccepted(int vendorId, Context context){
        return TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_VEN_" + vendorId, context).equals("1");
    }

    /**
     * Returns true if an IAB vendor is accepted.
     *
     * @param iab_id  the id of the iab vendor
     * @param context application context
     * @return true if an IAB vendor is accepted
     */
    public static boolean isIABVendorAccepted(int iab_id, Context context) {
        // IAB vendor ids are mapped into the PRIVACY_VEN_ key space. For example, iab_id 5 gives 5
        // + 1000 = 1005, so the key is "PRIVACY_VEN_1005".
        return TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_VEN_" + (iab_id + 1000), context).equals("1");
    }

    /**
     * Returns true if an IAB purpose is accepted.
     *
     * @param purposeId the id of the iab purpose
     * @param context   application context
     * @return true if an IAB purpose is accepted
     */
    public static boolean isIABPurposeAccepted(int purposeId, Context context) {
        // For example, purposeId 3 gives 3 + 10000 = 10003, so the key is "PRIVACY_CAT_10003".
        return TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_CAT_" + (purposeId + 10000), context).equals("1");
    }

    /**
     * Returns true if an iab special feature is accepted.
     *
     * @param featureId the id of the iab special feature
     * @param context application context
     * @return  true if an iab special feature is accepted.
     */
    public static boolean isIABSpecialFeatureAccepted(int featureId, Context context){
        // For example, featureId 2 gives 2 + 13000 = 13002, so the key is "PRIVACY_FEAT_13002".
        return TCSharedPreferences.retrieveInfoFromSharedPreferences("PRIVACY_FEAT_" + (featureId + 13000), context).equals("1");
    }

    /**
     * Returns whether a consent has already been given or not.
     *
     * @param context application context
     * @return true if the user has already consented, false otherwise
     */
    public static boolean isConsentAlreadyGiven(Context context){
        // Any non-empty stored value counts as consent given. The content of the value is not
        // checked.
        return !TCSharedPreferences.retrieveInfoFromSharedPreferences(TCConsentConstants.kTCPrivacyConsent, context).isEmpty();
    }

    /**
     * Returns the timestamp of the last time the user saved his consent.
     *
     * @param context  application context
     * @return the time when the user has consented, 0 otherwise
     */
    public static Long getLastTimeConsentWasSaved(Context context){
        try{
            // The timestamp is stored as text. An empty, null or non-numeric value makes parseLong
            // throw NumberFormatException, which maps to 0.
            return Long.parseLong(TCSharedPreferences.retrieveInfoFromSharedPreferences(TCConsentConstants.kTCConsentTime, context));
        }
        catch (NumberFormatException nfe){
            return (long) 0;
        }
    }

    /**
     * Returns whether the privacy center should be displayed or not
     *
     * @param context application context
     * @return true if the privacy center should be displayed, false otherwise
     */
    public static boolean shouldDisplayPrivacyCenter(Context context){
        String shouldDisplayPrivacyCenter = TCSharedPreferences.retrieveInfoFromSharedPreferences(TCConsentConstants.kTCShouldDisplayPrivacyCenter, context);
        // When nothing is stored the privacy center is shown by default. Otherwise only the value
        // "1" shows it.
        return (shouldDisplayPrivacyCenter.isEmpty() || shouldDisplayPrivacyCenter.equals("1"));
    }


}
