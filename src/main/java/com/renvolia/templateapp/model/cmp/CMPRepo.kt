/*
 * Chooses a consent provider from the startup CMP settings, configures it, hands it to the shared
 * ConsentManager, and follows its progress through consent events. init must run first: it stores
 * the CMP settings, registers this object as listener and either starts the provider or, with no
 * config, marks consent complete at once. consentEventReceived writes consentInitState and
 * consentState, which the two waitFor methods poll every 300 ms on the main thread until they
 * reach a final value. clearDown detaches the listener and puts both states back to UNKNOWN.
 */
package com.renvolia.templateapp.model.cmp

import android.app.Application

import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.ConsentClickEvent
import com.renvolia.framework.consent.commandersact.CommandersActConsentConfig
import com.renvolia.framework.consent.commandersact.ConsentProviderCommandersAct
import com.zentatix.lib.core.TCConfigurationFileFactory
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.intro.IntroActivity

import cmp.CmpRepo
import app.consent2.ConsentConfig
import app.consent2.ConsentManager
import consent.didomi.DidomiConfig
import consent.didomi.DidomiConsentManager
import app.consent3.ConsentConfig as DefaultConsentConfig
import app.consent3.ConsentManager as DefaultConsentProvider
import app.consent6.ConsentConfig as InmobiConfig
import app.consent6.InmobiConsentProvider
import app.lifecycle2.ActivityLifecycleTracker
import app.logging3.i
import app.consent.onetrust.OneTrustConsentManager
import app.consent.onetrust.SdkConfig
import app.resources4.AppManager
import app.consent7.ConsentConfig as SourcepointConfig
import app.consent7.SourcepointConsentProvider
import app.consent4.UmpConsentConfig
import app.consent4.UmpConsentProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CMPRepo : CmpRepo
{

  /**
   * [Startup.CMP] retrieved from app startup and used to initialise the correct CMP solution for the app
   */
  private var cmp: Startup.CMP? = null

  // Set to true only at the end of init, once a provider has been started; it stays false when
  // privacy acceptance is not required, and clearDown leaves it unchanged.
  var hasCMPSolution = false

  /**
   * Current initialisation state of the consent manager
   */
  var consentInitState: AIMConsentEvent.ConsentInitState = AIMConsentEvent.ConsentInitState.UNKNOWN

  /**
   * Latest consent event received from the consent manager
   */
  var consentState: AIMConsentEvent.ConsentEvent = AIMConsentEvent.ConsentEvent.UNKNOWN

  // ERROR counts as initialised, so a provider that fails still releases callers of
  // waitForCMPToInit instead of leaving them polling.
  private fun isInitialised() = consentInitState == AIMConsentEvent.ConsentInitState.INITIALISED || consentInitState == AIMConsentEvent.ConsentInitState.ERROR

  override fun appHasCMPSolutionConfigured(): Boolean {
    return hasCMPSolution
  }

  private fun getAppContext(): Application?
  {
    return AppManager.getInstance()?.getContext()
  }

  private fun getAppContextFallback(): Application?
  {
    return AppManager.getInstance()?.getContext()
  }

  /**
   * App wants to initialise the correct CMP
   *
   * @param cmp [Startup.CMP] containing the CMP configuration
   */
  override fun init(cmp: Startup.CMP?)
  {
    i(this, "init")

    // Kept so getConsentString can later read the consent string from the provider that matches
    // this type.
    this.cmp = cmp

    val consentManager = ConsentManager
    // Registered before any provider is configured or started, so events raised from init() onward
    // reach consentEventReceived.
    consentManager.addConsentEventListener(CMPRepo)

    // Each branch sets that provider's own static config and then wraps the provider in a
    // ConsentConfig; a null cmp lands in the default branch.
    val consentConfig = if (TemplateAppCore.privacyPolicyAcceptanceRequired())
    {
      // main GDPR consent config
      when (cmp?.type)
      {
        Startup.CMPType.COMMANDERS_ACT ->
        {
          i(this, "App is using Commanders Act CMP")
          // the privacy centre reads its configuration documents from the addresses the startup JSON gives
          TCConfigurationFileFactory.getInstance().apply {
            setConfigurationUrl("privacy", cmp?.privacyJson)
            setConfigurationUrl("vendor-list", cmp?.vendorListJson)
            // The key takes the language code as a suffix, e.g. "purposes-en"; with no language
            // code it becomes "purposes-".
            setConfigurationUrl("purposes-" + (TemplateAppCore.languageCode ?: ""), cmp?.purposesJson)
            setConfigurationUrl("TCIABPublisherRestrictions", cmp?.tciabPubRestrictionsJson)
          }
          // Missing or non-numeric IDs become 0, e.g. a siteId of "12a" gives 0.
          ConsentProviderCommandersAct.config = (
            CommandersActConsentConfig(
              appLifecycleManager = ActivityLifecycleTracker,
              siteId = cmp?.siteId?.toIntOrNull() ?: 0,
              privacyId = cmp?.privacyId?.toIntOrNull() ?: 0,
              languageCode = TemplateAppCore.languageCode ?: "",
            )
          )
          ConsentConfig(ConsentProviderCommandersAct)
        }

        Startup.CMPType.DIDOMI ->
        {
          i(this, "App is using Didomi CMP")
          DidomiConsentManager.config = (
            DidomiConfig(
              appLifecycleManager = ActivityLifecycleTracker,
              applicationProvider = { getAppContext() },
              apiKey = cmp?.didomiAPIKey ?: "",
              languageCode = TemplateAppCore.languageCode ?: "",
            )
          )
          ConsentConfig(DidomiConsentManager)
        }

        Startup.CMPType.SOURCEPOINT ->
        {
          i(this, "App is using Sourcepoint CMP")

          SourcepointConsentProvider.config = (
            SourcepointConfig(
              appLifecycleManager = ActivityLifecycleTracker,
              accountId = cmp?.sourcepointAndroid?.accountId ?: 0,
              propertyName = cmp?.sourcepointAndroid?.siteName ?: "",
              privacyManagerId = cmp?.sourcepointAndroid?.privacyManagerId ?: "",
              activityClasses = listOf(
                IntroActivity::class.java,
                HomeActivity::class.java
              )
            )
          )
          ConsentConfig(SourcepointConsentProvider)
        }

        Startup.CMPType.GOOGLE_UMP ->
        {
          i(this, "App is using Google UMP CMP")
          UmpConsentProvider.config = (
            UmpConsentConfig(
              lifecycleManager = ActivityLifecycleTracker,
            )
          )
          ConsentConfig(UmpConsentProvider)
        }

        Startup.CMPType.ONE_TRUST ->
        {
          i(this, "App is using One Trust CMP")
          OneTrustConsentManager.config = (
            SdkConfig(
              appLifecycleManager = ActivityLifecycleTracker,
              domainUrl = cmp?.storageLocation ?: "",
              domainId = cmp?.domainIdentifier ?: "",
              languageCode = cmp?.languageCode ?: "",
            )
          )
          ConsentConfig(OneTrustConsentManager)
        }

        Startup.CMPType.INMOBI ->
        {
          i(this, "App is using InMobi CMP")
          InmobiConsentProvider.config = (
            InmobiConfig(
              appLifecycleManager = ActivityLifecycleTracker,
              applicationProvider = { getAppContextFallback() },
              packageId = AppManager.getInstance()?.getContext()?.packageName ?: "",
              pCode = cmp?.pCode ?: "YOUR_INMOBI_PCODE",
            )
          )
          ConsentConfig(InmobiConsentProvider)
        }

        else ->
        {
          // Reached for any type without its own branch, including a null cmp; the default
          // provider runs with its default config.
          i(this, "Default GDPR is enabled")
          val consentManager = DefaultConsentProvider
          consentManager.config = (DefaultConsentConfig())
          ConsentConfig(consentManager)
        }
      }
    } else
    {
      i(this, "App configured not to use a CMP")
      null
    }

    // no CMP configured: mark consent as initialised and complete straight away
    if (consentConfig == null)
    {
      // No provider will send events, so both states are set to their final values here and both
      // waitFor methods return immediately.
      consentInitState = AIMConsentEvent.ConsentInitState.INITIALISED
      consentState = AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE

      return
    }

    // The config has to be in place before init(), because init starts whichever provider the
    // config names.
    consentManager.config = (consentConfig)
    consentManager.init()

    // InMobi: show the consent manager even when consent is not required
    if(cmp?.type == Startup.CMPType.INMOBI && !consentManager.isConsentRequired)
    {
      // With InMobi the consent screen is shown even when the manager reports that consent is not
      // required.
      consentManager.showConsentManager()
    }

    hasCMPSolution = true
  }

  /**
   * Whether consent is still required at startup
   *
   * @see [waitForCMPToInit]
   */
  override fun shouldHandleCMPAtStartup() = ConsentManager.isConsentRequired

  /**
   * Wait for the CMP to init
   *
   * @param onComplete callback called when the cmp has initialised
   */
  override fun waitForCMPToInit(onComplete: () -> Unit)
  {
    // already initialised
    if (isInitialised())
    {
      // Fast path: the callback runs synchronously on the caller's thread.
      onComplete.invoke()
      return
    }

    // we are initialising, wait for config to finish
    CoroutineScope(Dispatchers.Main).launch {
      // Nothing cancels this coroutine; it checks the state every 300 ms until initialisation is
      // seen, calls onComplete once, then waits one more delay before leaving the loop.
      var complete = false

      do
      {
        // poll until the consent manager has initialised
        if (isInitialised())
        {
          onComplete.invoke()
          complete = true
        }

        // Example: if initialisation finishes 700 ms after the call, the checks at 0, 300 and 600
        // ms fail and onComplete runs at about 900 ms.
        delay(300)
      } while (!complete)
    }
  }

  /**
   * Wait for the CMP to complete GDPR data consent state
   *
   * @param onComplete callback called with true when consent completed, false when consent completed but blocked
   */
  override fun waitForCMPToComplete(onComplete: (consentCompleted: Boolean) -> Unit)
  {

    // An ERROR init state counts as completed consent, so callers carry on even when the CMP
    // failed to start.
    if (consentState == AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE || consentInitState == AIMConsentEvent.ConsentInitState.ERROR)
    {
      onComplete.invoke(true)
      return
    }

    // wait for the consent to complete
    CoroutineScope(Dispatchers.Main).launch {
      // Same polling as waitForCMPToInit, but with two possible outcomes; any other state, such as
      // INIT or UNKNOWN, keeps the loop going.
      var complete = false

      do
      {
        // consent complete
        if (consentState == AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE || consentInitState == AIMConsentEvent.ConsentInitState.ERROR)
        {
          onComplete.invoke(true)
          complete = true
        }
        // consent complete but blocked
        else if (consentState == AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE_BLOCK)
        {
          // A blocked completion still ends the wait, but reports false.
          onComplete.invoke(false)
          complete = true
        }

        delay(300)
      } while (!complete)
    }
  }

  /**
   * Forwards consent click events to the default handler
   *
   * @param event [ConsentClickEvent]
   */
  override fun consentClickEventReceived(event: ConsentClickEvent)
  {
    super.consentClickEventReceived(event)
  }

  override fun consentEventReceived(evt: AIMConsentEvent)
  {
    // Every event overwrites consentState, including INIT, so consentState stays INIT until the
    // next event arrives.
    consentState = evt.consentEvent

    // record the init state reported by the consent manager
    if (consentState == AIMConsentEvent.ConsentEvent.INIT)
    {
      // The init state is only taken from INIT events; other events leave it as it was.
      consentInitState = evt.consentInitState
    }
    // let analytics know the consent has been updated
    else if (consentState == AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE)
    {
      // Analytics is refreshed every time a CONSENT_COMPLETE event arrives, not only the first
      // time.
      AnalyticsRepo.onCmpUpdated()
    }
  }

  /**
   * Shows the consent manager
   */
  override fun handleCMP()
  {
    // Goes through the shared manager, which uses whichever provider config init set.
    ConsentManager.showConsentManager()
  }

  override fun getConsentString(): String {
    // Uses the type stored by init; before init, for a null cmp, or for any type without an arm
    // here, the result is an empty string.
    return when (cmp?.type)
    {
      Startup.CMPType.COMMANDERS_ACT -> ConsentProviderCommandersAct.consentString
      Startup.CMPType.DIDOMI -> DidomiConsentManager.consentString
      Startup.CMPType.SOURCEPOINT -> SourcepointConsentProvider.consentString
      Startup.CMPType.ONE_TRUST -> OneTrustConsentManager.consentString
      Startup.CMPType.INMOBI -> InmobiConsentProvider.consentString
      else -> ""
    }
  }

  override fun clearDown()
  {
    // Resetting both states to UNKNOWN makes later waitFor calls poll again until a new init
    // reports progress; the stored cmp and hasCMPSolution are kept.
    ConsentManager.removeConsentEventListener(CMPRepo)
    consentInitState = AIMConsentEvent.ConsentInitState.UNKNOWN
    consentState = AIMConsentEvent.ConsentEvent.UNKNOWN
  }
}
