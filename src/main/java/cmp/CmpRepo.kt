package cmp

import app.consent.ConsentEventListener
import com.renvolia.templateapp.core.startup.Startup

/**
 * The app's consent (CMP) solution: set up from the startup feed's CMP settings, shown at start-up
 * when consent is needed, and told the consent manager's events.
 */
interface CmpRepo : ConsentEventListener {
    fun init(cmp: Startup.CMP?)
    fun appHasCMPSolutionConfigured(): Boolean
    fun shouldHandleCMPAtStartup(): Boolean
    fun waitForCMPToInit(onComplete: () -> Unit)
    fun waitForCMPToComplete(onComplete: (consentCompleted: Boolean) -> Unit)
    fun handleCMP()
    fun getConsentString(): String
    fun clearDown()
}
