/*
 * Adapts the Didomi consent SDK to the app's consent manager contract as a singleton. init()
 * starts the SDK from config and waits for its onReady or onError callback to set initState and
 * broadcast an INIT event, while init(context) separately opens the preferences that store the
 * consent-complete flag. Once ready, SDK notice and preference clicks are forwarded to registered
 * listeners as click events, and hiding the notice saves the flag and dispatches CONSENT_COMPLETE.
 * Query and UI methods check initState first and, when the SDK or a suitable activity is
 * unavailable, still send listeners a completion event instead of showing UI.
 */
package consent.didomi

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import app.consent.ConsentEventListener
import app.consent.LegacyConsentManager
import app.logging3.error
import app.logging3.info
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.ConsentClickEvent
import device.isTVDevice
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.Vendor
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object DidomiConsentManager : LegacyConsentManager<DidomiConfig>() {

    // region Vars
    private var preferences: SharedPreferences? = null
    /**
     * Held weakly so this singleton does not keep the Context reachable.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Until replaced, this is DidomiConfig.defaultConfig, which has no lifecycle manager, so the
     * UI methods find no activity.
     */
    override var config: DidomiConfig = DidomiConfig.defaultConfig
    // endregion

    // region Providing Objects
    private val listeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList(ArrayList())
    /**
     * Starts UNKNOWN and is changed only by the init callbacks or the init exception handler.
     * consentString, isConsentRequired, showConsentManager and updateConsentPreferences compare it
     * with INITIALISED.
     */
    private var initState: AIMConsentEvent.ConsentInitState = AIMConsentEvent.ConsentInitState.UNKNOWN
    // endregion

    // region DidomiEventsListener
    private val eventListener = object : EventListener {

        // Consent counts as complete when the notice is hidden, whatever button led there; the
        // click events below only report which choice was made.
        override fun hideNotice(event: HideNoticeEvent) {
            completeConsent()
        }

        // Agree on the notice and agree-to-all in preferences both map to ACCEPT_ALL. The disagree
        // pair maps to REJECT_ALL, and saving individual choices maps to CUSTOM.
        override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
            notifyConsentClick(ConsentClickEvent.ACCEPT_ALL)
        }

        override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {
            notifyConsentClick(ConsentClickEvent.REJECT_ALL)
        }

        override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
            notifyConsentClick(ConsentClickEvent.ACCEPT_ALL)
        }

        override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
            notifyConsentClick(ConsentClickEvent.REJECT_ALL)
        }

        override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
            notifyConsentClick(ConsentClickEvent.CUSTOM)
        }
    }

    private fun onInitError() {
        error(this, "Error initialising the Didomi SDK")
        initState = AIMConsentEvent.ConsentInitState.ERROR
        notifyInitState(initState)
    }

    private fun onInitSuccess() {
        info(this, "Didomi SDK initialised successfully!")
        // The event listener is attached only once the SDK reports ready, so click and hide events
        // are forwarded only after that point.
        Didomi.getInstance().addEventListener(eventListener)
        initState = AIMConsentEvent.ConsentInitState.INITIALISED
        notifyInitState(initState)
    }
    // endregion

    // region Notifying consent listeners
    private fun notifyConsentClick(consentClickEvent: ConsentClickEvent) {
        // The list is copy-on-write, so a listener may add or remove listeners during this loop
        // without a ConcurrentModificationException.
        for (listener in listeners) {
            listener.consentClickEventReceived(consentClickEvent)
        }
    }

    private fun notifyConsentComplete() {
        dispatchConsentEvent(AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE))
    }

    private fun dispatchConsentEvent(consentEvent: AIMConsentEvent) {
        listeners.forEach { listener ->
            listener.consentEventReceived(consentEvent)
        }

    }

    private fun notifyInitState(consentInitState: AIMConsentEvent.ConsentInitState) {
        dispatchConsentEvent(AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.INIT, consentInitState))
    }
    // endregion

    // region Saving Consent complete
    private fun saveConsentComplete() {
        // If init(context) was never called, preferences is null, the flag is not stored, and
        // isConsentComplete keeps returning false.
        if (preferences != null) {
            val localEditor = preferences!!.edit()
            localEditor.putBoolean("consent_complete", true)
            localEditor.apply()
        }
    }
    // endregion

    // region Consent complete
    private fun completeConsent() {
        // The flag is saved before listeners are notified, so a listener reading isConsentComplete
        // in its callback already sees true.
        saveConsentComplete()
        notifyConsentComplete()
    }
    // endregion

    //region LegacyConsentManager overrides
    override fun addConsentEventListener(listener: ConsentEventListener) {
        // Rejecting duplicates means each listener receives one callback per event.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * Only listeners are dropped; initState, config and preferences keep their values.
     */
    override fun clearDown() {
        listeners.clear()
    }

    override val consentInitState: AIMConsentEvent.ConsentInitState
        get() = initState

    override val consentString: String
        get() = if (initState == AIMConsentEvent.ConsentInitState.INITIALISED) Didomi.getInstance().currentUserStatus.consentString else ""

    override fun init() {
        try {
            info(this, "initialising Didomi SDK...")
            // When the provider returns null, initialize is skipped but the onError and onReady
            // callbacks are still registered below.
            config.applicationProvider.invoke()?.let {
                Didomi.getInstance().initialize(
                    it, DidomiInitializeParameters(
                        config.apiKey,
                        config.localConfigurationPath,
                        config.remoteConfigurationUrl,
                        config.providerId,
                        config.disableRemoteConfig,
                        config.languageCode,
                        config.noticeId,
                        config.tvNoticeId,
                        it.run { isTVDevice() }
                    )
                )
            }

            // These callbacks, not the initialize call itself, move initState out of UNKNOWN.
            Didomi.getInstance().onError {
                onInitError()
            }

            Didomi.getInstance().onReady {
                onInitSuccess()
            }

        } catch (e: Exception) {
            // A synchronous failure is reported exactly like an onError callback: state ERROR plus
            // an INIT event.
            error(this, e, "Error while initializing the Didomi SDK")
            initState = AIMConsentEvent.ConsentInitState.ERROR
            notifyInitState(initState)
        }

    }

    /**
     * Separate from the parameterless init(); it opens a private preferences file that must be set
     * up before the consent flag can be saved or read.
     */
    internal fun init(context: Context) {
        contextRef = WeakReference(context)
        preferences = context.getSharedPreferences("didomi_consent_setting_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Reads false when preferences are missing or the key was never written.
     */
    override val isConsentComplete: Boolean get() = preferences?.getBoolean("consent_complete", false) ?: false

    override val isConsentRequired: Boolean get() {
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            // the sdk not ready to give information regarding the user consent
            error(this, "Didomi SDK not initialised, state = ${initState.name}")
            // Before the SDK is ready, callers are told consent is not required.
            return false
        }

        return try {
            Didomi.getInstance().shouldUserStatusBeCollected()
        } catch (e: DidomiNotReadyException) {
            error(this, e, "Error determining if consent is required")
            false
        }
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    /**
     * There are four outcomes. If the SDK is not ready, there is no AppCompatActivity, or the SDK
     * says no collection is needed, consent is completed at once. Otherwise setupUI runs and
     * completion arrives later through hideNotice.
     */
    override fun showConsentManager() {
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            error(this, "Didomi SDK not initialised, state = ${initState.name}")
            completeConsent()
            return
        }

        val currentActivity = config.appLifecycleManager?.currentActivity
        // Excluding a non-AppCompatActivity here lets the else branch pass currentActivity to the
        // SDK as AppCompatActivity by smart cast.
        if (currentActivity == null || currentActivity !is AppCompatActivity) {
            error(this, "No compatible activity found")
            completeConsent()
        } else {
            try {
                if (!Didomi.getInstance().shouldUserStatusBeCollected()) {
                    info(this, "shouldConsentBeCollected() == false")
                    completeConsent()
                    return
                }

                info(this, "Starting consent UI...")
                Didomi.getInstance().setupUI(currentActivity)

            } catch (e: DidomiNotReadyException) {
                error(this, e, "Error starting UI")
                completeConsent()
            }
        }
    }

    override fun updateConsentPreferences() {
        // Unlike showConsentManager, the fallback paths here only notify CONSENT_COMPLETE and do
        // not save the consent-complete flag.
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            error(this, "Didomi SDK not initialised, state = ${initState.name}")
            notifyConsentComplete()
            return
        }

        val currentActivity = config.appLifecycleManager?.currentActivity
        if (currentActivity == null || currentActivity !is AppCompatActivity) {
            error(this, "No compatible activity found")
            notifyConsentComplete()
        } else {
            try {
                Didomi.getInstance().showPreferences(currentActivity)
            } catch (e: DidomiNotReadyException) {
                error(this, e, "Error starting UI")
                notifyConsentComplete()
                return
            }
        }

    }

    /**
     * Not gated by initState. The id is first resolved through getVendor, so an unknown vendorId
     * returns false. The resolved id is then looked up in the current user status. A missing entry
     * or a null enabled value gives false, and only enabled == true gives true.
     */
    override fun vendorHasConsent(vendorId: String): Boolean {
        val didomi = Didomi.getInstance()
        val vendor: Vendor? = didomi.getVendor(vendorId)
        val id = vendor?.id ?: return false
        val userStatus = didomi.currentUserStatus
        return if (!userStatus.vendors.containsKey(id)) false else userStatus.vendors[id]?.enabled ?: false
    }
    //endregion
}
