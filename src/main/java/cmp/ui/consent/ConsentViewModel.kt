package cmp.ui.consent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.inmobi.cmp.core.model.portalconfig.PrivacyEncodingMode

import consent.portal.PortalConfig

import model.GoogleVendorList
import model.TcModel

import ui.labels.StackInfo

import gbc.ConsentResponse

import repository.ConsentRepository
import repository.TranslationsRepository

import listitem.ItemCategory
import listitem.ItemType

import switchlist.SwitchItem

import consent5.Vendor2

/**
 * ViewModel that builds the items shown on the consent screen.
 *
 * @property tcModel              An instance of [TcModel].
 * @property portalConfig         An instance of [PortalConfig].
 * @property googleVendorList     An instance of [GoogleVendorList].
 * @property vendorListData       Vendor used for the "all vendors" item, may be null.
 * @property consentRepository    An instance of [ConsentRepository].
 * @property translationsTextRepository An instance of [TranslationsRepository].
 * @property initScreenCustomLinks List of initial screen custom links.
 * @property vendorSpecialPurposeIds List of vendor special purpose IDs.
 * @property vendorFeaturesIds    List of vendor feature IDs.
 * @property publisherStacksSelectedIds List of publisher stack selected IDs.
 * @property gbcPurposeResponse   Response for GBC purpose.
 */
class ConsentViewModel(
    val tcModel: TcModel,
    val portalConfig: PortalConfig,
    val googleVendorList: GoogleVendorList,
    val vendorListData: Vendor2?,
    val consentRepository: ConsentRepository,
    val translationsTextRepository: TranslationsRepository,
    val initScreenCustomLinks: List<Int>,
    val vendorSpecialPurposeIds: List<Int>,
    val vendorFeaturesIds: List<Int>,
    val publisherStacksSelectedIds: List<Int>,
    val gbcPurposeResponse: ConsentResponse
) : ViewModel() {
    /**
     * Display mode.
     */
    val displayMode = 2

    /**
     * Purpose IDs of the selected publisher stacks, filled on first use.
     * Purposes in this set are left out of the purpose items.
     */
    val disabledVendorIds = LinkedHashSet<Int>()

    /**
     * Special feature IDs of the selected publisher stacks, filled on first use.
     * Special features in this set are left out of the special feature items.
     */
    val disabledSpecialFeatureIds = LinkedHashSet<Int>()

    /**
     * LiveData for the consent items.
     */
    val consentItemsLiveData = MutableLiveData<List<SwitchItem>>()

    /**
     * Function to get the list of consent items based on the purposes,
     * followed by the special feature items.
     *
     * @return List of [SwitchItem] representing different types of data categories
     */
    fun getPurposeItems() : ArrayList<SwitchItem>{
        // Purpose items are added first and special feature items after them (see the end of this
        // method), so the screen shows them in that order.
        val items = ArrayList<SwitchItem>()
        // Get purposes from tcModel
        val purposes = tcModel.globalVendorList?.purposes

        purposes?.let {
            // Only purposes that have an entry in purposeConsents are kept; isEnabled below reads
            // that same entry.
            val consentedPurposes = it.filter { (_, value) -> value.id in tcModel.purposeConsents }
            // Purposes that belong to a selected publisher stack are left out here; getStackItems
            // shows them as stack rows.
            val filteredConsentedPurposes = consentedPurposes.filter { (_, value) ->
                // Collect the purposes of the selected publisher stacks once
                if (disabledVendorIds.isEmpty()) {
                    for (stackId in publisherStacksSelectedIds) {
                        disabledVendorIds.addAll(
                            tcModel.globalVendorList?.stacks?.get(stackId.toString())?.purposes ?: emptySet()
                        )
                    }
                }
                value.id !in disabledVendorIds
            }
            for ((_, value) in filteredConsentedPurposes) {
                val id = value.id
                // Counts every time an active vendor (no deletedDate) lists this purpose. For
                // example, with purpose 2, three active vendors and one deleted vendor listing it
                // give 3.
                val noOfVendorsInBcApiResponse = tcModel.globalVendorList?.vendors?.values?.filter { it.deletedDate == null }
                    ?.sumOf { it.purposes.count { purposeId -> purposeId == id } } ?: 0
                val noOfVendorsInPortalConfig = portalConfig.customVendorsConfig.vendors
                    .sumOf { it.purposeIds.count { purposeId -> purposeId == id } }
                // Each matching publisher purpose ID adds one more. For example, 3 GVL vendors, 1
                // custom vendor and 1 publisher entry give totalVendors = 5.
                val noOfPurposes = portalConfig.coreConfig.publisherPurposeIds
                    .count { purposeId -> purposeId == id }

                val totalVendors = noOfVendorsInBcApiResponse + noOfVendorsInPortalConfig + noOfPurposes
                // A purpose with no vendor and no publisher entry gets no row.
                if (totalVendors > 0) {
                    items.add(SwitchItem(
                        item = value,
                        isEnabled = tcModel.purposeConsents[value.id],
                        category = ItemCategory.PURPOSE,
                        description = translationsTextRepository.switchItemTexts().vendorsLabel,
                        totalVendors = totalVendors
                    ))
                }
            }
        }

        // Add special feature items to the list
        items.addAll(getSpecialFeatureItems())
        return items
    }

    /**
     * Function to get the list of consent items associated with special features.
     * Filters items based on the allowed special features and their associated vendors.
     *
     * @return ArrayList<SwitchItem>: List of [SwitchItem] representing different types of data categories
     */
    fun getSpecialFeatureItems(): ArrayList<SwitchItem> {
        val items = ArrayList<SwitchItem>()
        val specialfeatures = tcModel.globalVendorList?.specialFeatures
        specialfeatures?.let {
            // Only special features with an entry in specialFeatureOptins are kept; isEnabled
            // reads that entry.
            val consentedPurposes = it.filter { (_, value) -> value.id in tcModel.specialFeatureOptins }
            val filteredConsentedPurposes = consentedPurposes.filter { (_, value) ->
                // Collect the special features of the selected publisher stacks once
                if (disabledSpecialFeatureIds.isEmpty()) {
                    for (stackId in publisherStacksSelectedIds) {
                        disabledSpecialFeatureIds.addAll(
                            tcModel.globalVendorList?.stacks?.get(stackId.toString())?.specialFeatures ?: emptySet()
                        )
                    }
                }
                value.id !in disabledSpecialFeatureIds
            }

            for ((_, value) in filteredConsentedPurposes) {
                val id = value.id
                val noOfVendorsInBcApiResponse = tcModel.globalVendorList?.vendors?.values?.filter { it.deletedDate == null }
                    ?.sumOf { it.specialFeatures.count { specialPurposeId -> specialPurposeId == id } } ?: 0

                // Special features count publisher special feature IDs; custom vendors from
                // customVendorsConfig are not counted here.
                val noOfVendorsInPortalConfig = portalConfig.coreConfig.publisherSpecialFeatureIds
                    .count { specialPurposeId -> specialPurposeId == id }

                val totalVendors = noOfVendorsInBcApiResponse + noOfVendorsInPortalConfig
                if (totalVendors > 0) {
                    items.add(SwitchItem(
                        item = value,
                        isEnabled = tcModel.specialFeatureOptins[value.id],
                        category = ItemCategory.SPECIAL_FEATURE,
                        description = translationsTextRepository.switchItemTexts().vendorsLabel,
                        totalVendors = totalVendors
                    ))
                }
            }
        }
        return items
    }

    /**
     * Function to get the list of special purpose and feature items.
     * Filters items based on the allowed special purposes, allowed features,
     * and their associated vendors.
     *
     * @return List of [SwitchItem] representing different types of data categories
     */
    fun getSpecialPurposeAndFeatureItems() : ArrayList<SwitchItem> {
        val items = ArrayList<SwitchItem>()
        /** SpecialPurpose list **/
        // Get special purposes from tcModel
        val specialPurposes = tcModel.globalVendorList?.specialPurposes
        specialPurposes?.let {
            // Special purposes are not filtered by consent. A special purpose is shown if vendors
            // or the publisher declare it, and its item has no isEnabled value.
            val filteredSpecialPurposes = it.filter { (_, value) -> (value.id in vendorSpecialPurposeIds) || (value.id in portalConfig.coreConfig.publisherSpecialPurposeIds) }
            // Iterate through each special purpose and create SwitchItem
            for ((_, value) in filteredSpecialPurposes) {
                val id = value.id
                val noOfVendorsInBcApiResponse = tcModel.globalVendorList?.vendors?.values?.filter { it.deletedDate == null }
                    ?.sumOf { it.specialPurposes.count { specialPurposeId -> specialPurposeId == id } } ?: 0

                val noOfVendorsInPortalConfig = portalConfig.coreConfig.publisherSpecialPurposeIds
                    .count { specialPurposeId -> specialPurposeId == id }

                val totalVendors =
                    noOfVendorsInBcApiResponse + noOfVendorsInPortalConfig
                if (totalVendors > 0) {
                    items.add(
                        SwitchItem(
                            item = value,
                            category = ItemCategory.SPECIAL_PURPOSE,
                            description = translationsTextRepository.switchItemTexts().vendorsLabel,
                            totalVendors = totalVendors
                        )
                    )
                }
            }
        }

        /** Features list **/
        val features = tcModel.globalVendorList?.features
        features?.let {
            // Features follow the same rule as special purposes: they are declared by vendors or
            // the publisher, with no consent check.
            val filteredSpecialfeatures = it.filter { (_, value) -> ((value.id in vendorFeaturesIds) || (value.id in portalConfig.coreConfig.publisherFeatureIds)) }
            // Iterate through each feature and create SwitchItem
            val featureItems = ArrayList<SwitchItem>()
            for ((_, value) in filteredSpecialfeatures) {
                val id = value.id
                val noOfVendorsInBcApiResponse = tcModel.globalVendorList?.vendors?.values?.filter { it.deletedDate == null }
                    ?.sumOf { it.features.count { featureId -> featureId == id } } ?: 0

                val noOfVendorsInPortalConfig = portalConfig.coreConfig.publisherFeatureIds
                    .count { featureId -> featureId == id }

                val totalVendors = noOfVendorsInBcApiResponse + noOfVendorsInPortalConfig

                if (totalVendors > 0) {
                    featureItems.add(
                        SwitchItem(
                            item = value,
                            category = ItemCategory.FEATURES,
                            description = translationsTextRepository.switchItemTexts().vendorsLabel,
                            totalVendors = totalVendors
                        )
                    )
                }
            }
            // Feature items always come after the special purpose items in the returned list.
            items.addAll(featureItems)
        }

        return items
    }

    /**
     * Retrieves a list of [StackInfo] representing publisher stacks with custom descriptions.
     * It filters the list of stacks based on the following criteria:
     *  - keeps the stacks selected in the publisher portal config
     *  - keeps a stack only if an active vendor (without deleted date) uses one of its purposes
     * The description tells whether the stack's purposes and special features are all, partly or not consented.
     * Each [StackInfo] contains a name, a unique ID, and a custom description.
     *
     * @return List of [StackInfo] objects representing the selected stacks.
     */
    fun getStackItems(): ArrayList<StackInfo> {
        val stackItems = ArrayList<StackInfo>()
        val stacks = tcModel.globalVendorList?.stacks
        stacks?.let {
            // Keeps the stacks selected in the publisher portal config
            val filteredStacks = it.filterValues { it.id in publisherStacksSelectedIds }
            // Iterates through each filtered publisher stack and processes it
            for ((_, value) in filteredStacks) {
                // This becomes true once any active vendor lists any purpose of the stack. A stack
                // that has only special features never sets it and is dropped.
                var containSelectedVendor = false
                // Iterates through each purpose of the current stack
                for (i in value.purposes) {
                    // If the vendor map is null, every purpose is skipped and the stack is not
                    // added.
                    val vendors = tcModel.globalVendorList?.vendors ?: continue
                    // Check whether an active vendor uses this purpose
                    for ((_, subValue) in vendors) {
                        if (subValue.deletedDate == null && subValue.purposes.contains(i)) {
                            containSelectedVendor = true
                        }
                    }
                }
                // Adds the stack to the list if an active vendor uses one of its purposes
                if (containSelectedVendor) {
                    //Retrieves the name and ID of the current publisher stack
                    val name = value.name
                    val id = value.id
                    // The stack is looked up again by its ID as a string key, so the map key must
                    // match the stack's ID.
                    val iabPublisherPurposeId = value.id
                    // Create a boolean set to collect all purpose values
                    val purposeValues = mutableSetOf<Boolean>()
                    // Map the purpose and special feature IDs to their consent values, missing ones count as false
                    tcModel.globalVendorList?.stacks?.get(iabPublisherPurposeId.toString())?.purposes?.filter { it in tcModel.purposeConsents }
                        ?.map { tcModel.purposeConsents[it] ?: false }?.forEach { purposeValues.add(it) }
                    // A set only records whether true and/or false occurred. For example, purposes
                    // 1 = true and 3 = false give {true, false}, which reads as partly consented.
                    // IDs with no entry are filtered out, so a stack with no recorded values gives
                    // an empty set and reads as not consented.
                    tcModel.globalVendorList?.stacks?.get(iabPublisherPurposeId.toString())?.specialFeatures?.filter { it in tcModel.specialFeatureOptins }
                        ?.map { tcModel.specialFeatureOptins[it] ?: false }?.forEach { purposeValues.add(it) }

                    // Determine the description based on the purposeValues
                    val description = when {
                        // The mixed case must be checked before the true-only case, because a set
                        // that holds both values also contains true.
                        purposeValues.contains(true) && purposeValues.contains(false)-> {
                            translationsTextRepository.stackTexts().partlyConsentedText// Mixed
                        }

                        purposeValues.contains(true) -> {
                            translationsTextRepository.stackTexts().consentedText  // All true
                        }

                        else -> {
                            translationsTextRepository.stackTexts().notConsentedText  // All false
                        }
                    }
                    // Adds a new StackInfo object with the extracted data to the list
                    stackItems.add(StackInfo(name, id, description))
                }
            }
        }
        //Returns the ArrayList of publisher stacks with custom descriptions
        return stackItems
    }

    /**
     * Applies privacy encoding mode.
     *
     * Loads the privacy encoding mode from the portal configuration
     * and passes the matching mode to the consent repository.
     */
    fun applyPrivacyMode() {
        // The mode is compared with the enum's value. GPP and TCF pass two extra true flags. Any
        // other value, including an unknown one, saves TCF_AND_GPP with the mode only.
        when (portalConfig.coreConfig.privacyEncodingMode) {
            PrivacyEncodingMode.GPP.value -> {
                consentRepository.savePrivacyEncodingMode(
                    PrivacyEncodingMode.GPP,
                    true,
                    true
                )
            }
            PrivacyEncodingMode.TCF.value -> {
                consentRepository.savePrivacyEncodingMode(
                    PrivacyEncodingMode.TCF,
                    true,
                    true
                )
            } else -> {
            consentRepository.savePrivacyEncodingMode(PrivacyEncodingMode.TCF_AND_GPP)
        }
        }
    }

    /**
     * These parameters shadow the properties with the same names. An item is returned only when
     * data is "ALL_VENDORS", vendorListData is not null and the given set contains the given
     * displayMode. In every other case it returns null.
     */
    fun getAllVendorsItem(
        data: String,
        initScreenCustomLinks: Set<Int>,
        displayMode: Int
    ): SwitchItem? {
        val list = vendorListData
        return if (data == "ALL_VENDORS" && list != null) {
            if (initScreenCustomLinks.contains(displayMode)) {
                SwitchItem(
                    item = list,
                    type = ItemType.NON_SWITCH,
                    category = ItemCategory.PURPOSE_PARTNER,
                    description = list.name
                )
            } else null
        } else null
    }
}
