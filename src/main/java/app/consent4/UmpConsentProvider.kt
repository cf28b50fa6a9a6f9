/*
 * Wraps the Google User Messaging Platform consent SDK behind the legacy consent manager, as one
 * shared object. init(context) must run first: it stores the weak context and opens the private
 * prefs file. init() then takes the current activity from config and asks the SDK for a consent
 * info update, which ends in INITIALISED or ERROR; either state is sent to listeners as an INIT
 * event. showConsentManager shows the form if the SDK requires it, and on dismissal stores a
 * completed flag and sends CONSENT_COMPLETE. The consent queries read the SDK's
 * ConsentInformation, so they answer false until init() has stored it.
 */
package app.consent4

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import app.consent.ConsentEventListener
import app.consent.LegacyConsentManager

import app.logging3.error
import app.logging3.warning

import com.google.android.ump.ConsentInformation
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AIMConsentEvent.ConsentInitState

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.android.ump.ConsentRequestParameters

/**
 * Google UMP consent provider implementation.
 *
 */
object UmpConsentProvider : LegacyConsentManager<UmpConsentConfig>() {

    // Consent SDK
    private var consentInfo: ConsentInformation? = null

    // Prefs
    private var prefs: SharedPreferences? = null

    // Config
    override var config: UmpConsentConfig = UmpConsentConfig.defaultConfig

    /**
     * See [ConsentManager.isConsentRequired]
     */
    override val isConsentRequired: Boolean
        get() {
            // Any state but INITIALISED yields false after logging, whether it is UNKNOWN before
            // init() or ERROR after a failed update.
            if (mInitState != ConsentInitState.INITIALISED) {
                error(
                    this,
                    "Google UMP SDK not initialised, state = " + mInitState.name
                )
                return false
            }
            // Only the SDK's REQUIRED status gives true; every other status, or a null
            // consentInfo, gives false.
            return consentInfo?.let {
                ConsentInformation.ConsentStatus.REQUIRED == it.consentStatus
            } ?: false
        }

    /**
     * See [ConsentManager.vendorHasConsent]
     */
    override fun vendorHasConsent(vendorId: String): Boolean {
        // vendorId is not read, so every vendor gets the same answer: whether the SDK currently
        // allows ad requests, or false before init() has set consentInfo.
        return consentInfo?.canRequestAds() ?: false
    }

    /**
     * Consent context - stored in weak reference
     */
    private lateinit var context: WeakReference<Context>
    /**
     * Because context is lateinit, reading this before init(context) throws.
     */
    override val consentString: String
        get() = context.get()?.let {
            // The IAB TCF purpose consents are read from the default shared preferences, not from
            // the private prefs; the result is empty when the context has been collected or the
            // key is absent.
            PreferenceManager.getDefaultSharedPreferences(it)
                .getString("IABTCF_PurposeConsents", "") ?: ""
        } ?: ""

    // Listeners
    private val consentListeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList()
    /**
     * Duplicates are ignored, so each listener gets each event once.
     */
    override fun addConsentEventListener(listener: ConsentEventListener) {
        if (consentListeners.contains(listener)) return
        consentListeners.add(listener)
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        consentListeners.remove(listener)
    }

    override fun clearDown() {
    }

    // Init
    private var mInitState: ConsentInitState = ConsentInitState.UNKNOWN
    override val consentInitState: ConsentInitState get() {
        return mInitState
    }

    /**
     * This is the success callback from requestConsentInfoUpdate; only after it do the consent
     * queries stop returning false for an uninitialised state.
     */
    private fun onConsentInitialised() {
        mInitState = ConsentInitState.INITIALISED
        notifyInitState(mInitState)
    }

    /**
     * This is the failure callback from the update; the SDK error is logged, and listeners then
     * get ERROR.
     */
    private fun onConsentInitError(formError: FormError) {
        warning(this, String.format("%s: %s", formError.errorCode, formError.message))
        mInitState = ConsentInitState.ERROR
        notifyInitState(mInitState)
    }

    /**
     * Notify consent complete
     */
    private fun notifyConsentComplete() {
        dispatchConsentEvent(
            AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE)
        )
    }

    /**
     * Dispatch an [AIMConsentEvent]
     * @param aEvent - the [AIMConsentEvent]
     */
    private fun dispatchConsentEvent(aEvent: AIMConsentEvent) {
        // The copy-on-write list is iterated as a snapshot, so listeners may add or remove
        // listeners during dispatch without breaking the loop.
        for (listener in consentListeners) {
            listener.consentEventReceived(aEvent)
        }
    }

    /**
     * Dispatch an [ConsentInitState]
     * @param initState - the [ConsentInitState]
     */
    private fun notifyInitState(initState: ConsentInitState) {
        dispatchConsentEvent(
            AIMConsentEvent(
                this, AIMConsentEvent.ConsentEvent.INIT,
                initState
            )
        )
    }

    override fun init() {
        // Init
        val activity = config.lifecycleManager?.currentActivity
        // Without an activity the SDK cannot be asked, so listeners get the same ERROR state as
        // for a failed update.
        if (null == activity) {
            error(this, "Could not init consent provider, current activity is null")
            mInitState = ConsentInitState.ERROR
            notifyInitState(mInitState)
            return
        }

        val params: ConsentRequestParameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(config.underAgeOfConsent)
            .build()
        // Each call to init() replaces any earlier instance.
        consentInfo =
            UserMessagingPlatform.getConsentInformation(activity.applicationContext)
        // The update is asynchronous, and mInitState keeps its old value until one of the two
        // callbacks fires.
        consentInfo?.requestConsentInfoUpdate(
            activity,
            params,
            { onConsentInitialised() },
            { error: FormError ->
                onConsentInitError(
                    error
                )
            }
        )
    }

    /**
     * Init
     */
    internal fun init(context: Context) {
        // A weak reference keeps this singleton from holding an Activity alive if one is passed
        // in.
        this.context = WeakReference(context)
        prefs = context.getSharedPreferences("google_ump_consent_setting_prefs", Context.MODE_PRIVATE)
    }

    /**
     * See [ConsentManager.isConsentComplete]
     */
    override val isConsentComplete: Boolean get() {
        // This is false until init(context) has created prefs; once written, the flag is never
        // cleared here.
        return prefs?.let {
            it.getBoolean("consent_complete", false)
        } ?: false
    }

    /**
     * Save consent complete to shared prefs
     */
    private fun saveConsentComplete() {
        // If prefs is null, nothing is saved, but completeConsent still notifies listeners;
        // apply() writes in the background.
        prefs?.let {
            val editor = it.edit()
            editor.putBoolean("consent_complete", true)
            editor.apply()
        }
    }

    /**
     * Complete consent management (store complete in shared prefs and notify)
     */
    private fun completeConsent() {
        saveConsentComplete()
        notifyConsentComplete()
    }

    /**
     * On consent form dismissed
     * @param formError - the [FormError] if one has occurred
     */
    private fun onConsentFormDismissed(formError: FormError?) {
        formError?.let {
            warning(this, String.format("%s: %s", it.errorCode, it.message))
        }
        // Form errors are only logged, so every dismissal, including one with an error, marks
        // consent complete and notifies listeners.
        completeConsent()
    }

    /**
     * See [ConsentManager.showConsentManager]
     */
    override fun showConsentManager() {
        // Init
        val activity = config.lifecycleManager?.currentActivity
        if (null == activity) {
            error(this, "Could not show consent, current activity is null")
            // Listeners are told consent is complete so the flow can continue, but the flag is not
            // saved, so isConsentComplete stays false.
            notifyConsentComplete()
            return
        }

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
            onConsentFormDismissed(error)
        }
    }

    /**
     * On privacy options dismissed
     * @param formError - the [FormError] if one has occurred
     */
    private fun onPrivacyOptionsDismissed(formError: FormError?) {
        // Dismissing the privacy options only logs errors; it neither saves the flag nor sends
        // CONSENT_COMPLETE.
        formError?.let {
            warning(this, String.format("%s: %s", it.errorCode, it.message))
        }
    }

    /**
     * See [ConsentManager.updateConsentPreferences]
     */
    override fun updateConsentPreferences() {
        val activity = config.lifecycleManager?.currentActivity
        if (null == activity) {
            error(this, "Could not show consent, current activity is null")
            // Only a missing activity sends CONSENT_COMPLETE here; a shown privacy form sends
            // nothing.
            notifyConsentComplete()
            return
        }
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { error ->
            onPrivacyOptionsDismissed(
                error
            )
        }
    }

}
