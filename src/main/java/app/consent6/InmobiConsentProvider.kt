/*
 * Connects a consent manager contract to the InMobi Choice CMP. It reads IAB TCF values from the
 * app's default shared preferences, keeps its own completion flag in a separate file, and forwards
 * CMP callbacks to registered listeners. init(context) must run first, or every consent read falls
 * back to empty or false. init() records INITIALISED and notifies listeners, which
 * updateConsentPreferences needs before it forces the CMP UI. CMP consent callbacks dispatch a
 * completion event and save the flag, while displayInfo tracks whether the UI was last reported
 * visible.
 */
package app.consent6

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import app.consent.ConsentEventListener
import app.consent.LegacyConsentManager
import app.lifecycle.LifecycleCallbacks
import app.logging3.e
import app.logging3.i
import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.ChoiceCmpCallback
import com.inmobi.cmp.core.cmpapi.status.DisplayStatus
import com.inmobi.cmp.core.model.ACData
import com.inmobi.cmp.core.model.GDPRData
import com.inmobi.cmp.core.model.gbc.GoogleBasicConsents
import com.inmobi.cmp.core.model.mspa.USRegulationData
import com.inmobi.cmp.data.model.ChoiceColor
import com.inmobi.cmp.data.model.ChoiceStyle
import com.inmobi.cmp.model.ActionButton
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.model.DisplayInfo
import com.inmobi.cmp.model.NonIABData
import com.inmobi.cmp.model.PingReturn
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AIMConsentEvent.ConsentInitState
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object InmobiConsentProvider : LegacyConsentManager<ConsentConfig>(), LifecycleCallbacks {

    /**
     * Held weakly so this singleton does not keep the passed context alive.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * The app's default preferences file, read for the IABTCF_ keys and GDPRShown; null until
     * init(context).
     */
    private var appPrefs: SharedPreferences? = null
    /**
     * Private file holding only the consent_complete flag that saveConsentComplete writes.
     */
    private var consentPrefs: SharedPreferences? = null
    /**
     * Last UI status from the CMP; cleared on each vendor or US consent callback, so
     * isConsentRequired stops treating the UI as visible.
     */
    private var displayInfo: DisplayInfo? = null
    /**
     * Starts UNKNOWN, becomes INITIALISED in init(), or ERROR when the CMP reports a failed load.
     */
    private var initState = ConsentInitState.UNKNOWN

    /**
     * Empty both when the key is absent and before init(context) sets appPrefs.
     */
    override val consentString: String
        get() = appPrefs?.getString("IABTCF_TCString", "") ?: ""
    /**
     * Passed to ChoiceCmp.startChoice. The Google vendor, IAB, non-IAB and US regulation callbacks
     * go through onConsentGiven, while CCPA only dispatches completion without saving the flag.
     */
    private val callback =
        object : ChoiceCmpCallback {
            override fun onActionButtonClicked(actionButton: ActionButton) {
                i(this, "Inmobi CMP : onActionButtonClicked : $actionButton")
            }

            override fun onCCPAConsentGiven(consentString: String) {
                i(this, "Inmobi CMP : onCCPAConsentGiven : $consentString")
                dispatchConsentComplete()
            }

            override fun onCMPUIStatusChanged(status: DisplayInfo) {
                displayInfo = status
                i(this, "Inmobi CMP : onCMPUIStatusChanged : $status")
            }

            override fun onCmpError(error: ChoiceError) {
                i(this, "Inmobi CMP : onCmpError : $error")
            }

            override fun onCmpLoaded(info: PingReturn) {
                i(this, "Inmobi CMP : onCmpLoaded : $info")
                // Only a failed load changes state; a successful load leaves initState as it was.
                if (!info.cmpLoaded) {
                    initState = ConsentInitState.ERROR
                    dispatchInitState(initState)
                }
            }

            override fun onGoogleBasicConsentChange(consents: GoogleBasicConsents) {
                i(this, "Inmobi CMP : onGoogleBasicConsentChange : $consents")
            }

            override fun onGoogleVendorConsentGiven(acData: ACData) {
                i(this, "Inmobi CMP : onGoogleVendorConsentGiven : $acData")
                displayInfo = null
                onConsentGiven()
            }

            override fun onIABVendorConsentGiven(gdprData: GDPRData) {
                i(this, "Inmobi CMP : onIABVendorConsentGiven : $gdprData")
                displayInfo = null
                onConsentGiven()
            }

            override fun onNonIABVendorConsentGiven(nonIABData: NonIABData) {
                i(this, "Inmobi CMP : onNonIABVendorConsentGiven : $nonIABData")
                displayInfo = null
                onConsentGiven()
            }

            override fun onReceiveUSRegulationsConsent(usRegulationData: USRegulationData) {
                i(this, "Inmobi CMP : onReceiveUSRegulationsConsent : $usRegulationData")
                displayInfo = null
                onConsentGiven()
            }

            override fun onUserMovedToOtherState() {
                i(this, "Inmobi CMP : onUserMovedToOtherState")
            }
        }

    override var config: ConsentConfig = ConsentConfig.defaultConfig

    /**
     * Copy-on-write, so a listener can add or remove listeners during dispatch without breaking
     * the forEach.
     */
    private val listeners: MutableList<ConsentEventListener> =
        CopyOnWriteArrayList(ArrayList<ConsentEventListener>())

    internal fun init(context: Context) {
        contextRef = WeakReference(context)
        val prefsName = "inmobi_consent_setting_prefs"
        consentPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        appPrefs = context.getSharedPreferences(
            String.format("%s_preferences", context.packageName),
            Context.MODE_PRIVATE
        )
    }

    private fun dispatchConsentComplete() {
        // Once the flag is saved, later consent callbacks stop here, so listeners get
        // CONSENT_COMPLETE once per saved flag.
        if (isConsentComplete) {
            return
        }
        dispatchEvent(
            AIMConsentEvent(
                source = this,
                consentEvent = AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE
            )
        )
    }

    private fun dispatchEvent(consentEvent: AIMConsentEvent) {
        listeners.forEach { listener -> listener.consentEventReceived(consentEvent) }
    }

    private fun dispatchInitState(consentInitState: ConsentInitState) {
        dispatchEvent(
            AIMConsentEvent(
                source = this,
                consentEvent = AIMConsentEvent.ConsentEvent.INIT,
                consentInitState = consentInitState
            )
        )
    }

    override fun addConsentEventListener(listener: ConsentEventListener) {
        // A listener that is already registered is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun clearDown() {
        listeners.clear()
    }

    override val consentInitState get() = initState

    /**
     * Makes no SDK call; it only records the state and notifies listeners.
     */
    override fun init() {
        i(this, "initialising Inmobi SDK...")

        initState = ConsentInitState.INITIALISED
        dispatchInitState(initState)
    }

    /**
     * Reads the flag written by saveConsentComplete; false before init(context).
     */
    override val isConsentComplete get() = consentPrefs?.getBoolean("consent_complete", false) ?: false

    override val isConsentRequired: Boolean get() {
        // A null appPrefs counts as not shown, so consent is required. For example, GDPRShown true
        // with no displayInfo gives false.
        val gdprShown = appPrefs != null && appPrefs?.getBoolean("GDPRShown", false) ?: false
        return if (!gdprShown || displayInfo?.displayStatus == DisplayStatus.VISIBLE) {
            true
        } else {
            false
        }
    }

    private fun onConsentGiven() {
        // Dispatch comes before the save, because dispatchConsentComplete returns early once the
        // flag is stored.
        dispatchConsentComplete()
        saveConsentComplete()
    }

    private fun saveConsentComplete() {
        consentPrefs?.apply {
            edit().run {
                putBoolean("consent_complete", true)
                apply()
            }
        }
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    override fun showConsentManager() {
        // Returns without showing anything when the provider gives no Application, as with
        // defaultConfig.
        val app = config.applicationProvider.invoke() ?: return
        ChoiceCmp.startChoice(
            application = app,
            appId = config.packageId,
            pCode = config.pCode,
            cmpCallback = callback,
            choiceStyle =
                ChoiceStyle.Builder()
                    .setDarkModeColors(ChoiceColor().apply {
                        setGlobalBackgroundColor(app.getColor(android.R.color.black))
                    })
                    .setLightModeColors(ChoiceColor().apply {
                        setGlobalBackgroundColor(app.getColor(android.R.color.white))
                    })
                    .build()
        )
    }

    override fun updateConsentPreferences() {
        if (initState != ConsentInitState.INITIALISED) {
            e(this, "Inmobi SDK not initialized, state = ${initState.name}")
            return
        }
        val activity = config.appLifecycleManager?.currentActivity

        // Without a current AppCompatActivity, it marks consent as given (dispatch and save)
        // instead of showing the UI.
        if (activity == null || activity !is AppCompatActivity) {
            e(this, "No compatible activity found")
            onConsentGiven()
            return
        }
        ChoiceCmp.forceDisplayUI(activity)
    }

    // A usable vendor consent string decides on its own; otherwise the additional consent list is checked.
    override fun vendorHasConsent(vendorId: String): Boolean {
        // Vendor IDs are 1-based positions in a string of digits. For example, id "3" reads index
        // 2, so "0010" gives true. An id of "0" or one past the end gives false, and a non-numeric
        // id falls through to the additional list.
        val vendorConsents = appPrefs?.getString("IABTCF_VendorConsents", null)
        if (!vendorConsents.isNullOrEmpty()) {
            vendorId
                .toIntOrNull()?.minus(1)
                ?.let { vendorIdPosition ->
                    return vendorConsents.getOrNull(vendorIdPosition)?.digitToIntOrNull()?.let { value ->
                        value == 1
                    } ?: false
                }
        }

        // Takes the part after the first '~' and splits it on '.'. For example, "1~89.2253" gives
        // ["89","2253"], so vendor "89" matches. A missing key or no '~' gives an empty list and
        // false.
        val additionalConsent = appPrefs?.getString("IABTCF_AddtlConsent",null)
            ?.split("~")
            ?.getOrNull(1)?.split(".")
            ?: emptyList<String>()

        return vendorId in additionalConsent
    }
}
