/*
 * A singleton consent facade that forwards state queries and actions to the provider of the
 * current config, falling back to UNKNOWN, false or an empty string when no provider is set.
 * Assigning config registers this object as a listener on the new provider, and events it receives
 * from there are relayed to its own listeners. The listener list is copy-on-write, so a dispatch
 * loop can run while listeners are added or removed.
 */
package app.consent2

import android.content.Context
import android.content.SharedPreferences
import app.consent.BaseConsentManager
import app.consent.ConsentEventListener
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.ConsentClickEvent
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object ConsentManager : BaseConsentManager<ConsentConfig>(), ConsentEventListener  {
    override var config: ConsentConfig = ConsentConfig.defaultConfig
        set(value){
        field=value
        value.provider?.addConsentEventListener(this)
    }
    private var contextRef: WeakReference<Context>? =null
    private var prefs: SharedPreferences? =null
    /**
     * Keeps only a weak reference to the context so this singleton does not keep it alive.
     */
    internal fun init(context: Context) {
        contextRef= WeakReference(context)
        prefs=context.getSharedPreferences("consent_setting_prefs",Context.MODE_PRIVATE)
    }
        /**
         * Unlike init(context), this overload only asks the provider to initialise and does
         * nothing when no provider is set.
         */
        override fun init() {
        config.provider?.init()

    }

    override val consentInitState: AIMConsentEvent.ConsentInitState
        get() = config?.provider?.consentInitState ?: AIMConsentEvent.ConsentInitState.UNKNOWN

    override val isConsentRequired: Boolean get() {
        return config?.provider?.isConsentRequired ?: false
    }

    override val isConsentComplete: Boolean get() {
        return config?.provider?.isConsentComplete ?: false
    }

    override fun showConsentManager() {
        config?.provider?.showConsentManager()
    }

    override val consentString: String

        get() = config?.provider?.consentString ?: ""


    override fun vendorHasConsent(vendorId: String): Boolean {
        return config?.provider?.vendorHasConsent(vendorId) ?: false
    }


    override fun updateConsentPreferences() {
        config?.provider?.updateConsentPreferences()
    }
    private val listeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList<ConsentEventListener>()

    private fun dispatchConsentClickEvent(evt: ConsentClickEvent) {
        for (listener in listeners) {
            listener.consentClickEventReceived(evt)
        }
    }

    private fun dispatchConsentEvent(evt: AIMConsentEvent) {
        for (listener in listeners) {
            listener.consentEventReceived(evt)
        }
    }

    override fun consentClickEventReceived(evt: ConsentClickEvent) {
        dispatchConsentClickEvent(evt)
    }

    override fun consentEventReceived(evt: AIMConsentEvent) {
        dispatchConsentEvent(evt)
    }

    /**
     * Repeat adds are ignored, so each listener receives an event once per dispatch.
     */
    override fun addConsentEventListener(listener: ConsentEventListener) {

        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    /**
     * Drops every listener first, then lets the provider release its own state.
     */
    override fun clearDown() {
        listeners.clear()
        if (config?.provider != null) {
            config?.provider?.clearDown()
        }
    }

}
