/*
 * Hosts the TV consent UI in a full-height bottom sheet that cannot be cancelled. Its main
 * container shows a banner that can be swapped for a preference center, and vendor lists are shown
 * on top. Clicks from these screens come back through handleButtonClick, which either saves
 * consent on a background thread and dismisses, opens another screen, or closes the current one.
 * The currentScreen field is set as screens open and decides which event a close sends and where
 * it returns. The SDK and event listener must be set before the preference center opens, and
 * eventHelper exists only after onCreateView.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.EventListenerSetter
import com.lansano.otpublishers.headless.Internal.Event.OTEvent
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceFlagHelper
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataUtils
import com.lansano.otpublishers.headless.cmp.CmpUtils
import com.lansano.otpublishers.headless.cmp.api.CmpApiClient
import com.lansano.otpublishers.headless.cmp.api.OTPcDataCallbackImpl
import app.resources4.LayoutIds
import app.resources4.ThemeStyles as StyleIds
import ui.resource.ids.ViewIds

/** A fragment used to render all the fragment's required on TV. */
internal class TvConsentFragment : BottomSheetDialogFragment(), TvPreferenceCenterFragment.ActionListener {
    /**
     * Activity captured in onCreate. The PC data success callback opens preference files through
     * it and skips clearing the fetch flag when it is null.
     */
    private var hostActivity: FragmentActivity? = null
    /**
     * Created in onCreate when an activity is attached. Saving consent and opening the preference
     * center read it with !!, so both need it non-null.
     */
    private var sdk: OTPublishersHeadlessSDK? = null
    /**
     * Receiver of every OTEvent sent here. It is set from outside through setEventListener and
     * must be set before showPreferenceCenter, which reads it with !!.
     */
    private var eventListener: EventListenerSetter? = null
    /**
     * Decides in onCreate whether the banner (INITIAL_STATE) or the preference center opens first,
     * and is then passed on to TVDataUtils.
     */
    private var dialogState = INITIAL_STATE
    private var otConfiguration: OTConfiguration? = null
    /**
     * Created in onCreateView, so handleButtonClick, which dereferences it with !!, relies on the
     * view already existing.
     */
    private var eventHelper: TextAlignHelper? = null
    /**
     * Screen currently in front: 0 is the banner, 1 the preference center, 3 the state after the
     * banner's button 15, 4 the Google vendor list and 5 the IAB vendor list. Button 23 reads it
     * to pick the close event and the screen to fall back to.
     */
    private var currentScreen = 0
    /**
     * Kept so its arguments can carry the focused button position and its progress bar can be
     * toggled during the PC data fetch.
     */
    private var bannerFragment: BannerFragment? = null
    private var preferenceCenterFragment: TvPreferenceCenterFragment? = null
    /**
     * Captured in setupBottomSheet once the dialog is shown, so that onConfigurationChanged can
     * resize the same dialog later.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetLayout: FrameLayout? = null

    /**
     * Here we are listening to the configuration change of the orientation.
     *
     * @param newConfig we have to listen the configuration of the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The window height changes with orientation, so the sheet is resized and expanded again
        // to match it.
        setupFullHeight(bottomSheetDialog)
    }

    /**
     * A function that helps to create the initial fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = activity
        // The SDK is built only once, and only while the fragment has an activity.
        if (hostActivity != null && sdk == null) {
            sdk = OTPublishersHeadlessSDK(requireContext())
        }
        MobileDataUtils.setContainerTag(this, activity, "OT_TV_CONTAINER")
        when (dialogState) {
            INITIAL_STATE -> {
                this.currentScreen = 0
                val config = otConfiguration
                bannerFragment = BannerFragment().apply {
                    // The arguments bundle is created here so that saveFocusedButton, called next
                    // inside the transaction, has a bundle to write focus position 0 into before
                    // the commit.
                    arguments = Bundle().apply { putString("OTBannerTVFragment", "OT_BANNER") }
                    actionListener = this@TvConsentFragment
                    otConfiguration = config
                }
                childFragmentManager.beginTransaction().apply {
                    saveFocusedButton(0)
                    replace(ViewIds.tv_main_lyt, bannerFragment!!)
                    // The OT_BANNER back-stack entry is what button 23 counts when deciding
                    // whether a close dismisses the whole dialog.
                    addToBackStack("OT_BANNER")
                }.commit()
            }
            else -> showPreferenceCenter()
        }
        TVDataUtils.getInstance().setDialogState(dialogState)
    }

    /**
     * Creates the dialog and sets up the bottom sheet once the dialog is shown.
     *
     * @return the created dialog.
     */
    override fun onCreateDialog(bundle: Bundle?) = super.onCreateDialog(bundle).apply {
        // The bottom sheet view exists only once the dialog is shown, so its setup is deferred to
        // the show listener.
        setOnShowListener { setupBottomSheet(it) }
    }

    /**
     * Function that helps to create the initial fragment view which will be rendered on top of the screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        eventHelper = TextAlignHelper()

        val context = requireContext()
        val ot_pc_main_tvfragment = LayoutIds.ot_pc_main_tvfragment

        val isTvDevice = ContextUtils.isTvDevice(context)
        // On TV the inflater is cloned with the AppCompat light no-action-bar theme, so the layout
        // inflates under that theme. Other devices keep the host's theme.
        return if (isTvDevice) {
            inflater.cloneInContext(ContextThemeWrapper(context, StyleIds.Theme_AppCompat_Light_NoActionBar))
                .inflate(ot_pc_main_tvfragment, container, false)
        } else inflater.inflate(ot_pc_main_tvfragment, container, false)
    }

    /**
     * Preference Center related fragment changes are called from here.
     */
    fun showPreferenceCenter() {
        currentScreen = 1
        // Both must already be set. A null listener or SDK throws here, before any transaction
        // starts.
        val f = eventListener!!
        val e = sdk!!

        preferenceCenterFragment = TvPreferenceCenterFragment().apply {
            arguments = Bundle().apply {
                putString("TV_PC_CONTENT", "OT_PC")
            }
            eventListenerSetter = f
            listener = this@TvConsentFragment
            otPublishersSdk = e
        }
        childFragmentManager.beginTransaction().apply {
            // Replacing the same container swaps the banner out while its back-stack entry
            // remains, so popping OT_PC brings the banner back.
            replace(ViewIds.tv_main_lyt, preferenceCenterFragment!!)
            addToBackStack("OT_PC")
        }.commit()
    }

    /**
     * Modifies the bottom sheet dimensions to use full dimension for the banner fragment.
     *
     * @param bottomSheetDialog current instance has to be used.
     */
    fun setupFullHeight(bottomSheetDialog: BottomSheetDialog?) {
        var dialog: BottomSheetDialog? = bottomSheetDialog
        // Without a dialog a new one is built from the activity. With neither a dialog nor an
        // activity, the !! below throws.
        if (activity != null && bottomSheetDialog == null) {
            OTLogger.a("OTTV", 3, "setupFullHeight: null instance found, recreating bottomSheetDialog")
            dialog = BottomSheetDialog(requireActivity())
        }
        // When the sheet view is not found, nothing is resized.
        bottomSheetLayout = dialog!!.findViewById<View>(ViewIds.design_bottom_sheet) as FrameLayout?
        if (bottomSheetLayout != null) {
            bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheetLayout!!)
            val layoutParams: ViewGroup.LayoutParams? = bottomSheetLayout!!.layoutParams
            val windowHeight = getWindowHeight()
            if (layoutParams != null) {
                // The height becomes the full window height, for example 1080 on a 1920x1080
                // display, so the sheet covers the screen.
                layoutParams.height = windowHeight
            }
            bottomSheetLayout!!.layoutParams = layoutParams
            bottomSheetLayout!!.setBackgroundColor(Color.TRANSPARENT)
            // Expanded so the sheet sits at full height instead of the collapsed peek.
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Returns the display height in pixels, or 0 when there is no activity, because a fresh
     * DisplayMetrics holds zeros.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        if (activity != null) {
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        } else {
            OTLogger.a("OneTrust", 6, "TV: getActivity() returned null")
        }
        return displayMetrics.heightPixels
    }

    fun setEventListener(f: EventListenerSetter?) {
        eventListener = f
    }

    /**
     * This function helps to determine which button was clicked on the screen.
     *
     * @param btnID this Button ID helps us to determine which button was clicked.
     */
    override fun handleButtonClick(btnID: Int) {
        // Each ID is checked separately, but at most one branch runs because btnID is a single
        // value. Every save ID maps to a request code for an OTEvent and a label used as the
        // interaction type. For example, 13 and 16 share request code 2 but differ in label.
        if (btnID == 14) {
            saveConsentAsync(10, "Preference Center - Confirm")
        }
        if (btnID == 11) {
            saveConsentAsync(3, "Banner - Allow All")
        }
        if (btnID == 12) {
            saveConsentAsync(4, "Banner - Reject All")
        }
        if (btnID == 21) {
            saveConsentAsync(8, "Preference Center - Allow All")
        }
        if (btnID == 22) {
            saveConsentAsync(9, "Preference Center - Reject All")
        }
        if (btnID == 13) {
            saveConsentAsync(2, "Banner - Close")
        }
        if (btnID == 16) {
            saveConsentAsync(2, "Banner - Continue Without Accepting")
        }
        if (btnID == 15) {
            // Focus position 2 is stored on the banner. fetchPcData(false) then ends by opening
            // the IAB vendor list, not the preference center.
            currentScreen = 3
            saveFocusedButton(2)
            fetchPcData(false)
        }
        // 17 opens the IAB tab and 18 the Google tab, both with no purpose filter.
        if (btnID == 17) {
            currentScreen = 5
            showVendorList(null, false, false)
        }
        if (btnID == 18) {
            currentScreen = 4
            showVendorList(null, false, true)
        }
        if (btnID == 32) {
            saveConsentAsync(20, "VendorList - Reject All")
        }
        if (btnID == 31) {
            saveConsentAsync(19, "VendorList - Allow All")
        }

        if (btnID == 33) {
            saveConsentAsync(14, "VendorList - Confirm")
        }
        // Close. The ifs below run in order and see the updated currentScreen. From 4, event 13 is
        // sent and currentScreen becomes 1; the check for 1 has already run and the check for 6 no
        // longer matches, so only one step back is taken.
        if (btnID == 23) {
            var closeLabel = "Preference Center - Close"
            // On the banner only the event is sent; nothing is popped and the dialog stays open.
            if (currentScreen == 0) {
                eventHelper!!.sendEvent(OTEvent(2), eventListener)
                closeLabel = "Banner - Close"
            }
            if (currentScreen == 1) {
                eventHelper!!.sendEvent(OTEvent(6), eventListener)
                currentScreen = 0
            }
            // Returning from 3 keeps the Banner - Close label, so nothing is popped here either.
            if (currentScreen == 3) {
                eventHelper!!.sendEvent(OTEvent(13), eventListener)
                currentScreen = 0
                closeLabel = "Banner - Close"
            }
            if (currentScreen == 4 || 5 == currentScreen) {
                eventHelper!!.sendEvent(OTEvent(13), eventListener)
                currentScreen = 1
            }
            if (currentScreen == 6) {
                eventHelper!!.sendEvent(OTEvent(26), eventListener)
                currentScreen = 1
            }
            // popBackStack is asynchronous, so the count checked next still includes the entry
            // just requested for popping.
            if (closeLabel != "Banner - Close") {
                childFragmentManager.popBackStack()
            }
            // Example: banner then preference center gives two entries, so closing the preference
            // center only pops back to the banner. With only the preference center on the stack
            // the count is 1, so a labelled event 17 is sent and the dialog is dismissed.
            if (childFragmentManager.backStackEntryCount <= 1) {
                if (closeLabel != "Banner - Close") {
                    val providerPageEvent = OTEvent(17)
                    providerPageEvent.label = closeLabel
                    if (eventHelper != null) {
                        eventHelper!!.sendEvent(providerPageEvent, eventListener)
                    }
                    dismiss()
                }
            }
        }
        if (btnID == 42) {
            saveConsentAsync(22, "SDKList - Reject All")
        }
        if (btnID == 41) {
            saveConsentAsync(21, "SDKList - Allow All")
        }
        if (btnID == 43) {
            saveConsentAsync(23, "SDKList - Confirm")
        }
    }

    /**
     * Function helps to save consent in the background.
     *
     * @param requestCode a valid action type that needs to be saved in the SDK.
     * @param interactionType should be a valid and actual string based on the interaction type.
     */
    fun saveConsentAsync(requestCode: Int, interactionType: String) {
        // Saving and the follow-up events run on a new thread: first the event carrying
        // requestCode, then event 17 labelled with the interaction type.
        val runnable = Runnable {
            OTLogger.a("OneTrust", 4, "Saving Consent on BG thread")
            sdk!!.saveConsent(interactionType)
            eventHelper!!.sendEvent(OTEvent(requestCode), eventListener)
            val providerPageEvent = OTEvent(17)
            providerPageEvent.label = interactionType
            if (eventHelper != null) {
                eventHelper!!.sendEvent(providerPageEvent, eventListener)
            }
        }
        Thread(runnable).start()
        // The dialog is dismissed on the calling thread at once, without waiting for the save to
        // finish.
        dismiss()
    }

    /**
     * This function helps the user to modify the vendor list.
     *
     * @param filterMap map that can be passed to filter the list.
     * @param isFilterApplied to check if the filter has been applied.
     * @param isGoogleVendorsList this flag will help in two ways. Either to show IAB vendor list or Google vendor list.
     */
    fun showVendorList(
        filterMap: HashMap<String,Boolean>?,
        isFilterApplied: Boolean,
        isGoogleVendorsList: Boolean
    ) {
        if (eventHelper != null) {
            // Event 12 is sent before the SDK check, so it goes out even when no list is shown.
            eventHelper!!.sendEvent(OTEvent(12), eventListener)
        }
        val e = sdk
        // Without an SDK no fragment is built and nothing is shown.
        val vendorListFragment = if (e != null) {
            val f = eventListener
            VendorListFragment().apply {
                arguments = Bundle().apply {
                    putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
                }
                eventListener = f
                listener = this@TvConsentFragment
                oneTrustSdk = e
                otVendorUtils = e.getOtVendorUtils()
                // The purpose filter fields are set only when a map is given. Button clicks pass
                // null, leaving the fragment's own values.
                if (filterMap != null) {
                    hasPurposeFilter = isFilterApplied
                    purposeMap = filterMap
                }
                // The tab is iab unless isGoogleVendorsList is true.
                selectedTab = "iab"
                if (isGoogleVendorsList) {
                    selectedTab = "google"
                }
            }
        } else null

        // Shown with show under the tag OT_VENDOR_LIST, rather than by replacing the main
        // container as the banner and preference center are.
        vendorListFragment?.show(childFragmentManager, "OT_VENDOR_LIST")
    }

    /**
     * This function helps to fetch the PC data from the CMP datastore (PC JSON).
     *
     * @param isPcLaunchCall checks which module has initiated this fetch data call.
     */
    private fun fetchPcData(isPcLaunchCall: Boolean) {
        val context = requireContext()
        val mNetworkRequestCallback: OTCallback = object : OTCallback {
            // On success, the fetch-required flag is cleared in whichever preference store is
            // active, the banner progress bar is hidden and the next screen opens.
            override fun onSuccess(otSuccessResponse: OTResponse) {
                // the PC data is fetched, so clear the fetch-required flag
                hostActivity?.let {
                    val sharedPref = it.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        0,
                    )
                    var mobilePref: SharedPreferences? = null
                    var profilePref: SharedPreferences? = null
                    var hasMultiProfileEnabled = false
                    // With CMP enabled and the multi-profile flag set in the CMP default-user
                    // preferences, a MultiProfilePreferences store for the active profile is used.
                    if (CmpUtils.cmpEnabled) {
                        val pref = PreferencesProvider(it, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                        if (PreferenceFlagHelper.getFlag(
                                false,
                                pref.getPreferences(), "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val activeProfileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.a("OTCMP", 3, "activeprofileId = $activeProfileId")
                            mobilePref = MultiProfilePreferences(it, sharedPref, activeProfileId)
                            hasMultiProfileEnabled = true
                        }
                    }
                    // Otherwise the flag is checked in the CMP or OTT default-user preferences,
                    // and when it is set, ProfilePreferences for the active profile is used.
                    if (!hasMultiProfileEnabled) {
                        val profilePrefProvider =
                            if (CmpUtils.cmpEnabled) PreferencesProvider(it, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                            else PreferencesProvider(it, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                        if (PreferenceFlagHelper.getFlag(
                                false,
                                profilePrefProvider.getPreferences(), "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val activeProfileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                            profilePref = ProfilePreferences(it, sharedPref, activeProfileId)
                            hasMultiProfileEnabled = true
                        }
                    }
                    // The editor follows the store picked above and falls back to the default-user
                    // SharedPreferences when no multi-profile flag is set.
                    val editor: SharedPreferences.Editor =
                        if (CmpUtils.cmpEnabled && hasMultiProfileEnabled) mobilePref!!.edit()
                        else if (hasMultiProfileEnabled) profilePref!!.edit()
                        else sharedPref.edit()

                    editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
                    // apply updates the in-memory value at once and writes it to disk in the
                    // background.
                    editor.apply()
                }
                // hide banner progress bar
                bannerFragment?.hideProgressBar()
                // A launch call sends event 5 with display reason 210, then opens the preference
                // center with focus position 1. Any other call opens the IAB vendor list.
                if (isPcLaunchCall) {
                    val data = 210
                    val reasonPCLaunch = OTUIDisplayReason(data, OTUIDisplayReason.getResponseMessage(data))
                    val displayReason = OTEvent(5)
                    displayReason.reason = reasonPCLaunch
                    if (eventHelper != null) eventHelper!!.sendEvent(displayReason, eventListener)

                    showPreferenceCenter()
                    saveFocusedButton(1)
                } else showVendorList(null, false, false)
            }

            override fun onFailure(response: OTResponse) {
                // hide banner progress bar
                bannerFragment?.hideProgressBar()
                // On failure the progress bar is hidden and the error logged, and no screen opens.
                OTLogger.c("OTCMP", "Failed to fetch PC Data : $response")
            }
        }
        // The network fetch runs only when valid CMP data exists. Otherwise the same
        // launch-or-vendor-list step runs at once, without the fetch or the flag update.
        val isFileExists = CmpUtils.isCmpDataValid(context)
        if (isFileExists) {
            // show banner progress bar while the PC data is fetched
            bannerFragment?.let { it.progressBar.visibility = View.VISIBLE }
            val apiClient = CmpApiClient(context)
            apiClient.fetchData(
                context,
                viewLifecycleOwner,
                OTPcDataCallbackImpl(apiClient, CmpUtils.cmpSdkPrefix, sdk, mNetworkRequestCallback),
            )
            return
        }
        if (isPcLaunchCall) {
            val data = 210
            val reasonPCLaunch = OTUIDisplayReason(data, OTUIDisplayReason.getResponseMessage(data))
            val displayReason = OTEvent(5)
            displayReason.reason = reasonPCLaunch
            if (eventHelper != null) eventHelper!!.sendEvent(displayReason, eventListener)
            showPreferenceCenter()
            saveFocusedButton(1)
        } else showVendorList(null, false, false)
    }

    /**
     * Function that helps to set the focus in the preference center button.
     *
     * @param arg_pos the position is used here to determine the focus in the correct button of the content.
     */
    private fun saveFocusedButton(arg_pos: Int) {
        // Writes the position into the banner's arguments under OT_TV_FOCUSED_BTN, and does
        // nothing when there is no banner or it has no arguments.
        if (bannerFragment != null && bannerFragment!!.arguments != null) bannerFragment!!.requireArguments()
            .putInt("OT_TV_FOCUSED_BTN", arg_pos)
    }

    /**
     * Function that helps to setup the bottom sheet on proper position and helps to set the focus on the content.
     *
     * @param dialogInterface the dialog that has been shown.
     */
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog in
        // onCreateDialog.
        bottomSheetDialog = dialogInterface as BottomSheetDialog
        setupFullHeight(bottomSheetDialog)
        // Looked up again with the Material design_bottom_sheet ID. The !! calls below need it to
        // have been found.
        bottomSheetLayout = bottomSheetDialog!!.findViewById(R.id.design_bottom_sheet)
        if (bottomSheetLayout != null) bottomSheetBehavior = BottomSheetBehavior.from<View>(
            bottomSheetLayout!!,
        )
        // Neither the back key nor a touch outside cancels the dialog, so leaving it goes through
        // the dismiss calls in the button handling.
        bottomSheetDialog!!.setCancelable(false)
        bottomSheetDialog!!.setCanceledOnTouchOutside(false)
        // Skipping the collapsed state, forbidding hide and setting the peek to the window height
        // keep the sheet fully open. With no activity the peek height becomes 0.
        bottomSheetBehavior!!.isSkipCollapsed = true
        bottomSheetBehavior!!.isHideable = false
        bottomSheetBehavior!!.peekHeight = getWindowHeight()
        // Key events go to onDialogKey first. Because it returns false, the dialog and its views
        // still handle them.
        bottomSheetDialog!!.setOnKeyListener { dialogInterface, key, keyEvent ->
            onDialogKey(
                dialogInterface,
                key,
                keyEvent,
            )
        }
    }

    companion object {
        /**
         * Key listener of the bottom sheet dialog; it never consumes a key event.
         *
         * @return always false.
         */
        private fun onDialogKey(
            dialogInterface: DialogInterface,
            key: Int,
            keyEvent: KeyEvent,
        ): Boolean {
            return false
        }

        /**
         * Dialog state in which the banner is shown first.
         */
        const val INITIAL_STATE = 0
    }
}
