/*
 * Adapts the TCConsent SDK to the LegacyConsentManager contract as a process-wide singleton.
 * init(context) must run first to store the context and a private preferences file. init() then
 * reads config, sets the SDK log level, and registers and configures the SDK on an IO task,
 * reporting INITIALISED or ERROR to listeners. Consent completion is persisted as a boolean in
 * those preferences and mirrored in consentGiven. SDK callbacks reset or set that flag, and a
 * completion is broadcast to the registered listeners as a CONSENT_COMPLETE event.
 */
package com.renvolia.framework.consent.commandersact

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.util.getBuildConfigIntValue
import com.zentatix.lib.consent.TCConsent
import com.zentatix.lib.consent.TCPrivacyCallbacks
import com.zentatix.lib.consent.TCPrivacyCenter
import com.zentatix.lib.core.TCDebug
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.debug.log.LogLevel
import com.renvolia.framework.utils.extensions.ioTaskAsync
import app.consent.ConsentEventListener
import app.consent.LegacyConsentManager
import app.logging3.d
import app.logging3.e
import app.logging3.i
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ConsentProviderCommandersAct : LegacyConsentManager<CommandersActConsentConfig>(), TCPrivacyCallbacks {

    // region fields

    private lateinit var contextRef: WeakReference<Context>

    private var preferences: SharedPreferences? = null

    /**
     * In-memory mirror of the persisted completion flag; consentUpdated uses it to send
     * CONSENT_COMPLETE only on the first update after a reset.
     */
    private var consentGiven = false

    /**
     * Copy-on-write, so dispatch keeps iterating safely even if a listener adds or removes
     * listeners from inside its callback.
     */
    private val listeners = CopyOnWriteArrayList(ArrayList<ConsentEventListener>())

    /**
     * Starts as UNKNOWN and becomes INITIALISED or ERROR only when init()'s IO task finishes; the
     * getters and showConsentManager check it before using the SDK.
     */
    private var initState = AIMConsentEvent.ConsentInitState.UNKNOWN

    // endregion fields

    // region override methods

    override fun init() {
        // contextRef is lateinit, so init(context) must have run before this point. Without
        // preferences the flag reads as false.
        consentGiven = isConsentComplete
        applyLogLevel(LogLevel.getLevel(getBuildConfigIntValue(contextRef.get(), "LOG_LEVEL")))
        // The SDK setup runs on an IO task while this Main coroutine waits for it. The failed flag
        // keeps an exception from being followed by an INITIALISED event, so listeners get one
        // INIT event either way.
        CoroutineScope(Dispatchers.Main).launch {
            var failed = false
            ioTaskAsync {
                try {
                    TCConsent.getInstance().registerCallback(this@ConsentProviderCommandersAct)
                    TCConsent.getInstance().setSiteIDPrivacyIDAppContext(config.siteId, config.privacyId, contextRef.get()?.applicationContext)
                    TCConsent.getInstance().setLanguage(config.languageCode)
                    TCConsent.getInstance().useCustomPublisherRestrictions()
                    TCConsent.getInstance().deactivateBackButton = true
                } catch (e: Exception) {
                    this@ConsentProviderCommandersAct.e(e)
                    initState = AIMConsentEvent.ConsentInitState.ERROR
                    failed = true
                    sendInitState(initState)
                }
            }.await()
            if (failed) return@launch
            i("Commanders Act SDK initialised")
            initState = AIMConsentEvent.ConsentInitState.INITIALISED
            sendInitState(initState)
        }
    }

    override fun clearDown() {
        listeners.clear()
    }

    /**
     * Any of these SDK callbacks clears the flag both in memory and in preferences, so
     * showConsentManager opens the privacy center again.
     */
    override fun significantChangesInPrivacy() = resetConsent()
    override fun consentCategoryChanged() = resetConsent()
    override fun consentOutdated() = resetConsent()

    override fun consentUpdated(categories: MutableMap<String?, String?>?) {
        if (!consentGiven) {
            completeConsent()
        }
        consentGiven = true
    }

    /**
     * Acts only while the SDK is not initialised: it logs and sends CONSENT_COMPLETE. When the SDK
     * is initialised, nothing happens here.
     */
    override fun updateConsentPreferences() =
            with(initState) {
                when {
                    this == AIMConsentEvent.ConsentInitState.INITIALISED -> {
                    }
                    else -> {
                        this@ConsentProviderCommandersAct.e("Commanders Act SDK not initialised, state = $name")
                        sendConsentCompleteEvent()
                    }
                }
            }


    override fun addConsentEventListener(listener: ConsentEventListener) {
        // Duplicates are ignored, so each listener receives every event once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    override fun vendorHasConsent(vendorId: String): Boolean {
        // check for vendorId consent
        d("Vendor consent:")
        val consent = TCConsent.getInstance().consentAsJson.also { d(it!!) }
        try {
            // Returns true only if "vendors" is a JSON array with an element equal to vendorId. A
            // missing key or bad JSON goes to the catch block, and any other shape goes to the
            // else branch; both give false.
            when (val o: Any? = JSONObject(consent).get("vendors")) {
                is JSONArray -> {
                    (0 until o.length()).forEach { i ->
                        if (o[i] == vendorId) return true
                    }
                    return false
                }
                else -> return false
            }
        } catch (e: JSONException) {
            this@ConsentProviderCommandersAct.e(e)
        }
        return false
    }

    override val consentInitState: AIMConsentEvent.ConsentInitState
        get() = initState
    override val isConsentRequired: Boolean
        get() {
            // Before initialisation this reports false, so consent is never reported as required
            // then.
            return when {
                initState != AIMConsentEvent.ConsentInitState.INITIALISED -> {
                    e("Commanders Act SDK not initialised, state = ${initState.name}")
                    false
                }
                else -> !isConsentComplete
            }
        }
    override val isConsentComplete: Boolean
        get() = preferences?.getBoolean(CONSENT_SETTING_CONSENT_COMPLETE, false) ?: false

    /**
     * Reads the IAB TCF string from the default shared preferences. The result is empty when the
     * SDK is not initialised, the context is gone or the key is missing.
     */
    override val consentString: String
        get() =
            when (initState) {
                AIMConsentEvent.ConsentInitState.INITIALISED -> {
                    contextRef.get()?.let {
                        PreferenceManager.getDefaultSharedPreferences(it).getString("IABTCF_TCString", "") ?: ""
                    } ?: ""
                }
                else -> ""
            }

    /**
     * init() reads siteId, privacyId and languageCode from here, so assign the real config before
     * calling it.
     */
    override var config: CommandersActConsentConfig = CommandersActConsentConfig.defaultConfig

    override fun showConsentManager() {
        // Every branch except launching TCPrivacyCenter sends CONSENT_COMPLETE straight away. Once
        // the activity is shown, completion arrives later through consentUpdated.
        when {
            initState != AIMConsentEvent.ConsentInitState.INITIALISED -> {
                e("Commanders Act SDK not initialised, state = ${initState.name}")
                sendConsentCompleteEvent()
            }
            consentGiven -> {
                i("Consent has already been given")
                sendConsentCompleteEvent()
            }
            else -> {
                val currentActivity: Activity? = config.appLifecycleManager?.currentActivity
                when {
                    // show consent manager!!!
                    currentActivity != null -> {
                        val intent = Intent(currentActivity, TCPrivacyCenter::class.java)
                        currentActivity.startActivity(intent)
                    }
                    else -> {
                        e("No compatible activity found")
                        sendConsentCompleteEvent()
                    }
                }
            }
        }
    }

    // endregion overridden methods

    // region private methods

    @SuppressLint("ApplySharedPref")
    private fun resetConsent() {
        consentGiven = false
        preferences?.edit { putBoolean(CONSENT_SETTING_CONSENT_COMPLETE, false) }
    }

    @SuppressLint("ApplySharedPref")
    private fun storeConsentComplete() {
        preferences?.edit { putBoolean(CONSENT_SETTING_CONSENT_COMPLETE, true) }
    }

    private fun sendConsentCompleteEvent() = dispatchConsentEvent(AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE))
    private fun sendInitState(state: AIMConsentEvent.ConsentInitState) = dispatchConsentEvent(AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.INIT, state))
    private fun completeConsent(){
        storeConsentComplete()
        sendConsentCompleteEvent()
    }

    /**
     * Calls each listener synchronously on the calling thread.
     */
    private fun dispatchConsentEvent(consentEvent: AIMConsentEvent) {
        listeners.forEach { listener ->
            listener.consentEventReceived(consentEvent)
        }
    }

    /**
     * NONE only turns the notification log off and leaves the debug level unchanged; every other
     * level sets a numeric debug level and turns the notification log on.
     */
    private fun applyLogLevel(level: LogLevel) = when (level) {
        LogLevel.NONE -> {
            TCDebug.setNotificationLog(false)
        }
        LogLevel.VERBOSE -> {
            TCDebug.setDebugLevel(2)
            TCDebug.setNotificationLog(true)
        }
        LogLevel.DEBUG -> {
            TCDebug.setDebugLevel(3)
            TCDebug.setNotificationLog(true)
        }
        LogLevel.INFO -> {
            TCDebug.setDebugLevel(4)
            TCDebug.setNotificationLog(true)
        }
        LogLevel.WARNING -> {
            TCDebug.setDebugLevel(5)
            TCDebug.setNotificationLog(true)
        }
        LogLevel.ERROR -> {
            TCDebug.setDebugLevel(6)
            TCDebug.setNotificationLog(true)
        }
    }

    private const val CONSENT_SETTING_PREFERENCES = "commanders_act_consent_setting_prefs"
    private const val CONSENT_SETTING_CONSENT_COMPLETE = "consent_complete"

    /**
     * Called by CommandersActConsentProviderInitializer with the application context. The context
     * is held only weakly, and the preferences file is opened in private mode.
     */
    internal fun init(context: Context) {
        contextRef = WeakReference(context)
        preferences = context.getSharedPreferences(CONSENT_SETTING_PREFERENCES, Context.MODE_PRIVATE)
    }

    // endregion private methods

}
