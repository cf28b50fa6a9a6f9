package cmp.ui.consent

import app.cmp2.CmpManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.inmobi.cmp.ChoiceCmp

/**
 * Factory class for creating instances of [ConsentViewModel].
 *
 * This factory is responsible for providing all necessary dependencies
 * required by the [ConsentViewModel].
 */
class ConsentViewModelFactory : ViewModelProvider.Factory {

    /**
     * Creates an instance of the specified [modelClass].
     *
     * @param modelClass The class of the ViewModel to be created.
     * @return An instance of the ViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Retrieve the required instances using CmpManager and ChoiceCmp
        val tcModel = CmpManager.getTcModel()
        // Every dependency comes from the shared CmpManager/ChoiceCmp state at creation time. The
        // ViewModel keeps these references and does not read them again later.
        val portalConfig = CmpManager.getPortalConfig()
        val googleVendorList = ChoiceCmp.googleVendorList
        // allVendorsEntry may give null. In that case getAllVendorsItem always returns null.
        val vendorListData = CmpManager.getPortalConfig().coreConfig.allVendorsEntry()
        val consentRepository = CmpManager.getConsentRepository()
        val translationsTextRepository = CmpManager.getTranslationsTextRepository()
        // These are passed as lists. getAllVendorsItem takes its own Set argument, so callers must
        // convert the list themselves.
        val initScreenCustomLinks = CmpManager.getPortalConfig().screenConfig.initScreenCustomLinks
        val vendorSpecialPurposeIds = CmpManager.getPortalConfig().coreConfig.vendorSpecialPurposeIds
        val vendorFeaturesIds = CmpManager.getPortalConfig().coreConfig.vendorFeaturesIds
        // The same selected stack IDs drive both the stack rows and the purposes and special
        // features hidden from the other lists.
        val publisherStacksSelectedIds = CmpManager.getPortalConfig().coreConfig.publisherStacksSelectedIds
        val displayMode = CmpManager.getPortalConfig().coreConfig.displayMode
        val gbcPurposeResponse = CmpManager.getGbcPurposeResponse()

        // Create and return the ViewModel instance with the required dependencies
        return ConsentViewModel(
            tcModel,
            portalConfig,
            googleVendorList,
            vendorListData,
            consentRepository,
            translationsTextRepository,
            initScreenCustomLinks,
            vendorSpecialPurposeIds,
            vendorFeaturesIds,
            publisherStacksSelectedIds,
            gbcPurposeResponse
        ) as T
    }
}
