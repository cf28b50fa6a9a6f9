/*
 * Turns the vendor list and consent state held in tcModel into stack screen rows and labels.
 * buildTranslations picks each label from either the override set or the loaded translations. Each
 * item builder keeps the entries that are consented or opted in and that belong to the given
 * stack. It then counts how many vendors without a deletedDate declare each entry, and emits a
 * SwitchItem only when that count is above zero. collectItemFlags runs both builders and reduces
 * their selected states to the distinct values seen.
 */
package app.consent.ui

import androidx.lifecycle.ViewModel
import category.ItemCategory
import ui.labels.StacksScreen
import consent.portal.PortalConfig
import switchlist.SwitchItem
import tcf.TcModel
import translations.TranslationsRepository
import consent5.TextualFeature
import consent5.TextualPurpose

/**
 * Collects the purposes and special features of a stack together with the count of their related vendors.
 * This class also builds the texts of the stacks screen.
 */
class ConsentSummaryViewModel(
    val tcModel: TcModel,
    val portalConfig: PortalConfig,
    val translationsTextRepository: TranslationsRepository,
) : ViewModel() {

    /**
     * Calls loadTranslations before reading any label, then resolves five labels one by one;
     * allPage is taken from the repository as is, with no override check.
     */
    fun buildTranslations(): StacksScreen {
        val repository = translationsTextRepository
        repository.loadTranslations()
        // Each override text falls back to the loaded translations when it is empty
        val homeText = if (repository.uiLabelsOverride.homeText.length == 0) {
            repository.translationsText.uiLabels.homeText
        } else {
            repository.uiLabelsOverride.homeText
        }
        val language = if (repository.uiLabelsOverride.language.length == 0) {
            repository.translationsText.uiLabels.language
        } else {
            repository.uiLabelsOverride.language
        }
        val accessibilityCloseSummary = if (repository.uiLabelsOverride.accessibilityCloseSummary.length == 0) {
            repository.translationsText.uiLabels.accessibilityCloseSummary
        } else {
            repository.uiLabelsOverride.accessibilityCloseSummary
        }
        val acceptAll = if (repository.screenLabelsOverride.acceptAll.length == 0) {
            repository.translationsText.screenLabels.acceptAll
        } else {
            repository.screenLabelsOverride.acceptAll
        }
        val rejectAll = if (repository.screenLabelsOverride.rejectAll.length == 0) {
            repository.translationsText.screenLabels.rejectAll
        } else {
            repository.screenLabelsOverride.rejectAll
        }
        val allPage = repository.allPage()
        return StacksScreen(homeText, language, accessibilityCloseSummary, acceptAll, rejectAll, allPage)
    }

    fun buildPurposeItems(stackId: Int): ArrayList<SwitchItem> {
        val purposeItems = arrayListOf<SwitchItem>()
        // A null vendor list or a null purposes map leaves the result empty.
        tcModel.vendorList?.purposes?.also { purposeMap ->
            purposeMap.entries.filter {
                // Keeps only purposes whose id is in purposeConsents; associateBy then rebuilds a
                // map with the same keys.
                tcModel.purposeConsents.contains(it.value.id)
            }.associateBy(
                { it.key },
                { it.value }
            ).entries.filter purposeIds@{ entry ->
                tcModel.vendorList?.stacks?.get(stackId.toString())?.purposes?.also { stackPurposeIds ->
                    if (stackPurposeIds.contains(entry.value.id)) {
                        return@purposeIds true
                    }
                }
                // Reached when the stack id is missing, the stack has no purposes, or the purpose
                // is not in it, so an unknown stackId yields an empty list.
                false
            }.associateBy(
                { it.key },
                { it.value }
            ).entries.forEach { entry: Map.Entry<String, TextualPurpose> ->
                val n = entry.value.id
                // Each vendor without a deletedDate adds one for each time the purpose id occurs
                // in its purposes list. For example, vendors with purposes [1, 2] and [1], plus a
                // non-IAB vendor with [1], give purpose 1 a count of 3.
                var t = 0
                tcModel.vendorList?.also { globalVendorListModel ->
                    globalVendorListModel.vendors?.filter { it.value.deletedDate == null }?.entries?.forEach { entry1 ->
                        t += entry1.value.purposes.count { it == n }
                    }
                }
                // Vendors from the portal config's non-IAB list are added to the same tally.
                portalConfig.nonIabVendorsInfo.nonIabVendors.forEach {
                    t += it.purposes.count { it == n }
                }
                // Purposes that no vendor declares are left out of the screen.
                if (t > 0) {
                    purposeItems.add(
                        SwitchItem(
                            purposeInfo = entry.value,
                            selectedState = tcModel.purposeConsents[entry.value.id],
                            itemCategory = ItemCategory.PURPOSE,
                            allPage = translationsTextRepository.commonLabels().viewAllLabel,
                            vendorsCount = t,
                        )
                    )
                }
            }
        }
        return purposeItems
    }

    fun buildSpecialFeatureItems(stackId: Int): ArrayList<SwitchItem> {
        val items = arrayListOf<SwitchItem>()
        // Mirrors buildPurposeItems, using specialFeatureOptIns and the stack's special feature
        // ids in place of purpose consents and purposes.
        tcModel.vendorList?.specialFeatures?.also { specialFeatureMap ->
            specialFeatureMap.entries.filter {
                tcModel.specialFeatureOptIns.contains(it.value.id)
            }.associateBy(
                { it.key },
                { it.value }
            ).entries.filter specialFeatured@{ entry ->
                tcModel.vendorList?.stacks?.get(stackId.toString())?.specialFeatures?.also { stackFeatureIds ->
                    if (stackFeatureIds.contains(entry.value.id)) {
                        return@specialFeatured true
                    }
                }
                false
            }.associateBy(
                { it.key },
                { it.value }
            ).entries.forEach { entry: Map.Entry<String, TextualFeature> ->
                val n = entry.value.id
                var t = 0
                // Only vendor list vendors without a deletedDate are counted here; non-IAB vendors
                // are not.
                tcModel.vendorList?.also { globalVendorListModel ->
                    globalVendorListModel.vendors?.filter { it.value.deletedDate == null }?.entries?.forEach { entry1 ->
                        t += entry1.value.specialFeatures.count { it == n }
                    }
                }
                if (t > 0) {
                    items.add(
                        SwitchItem(
                            purposeInfo = entry.value,
                            selectedState = tcModel.specialFeatureOptIns[entry.value.id],
                            itemCategory = ItemCategory.SPECIAL_FEATURE,
                            allPage = translationsTextRepository.commonLabels().viewAllLabel,
                            vendorsCount = t,
                        )
                    )
                }
            }
        }
        return items
    }

    /**
     * Returns a set of at most two values in order of first appearance: only true or only false
     * when all items with a state agree, both when they differ, and empty when no item has a
     * state.
     */
    fun collectItemFlags(stackId: Int): LinkedHashSet<Boolean> {
        val itemStates = linkedSetOf<Boolean>()
        // Builds both lists anew on each call; the special feature items are appended to the fresh
        // purpose list before selectedState is read, and null states are skipped.
        buildPurposeItems(stackId).also { items ->
            items.addAll(buildSpecialFeatureItems(stackId))
        }.forEach { item ->
            item.selectedState?.also { itemStates.add(it) }
        }
        return itemStates
    }
}
