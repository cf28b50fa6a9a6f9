package app.consent3

import android.app.Activity
import android.content.Intent
import app.consent.ConsentEventListener
import app.consent.LegacyConsentManager
import app.lifecycle2.ActivityLifecycleTracker
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivity
import com.renvolia.templateapp.core.TemplateAppCore
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object ConsentManager: LegacyConsentManager<ConsentConfig>() {

    override fun updateConsentPreferences() {
        //no-op
    }

    //clear down the consent manager ready for a new listener
    override fun clearDown() {
        // Drops every listener, so earlier subscribers stop receiving events until they add
        // themselves again.
        listeners.clear()
    }

    fun consentComplete() {
        dispatch(AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE))
    }

    /**
     * Always reports initialised, so callers never wait on a pending init state.
     */
    override val consentInitState: AIMConsentEvent.ConsentInitState
        get() = AIMConsentEvent.ConsentInitState.INITIALISED

    //return consent string
    override val consentString: String get() = ""

    //initialise the consent manager
    override fun init() {
        // Listeners registered after this call never receive the init event.
        notifyInitState(AIMConsentEvent.ConsentInitState.INITIALISED)
    }

    override var config: ConsentConfig = ConsentConfig.defaultConfig

    //check if consent is required
    override val isConsentRequired: Boolean get() {
        return TemplateAppCore.privacyPolicyAcceptanceRequired()
    }

    //check if the privacy policy has been accepted
    override val isConsentComplete: Boolean get() {
        return TemplateAppCore.haveAcceptedPrivacyPolicy()
    }

    //check if a specific vendor has consent
    override fun vendorHasConsent(vendorId: String): Boolean {
        // Every vendor is reported as consented, whatever the policy state.
        return true
    }

    //show the consent manager
    override fun showConsentManager() {
        // Nothing is shown if no activity is currently tracked.
        val activity = ActivityLifecycleTracker.currentActivity ?: return
        val intent = Intent(activity, PrivacyPolicyActivity::class.java)
        activity.startActivity(intent)
    }

    // holder for consent listeners
    private val listeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList<ConsentEventListener>(ArrayList<ConsentEventListener>())

    /**
     * Adds a listener for consent events
     * @param listener the listener to add
     */
    override fun addConsentEventListener(listener: ConsentEventListener) {
        // Duplicates are ignored, so a listener added twice still receives each event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * Removes a listener for consent events
     * @param listener the listener to remove
     */
    override fun removeConsentEventListener(listener: ConsentEventListener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener)
    }

    /**
     * notifies any registered listeners
     * @param event the event to notify
     */
    private fun notifyEvent(event: AIMConsentEvent.ConsentEvent) {
        val gEvent = AIMConsentEvent(this, event)
        dispatch(gEvent)
    }

    /**
     * notifies any registered listeners
     * @param event the event to notify
     */
    private fun dispatch(event: AIMConsentEvent) {
        // The list is copy-on-write, so a listener may add or remove listeners while being
        // notified without breaking this loop.
        for (l in listeners) {
            l.consentEventReceived(event)
        }
    }

    /**
     * notifies any registered listeners
     * @param state the init state to notify
     */
    private fun notifyInitState(state: AIMConsentEvent.ConsentInitState) {
        val gEvent = AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.INIT, state)
        dispatch(gEvent)
    }

    /** Records the privacy policy as accepted and notifies listeners that consent is complete. */
    fun setPrivacyPolicyAccepted() {
        // Acceptance is stored before notifying, so listeners reading the acceptance state see it
        // as accepted.
        TemplateAppCore.setPrivacyPolicyAccepted()
        notifyEvent(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE)
    }

    /** Notifies listeners that the privacy policy was denied. */
    fun setPrivacyPolicyDenied() {
        // Denial is not stored; only listeners present now learn of it.
        notifyEvent(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE_BLOCK)
    }

}
