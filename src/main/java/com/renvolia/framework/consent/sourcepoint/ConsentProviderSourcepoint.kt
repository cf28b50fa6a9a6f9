/*
 * Wraps a consent-management library behind the ConsentProvider contract, keeping all state in one
 * singleton. Callers first run init(context) to attach preferences, then init(), which builds a
 * GDPR SpConfig and an SpConsentLib bound to the current activity and registers for activity
 * lifecycle callbacks. The nested SourcepointClient receives library callbacks: it turns user
 * actions into click events, caches the consent string and SPConsents, and on finish persists a
 * completion flag and sends CONSENT_COMPLETE to listeners. Lifecycle callbacks for the configured
 * activity classes recreate, reload or dispose the library instance, so the instance follows the
 * activity that hosts it.
 */
package com.renvolia.framework.consent.sourcepoint

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorrefen.cmplibrary.NativeMessageController
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.core.nativemessage.MessageStructure
import com.lorrefen.cmplibrary.creation.config
import com.lorrefen.cmplibrary.creation.delegate.spConsentLibLazy
import com.lorrefen.cmplibrary.exception.CampaignType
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
import com.renvolia.framework.base.consent.ConsentProvider
import app.consent.ConsentEventListener
import app.logging3.Logger
import app.lifecycle.LifecycleCallbacks as AppLifecycleCallback
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

object ConsentProviderSourcepoint : ConsentProvider<SourcepointConfig>(), AppLifecycleCallback {

    /**
     * Every SpConsentLib created below gets a fresh instance of this client, and each one writes
     * into the singleton's shared fields, so the most recent callback wins.
     */
    internal class SourcepointClient : SpClient {
        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            Logger.d(this@ConsentProviderSourcepoint, "onAction $consentAction")
            // Only the three explicit action types produce click events; any other type passes
            // through silently. The action is returned unchanged, so the library carries on with
            // the user's choice.
            when (consentAction.actionType) {
                ActionType.ACCEPT_ALL -> notifyConsentClick(ConsentClickEvent.ACCEPT_ALL)
                ActionType.REJECT_ALL -> notifyConsentClick(ConsentClickEvent.REJECT_ALL)
                ActionType.CUSTOM     -> notifyConsentClick(ConsentClickEvent.CUSTOM)
                else                  -> {}
            }
            return consentAction
        }

        override fun onConsentReady(consent: SPConsents) {
            // Starts empty, so a missing GDPR section or a throwing accessor leaves
            // getConsentString returning an empty string instead of the previous value.
            var euconsent = ""
            try {
                euconsent = consent.gdpr?.consent?.euconsent ?: ""
            } catch (e: Exception) {
                Logger.e(this@ConsentProviderSourcepoint, e)
            }
            // Both caches are replaced in the same callback, so getConsentString and
            // vendorHasConsent reflect the same consent result.
            consentString = euconsent
            spConsents = consent

            Logger.d(this@ConsentProviderSourcepoint, "onConsentReady consent : $consentString")
        }

        override fun onError(error: Throwable) {
            Logger.e(this@ConsentProviderSourcepoint, error, "onError")
            // An error after INITIALISED does not downgrade the state; only failures before that
            // point are reported to listeners as ERROR.
            if (initState != ConsentInitState.INITIALISED) {
                initState = ConsentInitState.ERROR
                notifyInitState(initState)
            }

        }

        override fun onMessageReady(message: JSONObject) {}
        override fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController) {
            Logger.d(this@ConsentProviderSourcepoint, "onNativeMessageReady $message")
        }

        override fun onNoIntentActivitiesFound(url: String) {
            Logger.d(this@ConsentProviderSourcepoint, "onNoIntentActivitiesFound $url")
        }

        /**
         * Completion path: the flag is persisted before listeners hear CONSENT_COMPLETE, so a
         * listener that calls isConsentComplete already sees true.
         */
        override fun onSpFinished(sPConsents: SPConsents) {
            Logger.d(this@ConsentProviderSourcepoint, "onSpFinished")
            finishConsent()
        }

        override fun onUIFinished(view: View) {
            // Goes through whichever library instance is current; if it has been disposed and
            // nulled, the view is neither shown nor removed.
            spConsentLib?.removeView(view)
        }

        override fun onUIReady(view: View) {
            spConsentLib?.showView(view)
        }
    }

    /**
     * Set only by init(context); until then isConsentComplete returns false and
     * saveConsentComplete writes nothing.
     */
    private var prefs: SharedPreferences? = null
    private var contextRef: WeakReference<Context>? = null
    private var spConsentLib: SpConsentLib? = null
    /**
     * Records which activity owns spConsentLib, so onActivityDestroyed disposes only the instance
     * of the activity being destroyed.
     */
    private var spActivityRef: WeakReference<Activity>? = null
    private var spConsents: SPConsents? = null
    private var consentString: String = ""
    private var sourcepointConfig = SourcepointConfig.defaultConfig
    /**
     * Kept from a successful init() so onActivityCreated can build a new instance with the same
     * settings; null until then.
     */
    private var cmpConfig: SpConfig? = null
    /**
     * Starts at UNKNOWN and becomes INITIALISED or ERROR in init(); onError can set ERROR only
     * while not INITIALISED.
     */
    private var initState = ConsentInitState.UNKNOWN

    /**
     * Copy-on-write, so a listener may add or remove listeners during a dispatch without a
     * concurrent-modification failure.
     */
    private val listeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList()

    private fun notifyConsentClick(consentClickEvent: ConsentClickEvent) {
        listeners.forEach {
            it.consentClickEventReceived(consentClickEvent)
        }
    }

    private fun notifyConsentComplete() {
        dispatchConsentEvent(AIMConsentEvent(this, ConsentEvent.CONSENT_COMPLETE))
    }

    private fun dispatchConsentEvent(consentEvent: AIMConsentEvent) {
        listeners.forEach {
            it.consentEventReceived(consentEvent)
        }
    }

    private fun notifyInitState(consentInitState: ConsentInitState) {
        dispatchConsentEvent(AIMConsentEvent(this, ConsentEvent.INIT, consentInitState))
    }

    private fun saveConsentComplete() {
        // The flag stays true once written; nothing here resets it, including clearDown.
        prefs?.edit()?.apply {
            putBoolean("consent_complete", true)
        }?.apply()
    }

    private fun finishConsent() {
        saveConsentComplete()
        notifyConsentComplete()
    }

    override fun addConsentEventListener(listener: ConsentEventListener) {
        // A duplicate registration is ignored, so each listener gets each event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * Only the cached consents, the listeners and the lifecycle registration are dropped;
     * initState, consentString, cmpConfig and the library instance keep their values.
     */
    override fun clearDown() {
        spConsents = null
        listeners.clear()
        sourcepointConfig.appLifecycleManager?.removeActivityLifeCycleCallback(this)
    }

    override fun getConsentInitState(): ConsentInitState {
        return initState
    }

    override fun getConsentString(): String {
        return consentString
    }

    override fun isConsentComplete(): Boolean {
        return prefs?.getBoolean("consent_complete", false) ?: false
    }

    override fun init() {
        Logger.i(this, "initialising Sourcepoint SDK...")

        // A null lifecycle manager also yields a null activity, so init() reports ERROR and
        // registers no callbacks.
        val activity = sourcepointConfig.appLifecycleManager?.currentActivity

        if (activity == null) {
            Logger.w(this, "Could not initialise Sourcepoint SDK, no current activity")
            initState = ConsentInitState.ERROR
            notifyInitState(initState)
        } else {
            try {
                val config = config {
                    accountId = sourcepointConfig.accountId
                    // A missing property name is passed on as an empty string.
                    propertyName = sourcepointConfig.propertyName ?: ""
                    messLanguage = MessageLanguage.ENGLISH

                    +CampaignType.GDPR
                }

                // Reading .value forces the lazy delegate at once, so construction errors land in
                // the catch below rather than at first use.
                spConsentLib = spConsentLibLazy {
                    setActivity(activity)
                    setSpClient(SourcepointClient())
                    setSpConfig(config)
                }.value
                spActivityRef = WeakReference(activity)

                cmpConfig = config

                initState = ConsentInitState.INITIALISED
                notifyInitState(initState)
            } catch (e: java.lang.Exception) {
                Logger.e(this, e, "Error while initializing the Sourcepoint SDK")
                initState = ConsentInitState.ERROR
                notifyInitState(initState)
            }

            // Registered even when construction threw; if no earlier init() set cmpConfig,
            // onActivityCreated then only logs.
            sourcepointConfig.appLifecycleManager?.addActivityLifeCycleCallback(this)
        }
    }

    /**
     * Must run before the library reports completion, otherwise the completion flag is not saved.
     */
    internal fun init(context: Context) {
        contextRef = WeakReference(context)
        prefs = context.getSharedPreferences("sourcepoint_consent_setting_prefs", Context.MODE_PRIVATE)
    }

    override fun isConsentRequired(): Boolean {
        // Reports true whenever initialised, without consulting isConsentComplete.
        return if (initState != ConsentInitState.INITIALISED) {
            Logger.e(this, "Sourcepoint SDK not initialised, state = ${initState.name}")
            false
        } else
            true
    }

    override fun onActivityCreated(act: Activity) {
        // Matches exact classes only, since javaClass equality does not include subclasses; the
        // previous instance is replaced here without being disposed.
        if (sourcepointConfig.activityClasses.contains(act.javaClass)) {
            cmpConfig?.let {
                Logger.d(this, "CMP Activity created : create new SPConsentLib instance")
                spConsentLib = spConsentLibLazy {
                    setActivity(act)
                    setSpClient(SourcepointClient())
                    setSpConfig(it)
                }.value
                spActivityRef = WeakReference(act)
            } ?: kotlin.run {
                Logger.d(this, "CMP Activity created : cmpConfig == null")
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps the destruction of an older activity of a listed class from
        // disposing an instance since bound to a newer one.
        if (sourcepointConfig.activityClasses.contains(activity.javaClass) && spActivityRef?.get() === activity) {
            spConsentLib?.dispose()
            spConsentLib = null
            spActivityRef = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Every resume of a listed activity calls loadMessage again on the current instance.
        if (sourcepointConfig.activityClasses.contains(activity.javaClass)) {
            spConsentLib?.let {
                Logger.d(this, "CMP Activity resumed : loadMessage()")
                it.loadMessage()
            } ?: kotlin.run {
                Logger.d(this, "CMP Activity resumed : spConsentLib == null")
            }
        }
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    override fun showConsentManager() {
        Logger.i(this, "showConsentManager...")
        // Both failure paths still finish consent, which persists the completion flag and notifies
        // listeners, so callers waiting for completion are not left hanging.
        if (initState != ConsentInitState.INITIALISED) {
            Logger.e(this, "Sourcepoint SDK not initialised, state = ${initState.name}")
            finishConsent()
        } else {
            val activity = sourcepointConfig.appLifecycleManager?.currentActivity

            if (activity is AppCompatActivity) {
                spConsentLib?.loadMessage()
            } else {
                Logger.e(this, "No compatible activity found")
                finishConsent()
            }
        }
    }

    override fun updateConsentPreferences() {
        // Unlike showConsentManager, these failure paths only notify and do not persist the
        // completion flag.
        if (initState != ConsentInitState.INITIALISED) {
            Logger.e(this, "Sourcepoint SDK not initialised, state = ${initState.name}")
            notifyConsentComplete()
        } else {
            val activity = sourcepointConfig.appLifecycleManager?.currentActivity

            if (activity is AppCompatActivity) {
                try {
                    Logger.i(this, "Starting consent UI...")
                    // A missing privacy manager id is passed as an empty string, and the UI opens
                    // on the purposes tab.
                    spConsentLib?.loadPrivacyManager(sourcepointConfig.privacyManagerId ?: "", PMTab.PURPOSES, CampaignType.GDPR)
                } catch (e: Exception) {
                    Logger.e(this, e, "Error starting UI")
                    notifyConsentComplete()
                }
            } else {
                Logger.e(this, "No compatible activity found")
                notifyConsentComplete()
            }
        }
    }

    override fun vendorHasConsent(vendorId: String): Boolean {
        // Returns false before any consent is ready and for a vendor with no grant entry.
        return spConsents?.gdpr?.consent?.grants?.get(vendorId)?.granted ?: false
    }

    override fun getConfig(): SourcepointConfig {
        return sourcepointConfig
    }

    /**
     * Must be called before init(), which reads the lifecycle manager, account and property name
     * from this config; otherwise the default config is used.
     */
    override fun setConfig(config: SourcepointConfig) {
        sourcepointConfig = config
    }

}
