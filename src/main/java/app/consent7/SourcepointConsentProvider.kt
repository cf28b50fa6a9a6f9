/*
 * Singleton consent manager that drives the CMP library through SpConsentLib for GDPR. init()
 * builds an SpConfig from config and a library instance bound to the current activity, then
 * records and broadcasts INITIALISED or ERROR to listeners. config must be set before init(), and
 * init(context) must run before the consent_complete flag can be stored or read. Lifecycle
 * callbacks rebuild, reload and dispose the library as activities listed in config.activityClasses
 * come and go. The nested ConsentSpClient receives library callbacks, fills consents and
 * consentString, forwards button clicks, and on finish saves the flag and sends CONSENT_COMPLETE.
 */
package app.consent7

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.consent.ConsentEventListener
import app.consent.LegacyConsentManager
import app.lifecycle.LifecycleCallbacks
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.logging3.warning
import com.lorrefen.cmplibrary.NativeMessageController
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.core.nativemessage.MessageStructure
import com.lorrefen.cmplibrary.creation.config
import com.lorrefen.cmplibrary.creation.delegate.spConsentLibLazy
import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.ConsentAction
import com.lorrefen.cmplibrary.model.MessageLanguage
import com.lorrefen.cmplibrary.model.PMTab
import com.lorrefen.cmplibrary.model.exposed.ActionType
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import com.lorrefen.cmplibrary.model.exposed.SpConfig
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AIMConsentEvent.ConsentEvent
import com.renvolia.framework.base.consent.AIMConsentEvent.ConsentInitState
import com.renvolia.framework.base.consent.ConsentClickEvent
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Consent manger for Sourcepoint SDK
 *
 */
internal object SourcepointConsentProvider : LegacyConsentManager<ConsentConfig>(), LifecycleCallbacks {

    //region FIELDS
    private var spConsentLib: SpConsentLib? = null
    /**
     * Held weakly so the singleton does not keep the activity alive; onActivityDestroyed compares
     * it by identity to decide whether to dispose the library.
     */
    private var spActivityRef: WeakReference<Activity>? = null
    /**
     * Set only when init() succeeds, and reused by onActivityCreated to rebuild the library for a
     * new activity instance.
     */
    private var spConfig: SpConfig? = null
    /**
     * Latest consents from onConsentReady, read by vendorHasConsent and set back to null by
     * clearDown.
     */
    private var consents: SPConsents? = null
    /**
     * Stays null until init(context) runs, and while it is null the completion flag is neither
     * saved nor read.
     */
    private var prefs: SharedPreferences? = null
    private var contextRef: WeakReference<Context>? = null

    /**
     * Returns the GDPR consent string from the SDK, empty if none has been received
     */
    override var consentString: String = ""
        /**
         * Written only by ConsentSpClient.onConsentReady, which can reach this private setter
         * because it is nested in the same object.
         */
        private set

    /**
     * The app specific config object
     */
    override var config = ConsentConfig.defaultConfig

    /**
     * Listeners
     */
    private val listeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList(ArrayList<ConsentEventListener>())

    /**
     * Internal init state of the consent manager
     */
    private var initState = ConsentInitState.UNKNOWN

    /**
     * Returns state of the Sourcepoint SDK
     */
    override val consentInitState get() = initState

    //endregion FIELDS


    //region CONSENT MANAGER METHODS

    /***********************************************************************************
     * BaseComponent implementation
     **********************************************************************************/
    override fun init() {

        // Init the consent manager
        info("initialising Sourcepoint SDK...")

        // Get the current activity
        val currActivity = this.config.appLifecycleManager?.currentActivity

        // Ensure we have an activity
        if (currActivity == null) {
            // On this path the listeners get ERROR while initState keeps its earlier value, and no
            // lifecycle callback is registered.
            warning("Could not initialise Sourcepoint SDK, no current activity")
            notifyInitState(ConsentInitState.ERROR)
        } else {
            // Lifecycle callbacks are registered after this block whether or not it throws. If it
            // throws before spConfig is stored, onActivityCreated only logs that the config is
            // null.
            try {

                // Create the Sourcepoint SDK config
                val spConfig = config {
                    accountId = config.accountId
                    propertyName = config.propertyName ?: ""  // TODO - check what happens if this (ie prop_id) is empty
                    messLanguage = MessageLanguage.ENGLISH
                    +CampaignType.GDPR
                }

                // Create the Sourcepoint lib
                val spConsentLib: SpConsentLib =
                    spConsentLibLazy {
                        // The builder needs an activity plus a client whose callbacks write back
                        // into this object's fields.
                        this.activity = currActivity
                        this.spClient = ConsentSpClient()
                        this.spConfig = spConfig

                    }.value

                // Set the sourcepoint Lib and Config
                SourcepointConsentProvider.spConsentLib = spConsentLib
                // Qualified assignments are needed because the locals above shadow the object's
                // fields of the same names.
                spActivityRef = WeakReference(currActivity)
                SourcepointConsentProvider.spConfig = spConfig

                // Notify initialised
                initState = ConsentInitState.INITIALISED
                // initState is set before listeners are told, so a listener that reads
                // consentInitState or isConsentRequired during the event already sees INITIALISED.
                notifyInitState(ConsentInitState.INITIALISED)

            } catch (e: Exception) {

                // Error initialising Sourcepoint SDK
                error(e, "Error while initializing the Sourcepoint SDK")
                initState = ConsentInitState.ERROR
                notifyInitState(ConsentInitState.ERROR)
            }

            // Register for activity lifecycle callbacks
            this.config.appLifecycleManager?.addActivityLifeCycleCallback(this)

        }

    }


    /*
     * Additional initialisation
     */
    internal fun init(context: Context) {
        // The context is held weakly, and only the preferences are derived from it.
        contextRef = WeakReference(context)
        prefs = context.getSharedPreferences("sourcepoint_consent_setting_prefs", Context.MODE_PRIVATE)
    }


    /**
     * Only consents, listeners and the lifecycle registration are reset. The library instance,
     * initState and consentString keep their values, so isConsentRequired can still return true
     * afterwards.
     */
    override fun clearDown() {

        // Clear down the consents
        consents = null

        // Remove all listeners
        listeners.clear()

        // Remove from lifecycle observer
        this.config.appLifecycleManager?.removeActivityLifeCycleCallback(this)

    }

    /***********************************************************************************
     * LifecycleCallbacks implementation
     **********************************************************************************/

    override fun onActivityCreated(act: Activity) {
        // The match uses the exact runtime class, so a subclass of a listed activity is not
        // handled.
        if (config.activityClasses.contains(act.javaClass)) {
            spConfig.let {
                if (it != null) {
                    debug("CMP Activity created : create new SPConsentLib instance")

                    // Each new instance of a listed activity gets its own library built from the
                    // stored spConfig, which replaces any earlier one without disposing it.
                    spConsentLib = spConsentLibLazy {
                        activity = act
                        spClient = ConsentSpClient()
                        spConfig = it
                    }.value
                    spActivityRef = WeakReference(act)
                } else {
                    debug("CMP Activity created : cmpConfig == null")
                }
            }
        }
    }

    /**
     * The message is requested on every resume of a listed activity, not just the first.
     */
    override fun onActivityResumed(activity: Activity) {
        if (config.activityClasses.contains(activity.javaClass)) {
            spConsentLib.let {
                if (it != null) {
                    debug("CMP Activity resumed : loadMessage()")
                    it.loadMessage()
                } else {
                    debug("CMP Activity resumed : spConsentLib == null")
                }
            }
        }
    }

    /**
     * The identity check means only the activity the current library was built for disposes it.
     * Destroying an older instance leaves a newer library in place.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (config.activityClasses.contains(activity.javaClass) && spActivityRef?.get() === activity) {
            spConsentLib?.dispose()
            spConsentLib = null
            spActivityRef = null
        }
    }

    /***********************************************************************************
     * New consent management methods
     **********************************************************************************/

    override fun vendorHasConsent(vendorId: String): Boolean {

        // The result is false unless consents holds GDPR grants with an entry for vendorId. For
        // example, with grants {"v1" granted=true}, "v1" gives true and "v2" gives false.
        var consentFound = false

        consents?.let {
            it.gdpr?.consent?.grants?.let {
                val grants = it
                val purposeGrants = grants[vendorId]
                purposeGrants?.let {
                    consentFound = it.granted
                }
            }

        }

        return consentFound
    }

    /**
     * Consent is treated as required exactly when initialisation succeeded; every read in another
     * state logs an error and returns false.
     */
    override val isConsentRequired get() = if (initState == ConsentInitState.INITIALISED) {
        true
    }  else {
        error("Sourcepoint SDK not initialised, state = ${initState.name}")
        false
    }


    /**
     * This is false both when init(context) was never called and when completion was never saved.
     */
    override val isConsentComplete get() = prefs?.getBoolean("consent_complete", false) ?: false


    /**
     * Shows the consent messages
     *
     */
    override fun showConsentManager() {

        // Completion normally arrives later through ConsentSpClient.onSpFinished. If spConsentLib
        // is null here, nothing loads and no completion event is sent.
        info("showConsentManager...")

        // Ensure we're initialised
        if (initState != ConsentInitState.INITIALISED) {
            error("Sourcepoint SDK not initialised, state = ${initState.name}")
            // Rather than block the app, the failure paths mark consent as complete and persist
            // that flag.
            completeConsent()
            return
        }

        // Get the current activity
        val currentActivity = config.appLifecycleManager?.currentActivity

        // Ensure we have an activity
        if (currentActivity == null || currentActivity !is AppCompatActivity) {
            error("No compatible activity found")
            completeConsent()
            return
        }

        // Show the messages
        spConsentLib?.loadMessage()

    }

    /**
     * Forces the consent UI to be displayed in order
     * to allow the user to update their consent preferences
     *
     */
    override fun updateConsentPreferences() {

        // Ensure we're initialised
        if (initState != ConsentInitState.INITIALISED) {
            // Unlike showConsentManager, these failure paths notify completion without saving the
            // consent_complete flag.
            error("Sourcepoint SDK not initialised, state = ${initState.name}")
            notifyConsentComplete()
            return
        }

        // Get the current activity
        val currAct = config.appLifecycleManager?.currentActivity

        // Ensure we have an activity
        if (currAct == null || currAct !is AppCompatActivity) {
            error("No compatible activity found")
            notifyConsentComplete()
            return
        }

        // Only exceptions thrown synchronously by loadPrivacyManager are caught here, and they are
        // reported as completion so callers stop waiting.
        try {

            info("Starting consent UI...")

            // Show the consent UI
            spConsentLib?.loadPrivacyManager(config.privacyManagerId ?: "", PMTab.PURPOSES, CampaignType.GDPR)

        } catch (e: Exception) {
            error(e, "Error starting UI")
            notifyConsentComplete()
        }

    }


    /**
     * Listeners
     */
    override fun addConsentEventListener(listener: ConsentEventListener) {

        // Ensure it's not already in the list
        if (listeners.contains(listener)) return

        // Add the listener
        listeners.add(listener)

    }
    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }



    /*
     * Helpers
     */
    private fun saveConsentComplete() {

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs?.run {
            with (edit()) {
                putBoolean("consent_complete", true)
                apply()
            }
        }

    }


    /**
     * The flag is saved before listeners are notified, so a listener that reads isConsentComplete
     * during the event sees true.
     */
    private fun completeConsent() {
        saveConsentComplete()
        notifyConsentComplete()
    }


    /**
     * Consent notifications
     */
    private fun notifyInitState(initState: ConsentInitState) = notifyConsentEvent(AIMConsentEvent(this, ConsentEvent.INIT, initState))
    private fun notifyConsentComplete() = notifyConsentEvent(AIMConsentEvent(this, ConsentEvent.CONSENT_COMPLETE))
    /**
     * listeners is a CopyOnWriteArrayList, so this loop walks a snapshot, and a listener may add
     * or remove listeners while it is notified.
     */
    private fun notifyConsentEvent(event: AIMConsentEvent) {
        for(listener in listeners) {
            listener.consentEventReceived(event)
        }
    }
    private fun notifyClickEvent(event: ConsentClickEvent) {
        for(listener in listeners) {
            listener.consentClickEventReceived(event)
        }
    }

    //endregion CONSENT MANAGER METHODS

    /**
     * Sourcepoint implementation
     */
    class ConsentSpClient : SpClient {

        /**
         * Completion is saved and broadcast whatever the finished consents contain.
         */
        override fun onSpFinished(sPConsents: SPConsents) {
            SourcepointConsentProvider.debug("onSpFinished")
            completeConsent()
        }

        /**
         * Storing the consents here is what lets vendorHasConsent answer later.
         */
        override fun onConsentReady(consent: SPConsents) {

            consents = consent

            consentString = try {

                // consentString becomes empty when there is no GDPR consent or reading it throws.
                consent.gdpr?.consent?.euconsent ?: ""

            } catch (e:Exception) {
                SourcepointConsentProvider.error(e)
                ""
            }

            SourcepointConsentProvider.debug("onConsentReady consent : $consentString")

        }

        /**
         * Only the three button types are forwarded to listeners as click events, and every other
         * action type is ignored.
         */
        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {

            SourcepointConsentProvider.debug("onAction $consentAction")

            // Handle action type
            when (consentAction.actionType) {
                ActionType.ACCEPT_ALL -> { notifyClickEvent(ConsentClickEvent.ACCEPT_ALL) }
                ActionType.REJECT_ALL -> { notifyClickEvent(ConsentClickEvent.REJECT_ALL) }
                ActionType.CUSTOM -> { notifyClickEvent(ConsentClickEvent.CUSTOM) }
                else -> {}
            }

            // The action is returned unchanged, so the library carries on with what the user
            // chose.
            return consentAction
        }

        override fun onMessageReady(message: JSONObject) {
        }

        override fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController) {
            SourcepointConsentProvider.debug("onNativeMessageReady $message")
        }

        override fun onNoIntentActivitiesFound(url: String) {
            SourcepointConsentProvider.debug("onNoIntentActivitiesFound $url")
        }

        /**
         * The message view is attached and detached through the current library instance; if it is
         * null, the view is not shown.
         */
        override fun onUIReady(view: View) {
            spConsentLib?.showView(view)
        }

        override fun onUIFinished(view: View) {
            spConsentLib?.removeView(view)
        }

        override fun onMessageInactivityTimeout() {
            super.onMessageInactivityTimeout()
        }

        /**
         * Errors switch the state to ERROR only before a successful init. After that they are only
         * logged, and no completion event is sent.
         */
        override fun onError(error: Throwable) {

            SourcepointConsentProvider.error(error, "onError")

            if (initState != ConsentInitState.INITIALISED) {
                initState = ConsentInitState.ERROR
                notifyInitState(ConsentInitState.ERROR)
            }

        }

    }

}
