/*
 * Maps two-letter US region codes to UsState values and back, and sets up consent processing for
 * the resolved region. processPurposes first calls initProcessor. initProcessor may copy saved
 * purpose and sensitive-purpose values from shared storage into the config, then stores a
 * per-state manager in MspaRegionResolver.consentSettings. processPurposes then passes the
 * config's applicable purposes to that manager, with a completion that saves through
 * ConsentSaveHandler. initProcessor returns early when MspaRegionResolver.settingsInitialized is
 * set, and processPurposes returns early when initialized is set.
 */
package consent2

import com.inmobi.cmp.model.ChoiceError
import consent.MspaJurisdiction
import consent3.ConsentSaveHandler
import consent3.UsRegulationConsumer
import consent3.UsState
import logging.ConsentLogger
import preferences.MspaConfigKey
import regulation.CaliforniaManager
import regulation.ColoradoManager
import regulation.ConnecticutManager
import regulation.ConsentManager
import regulation.DelawareManager
import regulation.FloridaManager
import regulation.IowaManager
import regulation.MontanaManager
import regulation.NebraskaManager
import regulation.NewHampshireManager
import regulation.NewJerseyManager
import regulation.OregonManager
import regulation.TennesseeManager
import regulation.TexasManager
import regulation.UtahManager
import regulation.VirginiaManager
import java.util.Locale

internal object MspaConsentUtils {
    @JvmField
    var initialized = false

    @JvmField
    val purposeIds = intArrayOf(1, 2, 3, 4)

    @JvmField
    val sensitiveIds = intArrayOf(5)

    @JvmField
    val extraIds = intArrayOf(6)

    /**
     * Case is ignored through Locale.ROOT, so "CA" and "ca" both give CALIFORNIA, and any code not
     * listed gives NOT_APPLICABLE.
     */
    fun parseState(region: String): UsState {
        return when (region.lowercase(Locale.ROOT)) {
            "ca" -> UsState.CALIFORNIA
            "tx" -> UsState.TEXAS
            "or" -> UsState.OREGON
            "ia" -> UsState.IOWA
            "fl" -> UsState.FLORIDA
            "ct" -> UsState.CONNECTICUT
            "ne" -> UsState.NEBRASKA
            "tn" -> UsState.TENNESSEE
            "nj" -> UsState.NEW_JERSEY
            "ut" -> UsState.UTAH
            "mt" -> UsState.MONTANA
            "co" -> UsState.COLORADO
            "nh" -> UsState.NEW_HAMPSHIRE
            "va" -> UsState.VIRGINIA
            "de" -> UsState.DELAWARE
            else -> UsState.NOT_APPLICABLE
        }
    }

    fun initProcessor(config: MSPAConfig) {
        // Once a run has finished, later calls neither restore storage nor replace the manager.
        if (MspaRegionResolver.settingsInitialized) return

        // Saved consent is only restored when the stored jurisdiction still applies
        val keepMspaState =
            (MspaRegionResolver.isNationalJurisdiction() &&
                MspaRegionResolver.jurisdiction == MspaJurisdiction.NATIONAL) ||
                (MspaRegionResolver.sharedStorage.getString(MspaConfigKey.SAVED_MSPA_JURISDICTION) == "STATE_AND_NATIONAL" &&
                    MspaRegionResolver.jurisdiction == MspaJurisdiction.STATE_AND_NATIONAL &&
                    parseState(MspaRegionResolver.sharedStorage.getString(MspaConfigKey.SAVED_REGION)) == MspaRegionResolver.applicableRegion)
        // In the STATE_AND_NATIONAL case the saved region must also parse to applicableRegion:
        // saved "tx" with TEXAS keeps the values, while saved "tx" with CALIFORNIA leaves the
        // config untouched.
        if (keepMspaState) {
            MspaRegionResolver.sharedStorage.getVector(MspaConfigKey.MSPA_PURPOSE_CONSENT)?.let {
                for (purposeConsent in config.applicablePurposes.orEmpty()) {
                    val id = purposeConsent.id ?: continue
                    // Only purposes whose id appears in the stored vector are overwritten;
                    // purposes with a null id are skipped, and the rest keep their config values.
                    if (it.contains(id)) {
                        purposeConsent.value = it[id]
                    }
                }
            }
            MspaRegionResolver.sharedStorage.getVector(MspaConfigKey.MSPA_SENSITIVE_PURPOSE_CONSENT)?.let {
                // Sensitive sub-purposes hang off the purpose with the first sensitive id
                val sensitivePurpose = config.applicablePurposes
                    .orEmpty()
                    .firstOrNull { consent -> consent.id == sensitiveIds.first() }
                // With sensitiveIds = [5], only the purpose whose id is 5 supplies sub-purposes,
                // and nothing is restored if no such purpose exists.
                sensitivePurpose
                    ?.applicableSensitivePurposes
                    .orEmpty()
                    .forEach { consent ->
                        val order = consent.order ?: return@forEach
                        // Sub-purposes are matched by their order rather than by id, and those
                        // with a null order are skipped.
                        if (it.contains(order)) {
                            consent.value = it[order]
                        }
                    }
            }
        }

        // Each of the fifteen states that parseState recognises gets its own manager;
        // NOT_APPLICABLE and any other value fall back to the base ConsentManager.
        MspaRegionResolver.consentSettings = when (MspaRegionResolver.applicableRegion) {
            UsState.CALIFORNIA -> CaliforniaManager()
            UsState.TEXAS -> TexasManager()
            UsState.OREGON -> OregonManager()
            UsState.IOWA -> IowaManager()
            UsState.FLORIDA -> FloridaManager()
            UsState.NEBRASKA -> NebraskaManager()
            UsState.TENNESSEE -> TennesseeManager()
            UsState.NEW_JERSEY -> NewJerseyManager()
            UsState.UTAH -> UtahManager()
            UsState.MONTANA -> MontanaManager()
            UsState.COLORADO -> ColoradoManager()
            UsState.NEW_HAMPSHIRE -> NewHampshireManager()
            UsState.VIRGINIA -> VirginiaManager()
            UsState.CONNECTICUT -> ConnecticutManager()
            UsState.DELAWARE -> DelawareManager()
            else -> ConsentManager()
        }

        // Set only at the end, so if anything above throws, the next call runs initProcessor
        // again.
        MspaRegionResolver.settingsInitialized = true
    }

    /**
     * Inverse of parseState for the fifteen listed states, so stateCode(parseState("TX")) gives
     * "tx".
     */
    fun stateCode(state: UsState): String {
        return when (state) {
            UsState.CALIFORNIA -> "ca"
            UsState.TEXAS -> "tx"
            UsState.OREGON -> "or"
            UsState.IOWA -> "ia"
            UsState.FLORIDA -> "fl"
            UsState.NEBRASKA -> "ne"
            UsState.TENNESSEE -> "tn"
            UsState.NEW_JERSEY -> "nj"
            UsState.UTAH -> "ut"
            UsState.MONTANA -> "mt"
            UsState.COLORADO -> "co"
            UsState.NEW_HAMPSHIRE -> "nh"
            UsState.VIRGINIA -> "va"
            UsState.CONNECTICUT -> "ct"
            UsState.DELAWARE -> "de"
            else -> ""
        }
    }

    fun processPurposes(
        mspaConfig: MSPAConfig
    ) {
        if (initialized) return

        initProcessor(mspaConfig)

        // A null purpose list skips processing entirely, and no completion is invoked.
        mspaConfig.applicablePurposes?.let {
            // isUpdate receives the current flag, which is false at this point because the guard
            // above returned otherwise.
            MspaRegionResolver.consentSettings?.process(
                purposes = it,
                isUpdate = initialized,
                completion = UsRegulationConsumer(ConsentSaveHandler)
            ) ?: run {
                // Reached only when no manager was set; the error is logged and the save handler
                // still gets a null result, so the completion path runs.
                ConsentLogger.log(
                    message = ChoiceError.UNEXPECTED_ERROR_OCCURRED.message,
                    isError = true
                )
                ConsentSaveHandler.invoke(null)
            }
        }
    }
}
