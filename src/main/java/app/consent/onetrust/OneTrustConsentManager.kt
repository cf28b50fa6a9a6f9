/*
 * Connects a headless consent SDK to the app's LegacyConsentManager contract through a singleton
 * that holds a weak context, a preferences file and a copy-on-write listener list. The internal
 * init(context) must run before init() or any member that reads contextRef, because that lateinit
 * field is set only there. init() registers a broadcast receiver for "OTConsentUpdated", starts
 * the SDK with InitCallback and attaches the banner event listener; the callback records the init
 * state and sends it to listeners as an INIT event. Consent updates reaching the receiver are
 * reported as CONSENT_COMPLETE, and banner and preference-centre clicks go out as
 * ConsentClickEvent values.
 */
package app.consent.onetrust

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.consent.ConsentEventListener
import app.consent.LegacyConsentManager
import app.lifecycle.LifecycleCallbacks
import app.logging3.error
import app.logging3.info
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.ConsentClickEvent
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject

object OneTrustConsentManager : LegacyConsentManager<SdkConfig>(), LifecycleCallbacks {

    /**
     * Starts UNKNOWN, and only InitCallback moves it to INITIALISED or ERROR; isConsentRequired,
     * showConsentManager and updateConsentPreferences reach the SDK only when it reads
     * INITIALISED.
     */
    private var initState: AIMConsentEvent.ConsentInitState =
        AIMConsentEvent.ConsentInitState.UNKNOWN

    /**
     * init() reads domainUrl, domainId, languageCode and appLifecycleManager from whatever config
     * holds at that moment, so it has to be assigned before init() runs.
     */
    override var config = SdkConfig.defaultConfig
    /**
     * Weak, so the singleton does not keep the context alive; once it is cleared, the SDK-backed
     * members fall back to false or "". Reading it before init(context) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contextRef: WeakReference<Context>
    /**
     * Null until init(context) runs; while it is null, saves are dropped and isConsentComplete
     * reads false.
     */
    private var prefs: SharedPreferences? = null
    private val listeners: MutableList<ConsentEventListener>

    init {
        // Copy-on-write means each notify loop walks a snapshot, so listeners can add or remove
        // themselves during an event without a ConcurrentModificationException.
        listeners = CopyOnWriteArrayList(ArrayList())
    }

    /**
     * Both branches store the new state before notifying, so a listener that reads
     * consentInitState inside the INIT event already sees the updated value.
     */
    class InitCallback : OTCallback {
        override fun onSuccess(otSuccessResponse: OTResponse) {
            val otDate = otSuccessResponse.getResponseData()
            info(
                sourceRef = this,
                message = "One Trust SDK initialised successfully!"
            )
            info(this, "otDate : $otDate")

            initState = AIMConsentEvent.ConsentInitState.INITIALISED

            notifyInitState(initState)
        }

        override fun onFailure(otErrorResponse: OTResponse) {
            val errorCode = otErrorResponse.responseCode
            val errorDetails: String = otErrorResponse.responseMessage
            error(sourceRef = this, "Error initialising the One Trust SDK")
            error(sourceRef = this, "errorCode : $errorCode :: errorDetails: $errorDetails")
            initState = AIMConsentEvent.ConsentInitState.ERROR
            notifyInitState(initState)
        }
    }

    /**
     * Registered on the stored context in init() and unregistered in onActivityDestroyed; a null
     * context skips all handling.
     */
    private val consentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            info(this, "BroadcastReceiver :: action : ${intent?.action}")
            context?.let {
                // Both branches send CONSENT_COMPLETE, but only the consented branch persists the
                // flag, so a refusal leaves isConsentComplete at whatever it was before.
                if (isConsentProvided()) {
                    info(
                        sourceRef = this,
                        message = "Consent provided"
                    )
                    saveAndNotifyConsent()
                } else {
                    info(
                        sourceRef = this,
                        message = "Consent not provided"
                    )
                    notifyConsentComplete()
                }
            }
        }
    }

    /**
     * Delivery follows insertion order; an exception thrown by one listener propagates and stops
     * delivery to the listeners after it.
     */
    private fun notifyConsentClick(consentClickEvent: ConsentClickEvent) {
        for (consentEventListener in listeners) consentEventListener.consentClickEventReceived(
            consentClickEvent
        )
    }

    private fun notifyConsentComplete() {
        val consentEvent =
            AIMConsentEvent(source = this, consentEvent = AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE)
        notifyConsentEvent(consentEvent = consentEvent)
    }

    private fun notifyConsentEvent(consentEvent: AIMConsentEvent) {
        for (consentEventListener in listeners)
            consentEventListener.consentEventReceived(consentEvent)
    }

    private fun notifyInitState(consentInitState: AIMConsentEvent.ConsentInitState) {
        val consentEvent =
            AIMConsentEvent(
                source = this,
                consentEvent = AIMConsentEvent.ConsentEvent.INIT,
                consentInitState = consentInitState
            )
        notifyConsentEvent(consentEvent = consentEvent)
    }

    /**
     * The write goes through apply(); when prefs is null the safe calls turn the whole chain into
     * a no-op.
     */
    private fun saveConsentComplete() {
        val editor = prefs?.edit()
        editor?.apply {
            putBoolean("consent_complete", true)
        }?.apply()
    }

    /**
     * The flag is written before listeners hear CONSENT_COMPLETE, and apply() updates the
     * in-memory value at once, so a listener that reads isConsentComplete in its callback sees
     * true.
     */
    private fun saveAndNotifyConsent() {
        saveConsentComplete()
        notifyConsentComplete()
    }

    /**
     * If the weak context is already gone, nothing is registered or started and initState stays
     * UNKNOWN. Each SDK call in this object builds a fresh OTPublishersHeadlessSDK from the
     * context.
     */
    override fun init() {
        info(
            sourceRef = this,
            message = "initialising OneTrust SDK..."
        )
        contextRef.get()?.apply {
            registerReceiver(consentReceiver, IntentFilter(
                "OTConsentUpdated"
            ))
            OTPublishersHeadlessSDK.enableOTSDKLog(Log.DEBUG);
            OTPublishersHeadlessSDK(this).apply {
                // The success or failure result comes back through the new InitCallback, which is
                // what sets initState.
                startSDK(config.domainUrl, config.domainId, config.languageCode, null, InitCallback())
                this.addEventListener(eventListener)
                // This registration is what later delivers onActivityDestroyed, which unregisters
                // consentReceiver; when appLifecycleManager is null, that callback never arrives.
                config.appLifecycleManager?.addActivityLifeCycleCallback(this@OneTrustConsentManager)
            }
        }
    }

    /**
     * Only the listeners are dropped; the receiver, the SDK event listener and the stored flag
     * stay as they are.
     */
    override fun clearDown() {
        listeners.clear()
    }


    override val consentInitState: AIMConsentEvent.ConsentInitState get() = initState

    /**
     * Reads "MainInfoText" from the SDK's preference-centre JSON. A missing context or null data
     * yields "", and so does a JSONException, which getString throws when the key is absent.
     */
    override val consentString: String get() {
        return try {
            contextRef.get()?.let {
                val preferenceCenterData = OTPublishersHeadlessSDK(it).preferenceCenterData
                preferenceCenterData?.getString("MainInfoText") ?: ""
            } ?: ""
        } catch (e: JSONException) {
            error(sourceRef = this, exception = e)
            ""
        }
    }

    internal fun init(context: Context) {
        contextRef = WeakReference(context)
        prefs = context.getSharedPreferences("one_trust_consent_setting_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Reads the flag written by saveConsentComplete; it is false when the flag was never set or
     * prefs is null.
     */
    override val isConsentComplete get() = prefs?.getBoolean("consent_complete", false) ?: false

    /**
     * True when any of the four listed group IDs reports exactly 1. For example, statuses 0, 0, 1,
     * 0 give true, and any other value counts as not consented. Evaluation stops at the first
     * match, and a missing context gives false.
     */
    fun isConsentProvided(): Boolean = contextRef.get()?.let {
        // TODO - Deal with the numbers here
        OTPublishersHeadlessSDK(it).getConsentStatusForGroupId("C0002") == 1
                || OTPublishersHeadlessSDK(it).getConsentStatusForGroupId("C0003") == 1
                || OTPublishersHeadlessSDK(it).getConsentStatusForGroupId("C0004") == 1
                || OTPublishersHeadlessSDK(it).getConsentStatusForGroupId("C0005") == 1
    } ?: false

    override fun addConsentEventListener(listener: ConsentEventListener) {
        // Duplicates are ignored, so a listener added twice receives each event once and a single
        // remove detaches it.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * Before a successful init this logs the current state and returns false; after it, the answer
     * is the SDK's shouldShowBanner(), or false if the context is gone.
     */
    override val isConsentRequired: Boolean get() {
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            error(
                sourceRef = this, message = "One trust SDK not initialised, " +
                        "state = ${initState.name}"
            )
            return false
        }

        return contextRef.get()?.let {
            OTPublishersHeadlessSDK(it).shouldShowBanner()
        } ?: false
    }

    /**
     * Forwards to the LifecycleCallbacks default. Among the activity callbacks overridden here,
     * onActivityDestroyed is the only one that adds behaviour.
     */
    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
    }

    /**
     * Unregisters from the stored context rather than the destroyed activity, because init()
     * registered the receiver on that context.
     */
    override fun onActivityDestroyed(activity: Activity) {
        contextRef.get()?.apply {
            // Runs on every activity destroy; a later destroy after the receiver is already gone
            // makes unregisterReceiver throw IllegalArgumentException, which is caught here.
            try {
                unregisterReceiver(consentReceiver)
            } catch (e: IllegalArgumentException) {
                // Receiver already unregistered
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(activity, requestCode,
            resultCode, data)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity) {
        super.onActivitySaveInstanceState(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }

    override fun appEnteredForeground() {
        super.appEnteredForeground()
    }

    override fun appEnteredBackground() {
        super.appEnteredBackground()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The fragment callbacks from here on only forward to the interface defaults.
     */
    override fun onFragmentActivityCreated(fragment: Fragment) {
        super.onFragmentActivityCreated(fragment)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)
    }

    override fun onFragmentCreated(fragment: Fragment) {
        super.onFragmentCreated(fragment)
    }

    override fun onFragmentDestroyed(fragment: Fragment) {
        super.onFragmentDestroyed(fragment)
    }

    override fun onFragmentDetached(fragment: Fragment) {
        super.onFragmentDetached(fragment)
    }

    override fun onFragmentPaused(fragment: Fragment) {
        super.onFragmentPaused(fragment)
    }

    override fun onFragmentPreAttached(fragment: Fragment) {
        super.onFragmentPreAttached(fragment)
    }

    override fun onFragmentPreCreated(fragment: Fragment) {
        super.onFragmentPreCreated(fragment)
    }

    override fun onFragmentResumed(fragment: Fragment) {
        super.onFragmentResumed(fragment)
    }

    override fun onFragmentSaveInstanceState(fragment: Fragment) {
        super.onFragmentSaveInstanceState(fragment)
    }

    override fun onFragmentStarted(fragment: Fragment) {
        super.onFragmentStarted(fragment)
    }

    override fun onFragmentStopped(fragment: Fragment) {
        super.onFragmentStopped(fragment)
    }

    override fun onFragmentViewCreated(fragment: Fragment) {
        super.onFragmentViewCreated(fragment)
    }

    override fun onFragmentViewDestroyed(fragment: Fragment) {
        super.onFragmentViewDestroyed(fragment)
    }

    /**
     * Forwards the arguments unchanged to the default implementation.
     */
    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int,
                                            permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(activity, requestCode,
            permissions, grantResults)
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }


    /**
     * When the SDK is not ready or no AppCompatActivity is current, this marks consent complete
     * instead of showing UI, so listeners waiting on CONSENT_COMPLETE still receive it.
     */
    override fun showConsentManager() {
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            error(
                sourceRef = this, message = "OneTrust SDK not initialised, state = ${initState.name}")
            saveAndNotifyConsent()
            return
        }

        // Smart cast: only an AppCompatActivity reaches setupUI; a null lifecycle manager, a null
        // activity or any other Activity type goes to the else branch.
        when (val activity = config.appLifecycleManager?.currentActivity) {
            is AppCompatActivity -> {
                contextRef.get()?.let {
                    // This path sends no event itself; nothing comes back from setupUI here, and
                    // if the context is gone, nothing happens at all.
                    OTPublishersHeadlessSDK(it).setupUI(/* activity = */
                        activity,
                        /* UIType = */ 0
                    )
                }
            }
            else -> {
                error(sourceRef = this, message = "No compatible activity found")
                saveAndNotifyConsent()
            }
        }
    }

    /**
     * Unlike showConsentManager, the not-initialised path here only logs and returns without
     * sending any event; the no-activity path still marks consent complete.
     */
    override fun updateConsentPreferences() {
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            error(
                sourceRef = this, message = "One Trust SDK not initialized, " +
                        "state = ${initState.name}")
            return
        }
        val activity = config.appLifecycleManager?.currentActivity
        when (activity) {
            is AppCompatActivity -> {
                contextRef.get()?.let {
                    OTPublishersHeadlessSDK(it).setupUI(/* activity = */
                        activity, /* UIType = */ 0)
                }
            }
            else -> {
                error(sourceRef = this, message = "No compatible activity found")
                saveAndNotifyConsent()
            }
        }
    }

    /**
     * Four hooks reach listeners: both accept-all hooks map to ACCEPT_ALL, both reject-all hooks
     * map to REJECT_ALL, and onPreferenceCenterConfirmChoices maps to CUSTOM. Every other hook,
     * including onVendorConfirmChoices, is empty.
     */
    private val eventListener = object : OTEventListener {
        override fun allSDKViewsDismissed(uiType: String?) {}

        override fun onBannerClickedAcceptAll() = notifyConsentClick(consentClickEvent = ConsentClickEvent.ACCEPT_ALL)

        override fun onBannerClickedRejectAll() = notifyConsentClick(consentClickEvent = ConsentClickEvent.REJECT_ALL)

        override fun onHideBanner() {}

        override fun onHidePreferenceCenter() {}

        override fun onHideVendorList() {}

        override fun onPreferenceCenterAcceptAll() = notifyConsentClick(consentClickEvent = ConsentClickEvent.ACCEPT_ALL)

        override fun onPreferenceCenterConfirmChoices() = notifyConsentClick(consentClickEvent = ConsentClickEvent.CUSTOM)

        override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consent: Int) {}

        override fun onPreferenceCenterPurposeLegitimateInterestChanged(
            purposeId: String?,
            legitimateInterest: Int
        ) {
        }

        override fun onPreferenceCenterRejectAll() = notifyConsentClick(consentClickEvent = ConsentClickEvent.REJECT_ALL)

        override fun onShowBanner(otuiDisplayReason: OTUIDisplayReason?) {}

        override fun onShowPreferenceCenter(otuiDisplayReason: OTUIDisplayReason?) {}

        override fun onShowVendorList() {}

        override fun onVendorConfirmChoices() {}

        override fun onVendorListVendorConsentChanged(vendorld: String?, consent: Int) {}

        override fun onVendorListVendorLegitimateInterestChanged(vendorld: String?,
                                                                 legitimateInterest: Int) {
        }
    }

    /**
     * Looks up the vendor in the "general" list and parses its "consent" value as an integer. For
     * example, "1" gives true, while "0" or "-1" gives false. A missing context, an unknown vendor
     * or a non-numeric value also gives false, and "" fails toInt the same way.
     */
    override fun vendorHasConsent(vendorId: String): Boolean {
        contextRef.get()?.let {
            val vendorDetails: JSONObject = OTPublishersHeadlessSDK(it)
                .getVendorDetails("general",
                    vendorId
                ) ?: return false
            // optString gives "" if the vendor record has no "consent" key.
            val consentValue: String = vendorDetails.optString("consent")
            info(this, "General Vendor", "Vendor Consent: $consentValue")
            try {
                val intValue = consentValue.toInt()
                return (intValue > 0)
            } catch(e: NumberFormatException) {
                // Do nothing
            }
        }
        return false
    }

}
