/*
 * Keeps the MSPA purpose list from the config as shared mutable state. It exposes that list to a
 * UI as switch items, writes each toggle back into the same purpose objects, and sends the list to
 * the consent manager held in MspaManagerHolder. updatePurposesValues and acceptAll both push the
 * list, and when no manager is held they log a reported error and invoke their callback with null.
 * GBC storage and repository calls run only while GbcFlags.enabled is set.
 */
package app.cmp

import app.consent5.ConsentAction
import app.consent5.ConsentStatus
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callback.ConsentCallbackWrapper
import com.inmobi.cmp.ChoiceCmpCallback
import com.inmobi.cmp.model.ChoiceError
import consent.cmp.MspaSyncCoroutine
import consent.cmp.UsRegulationConsentForwarder
import consent.cmp.UsRegulationConsentSaver
import consent2.MSPAConfig
import consent2.MspaConsentUtils
import consent2.MspaManagerHolder
import consent3.UsRegulationCallbackAdapter
import consent3.UsRegulationConsumer
import core.CmpManager
import gbc.GbcFlags
import items.ItemCategory
import items.ItemType
import keys.MspaConfigKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ConsentLogger
import model.PurposeInfo
import repository.GbcConsentRepository
import result.ConsentResultUtil
import switches.SwitchItem

internal class MspaOptionsViewModel(
    private val mspaConfig: MSPAConfig,
    private val gbcConsentRepository: GbcConsentRepository,
    private val choiceCallback: ChoiceCmpCallback?,
) : ViewModel() {
    private val purposeMode = 2

    fun updatePurposesValues() {
        // If the config has no applicable purposes, nothing is sent and the forwarder is never
        // invoked.
        mspaConfig.applicablePurposes?.let { purposesList ->
            val callbackForwarder = UsRegulationConsentForwarder(this)

            MspaManagerHolder.consentManager?.let { manager ->
                manager.setPurposes(
                    purposesList = purposesList,
                    consentByDefault = true,
                    consumer = UsRegulationConsumer(callbackForwarder),
                )
            } ?: run {
                ConsentLogger.logError(
                    message = ChoiceError.UNEXPECTED_ERROR_OCCURRED.message,
                    shouldReport = true,
                )
                // The forwarder is invoked with null in place of a manager result.
                callbackForwarder.invoke(null)
            }
        }
    }

    fun acceptAll(): LiveData<String?> {
        // The GBC repository is updated regardless of whether a consent manager is available.
        if (GbcFlags.enabled) {
            gbcConsentRepository.acceptAll()
        }

        val saver = UsRegulationConsentSaver(this)

        val manager = MspaManagerHolder.consentManager
        if (manager != null) {
            // With a manager but no purposes, the saver is never invoked, yet a result is still
            // returned below.
            mspaConfig.applicablePurposes?.let { mspaPurposes ->
                val adapter = UsRegulationCallbackAdapter(saver)
                // Every purpose and each nested sensitive purpose is set to false in place. These
                // are the same objects the item getters read, so later switch lists also show
                // false.
                mspaPurposes.forEach { purpose ->
                    purpose.value = false
                    purpose.applicableSensitivePurposes?.forEach { sensitivePurpose ->
                        sensitivePurpose.value = false
                    }
                }
                manager.setPurposes(
                    purposesList = mspaPurposes,
                    consentByDefault = true,
                    consumer = ConsentCallbackWrapper(adapter),
                )
            }
        } else {
            ConsentLogger.logError(
                message = ChoiceError.UNEXPECTED_ERROR_OCCURRED.message,
                shouldReport = true,
            )
            saver.invoke(null)
        }

        // The result is built the same way whether setPurposes ran, was skipped or the manager was
        // missing.
        return ConsentResultUtil
            .getResult(
                action = ConsentAction.ACCEPT_ALL,
                status = ConsentStatus.ACCEPT_ALL,
            )
    }

    fun getPurposeItems(purposeIds: IntArray): ArrayList<SwitchItem> {
        val resultList = ArrayList<SwitchItem>()
        // Purposes with a null id are dropped. Output follows config order, not purposeIds order:
        // ids [3,1] against config ids 1,2,3 give items for 1 then 3.
        mspaConfig.applicablePurposes
            ?.filter { purpose -> purpose.id?.let { purposeIds.contains(it) } == true }
            ?.forEach { purpose ->
                val id = purpose.id ?: return@forEach
                // Notice-only purposes become non-switch items that repeat the banner text as
                // notice text. Other purposes get an empty notice.
                resultList.add(
                    SwitchItem(
                        PurposeInfo(
                            id = id,
                            description = purpose.consentBanner?.text ?: "",
                        ),
                        value = purpose.value,
                        type = if (purpose.noticeOnly) ItemType.NON_SWITCH else ItemType.NORMAL,
                        category = ItemCategory.MSPA_PURPOSE,
                        noticeText = if (purpose.noticeOnly) purpose.consentBanner?.text ?: "" else "",
                    ),
                )
            }
        return resultList
    }

    fun getSensitivePurposeItems(): ArrayList<SwitchItem> {
        val resultList = ArrayList<SwitchItem>()
        // Only purposes whose id is in sensitiveIds contribute. Their sensitive purposes are
        // flattened into one list, and any with a null order are skipped.
        mspaConfig.applicablePurposes
            ?.filter { purpose -> purpose.id?.let { MspaConsentUtils.sensitiveIds.contains(it) } == true }
            ?.forEach { mainPurpose ->
                mainPurpose.applicableSensitivePurposes?.forEach { sensitivePurpose ->
                    val order = sensitivePurpose.order ?: return@forEach
                    // The item id is the sensitive purpose's order, which updatePurposesSwitch
                    // matches against order.
                    resultList.add(
                        SwitchItem(
                            PurposeInfo(
                                id = order,
                                description = sensitivePurpose.description ?: "",
                            ),
                            value = sensitivePurpose.value,
                            category = ItemCategory.MSPA_SENSITIVE_PURPOSE,
                        ),
                    )
                }
            }
        return resultList
    }

    fun updatePurposesSwitch(itemData: SwitchItem) {
        // Categories other than the two MSPA ones are ignored.
        when (itemData.category) {
            // Only the first purpose with a matching id is updated. If none matches, nothing
            // changes.
            ItemCategory.MSPA_PURPOSE ->
                mspaConfig.applicablePurposes
                    ?.find { it.id == itemData.info.id }
                    ?.let { it.value = itemData.value }
            // Sensitive switches are looked up under every purpose with a sensitive id
            ItemCategory.MSPA_SENSITIVE_PURPOSE ->
                mspaConfig.applicablePurposes
                    ?.filter { purpose -> purpose.id?.let { MspaConsentUtils.sensitiveIds.contains(it) } == true }
                    ?.firstNotNullOfOrNull { mainPurpose ->
                        mainPurpose.applicableSensitivePurposes?.find { it.order == itemData.info.id }
                    }
                    ?.let { it.value = itemData.value }
            else -> {}
        }
    }

    fun onGbcShown() {
        if (GbcFlags.enabled) {
            // Records that the GBC screen was shown, but only while the flag is enabled.
            CmpManager.storage().setBoolean(MspaConfigKey.GBC_SHOWN, true)
        }
    }

    fun syncCoroutine() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            MspaSyncCoroutine(viewModel = this@MspaOptionsViewModel)
        }
    }
}
