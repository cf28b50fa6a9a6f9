/*
 * Shows a TV preference center: the layout is inflated, the consent data is loaded (fetched first
 * through CmpApiClient behind a progress bar when CmpUtils.isCmpDataValid says so), and then a
 * left list of consent groups is built and the first entry's details are shown in a child
 * DetailsFragment. Key and focus listeners on the bottom buttons, close controls and back button
 * turn FocusHelper action codes into integer codes for ActionListener, SDK events or focus moves.
 * With accessibility on, hidden bridge views catch focus and route it back to the list row kept in
 * focusedItemPosition. That position is also stored in the fragment arguments under
 * "OT_FOCUSED_PC_LIST_ITEM", and populateUi reads it back when it rebuilds the list. onCreate must
 * run before onCreateView, because the inflation dereferences the cached activity with !!.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Event.EventListenerSetter
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceFlagHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.UI.Helper.FocusHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataUtils
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUIProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtil
import com.lansano.otpublishers.headless.cmp.CmpUtils
import com.lansano.otpublishers.headless.cmp.PurposeListProvider
import com.lansano.otpublishers.headless.cmp.api.CmpApiClient
import com.lansano.otpublishers.headless.cmp.api.OTPcDataCallbackImpl
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils2
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import com.lansano.otpublishers.headless.cmp.ui.tv.TvPcDataProvider
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvPreferenceAdapter
import app.resources4.LayoutIds
import app.resources4.ThemeStyles as StyleIds
import ui.resource.ids.ViewIds
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment used to display the TV Preference Center UI screen.
 * This fragment displays consent categories, details, and provides save/exit actions.
 */
class TvPreferenceCenterFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Cached in onCreate. Used as the non-null context for inflation and preferences, and by the
     * accessibility and device checks.
     */
    private var activity: FragmentActivity? = null

    // Listener for interaction with the parent activity or fragment, set by the host that opens
    // this fragment.
    var listener: ActionListener? = null

    // SDK instance for interacting with One Trust APIs and handling events.
    private var sdk: OTPublishersHeadlessSDK? = null

    // Listener setter, set by the host that opens this fragment and handed to the details fragment.
    var eventListenerSetter: EventListenerSetter? = null

    /**
     * The three bottom action buttons and the text close button are found in onCreateView.
     * bindListeners dereferences each with !!, so the layout must contain every one of these ids.
     */
    private var confirmButton: Button? = null
    private var acceptPcButton: Button? = null
    private var rejectPcButton: Button? = null
    private var closeButton: Button? = null

    // List view showing the consent categories in the left panel.
    private var groupList: RecyclerView? = null
    /**
     * Hidden while the data fetch runs and made visible on success or when no fetch is needed. It
     * stays GONE after a failed fetch.
     */
    private var mainLayout: RelativeLayout? = null
    private var buttonLayout: RelativeLayout? = null

    // Divider between Button elements
    private var divider: View? = null
    /**
     * Label beside the close icon. In populateUi a local val with the same name shadows it, so
     * that method reaches the field through this.closeIconText.
     */
    private var closeIconText: TextView? = null
    private var backButton: ImageButton? = null

    /**
     * Image close control. It sends the PREFERENCE_CENTER_CLOSE event, while the text closeButton
     * sends PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING.
     */
    private var closeIconButton: ImageButton? = null

    /**
     * Title text, defaulting to "Preference Center - Categories". announceHeadingAndSetupActions
     * marks it as an accessibility heading and announces it.
     */
    private var navigationTitle: TextView? = null

    /**
     * The most recent DetailsFragment created by showGroupDetails. onKey calls restoreFocus on it
     * with !!, so it must already be set; populateUi sets it for list entry 0 whenever the built
     * list is non-empty.
     */
    private var detailsFragment: DetailsFragment? = null

    // Adapter used to bind consent category items to the list view.
    private var adapter: TvPreferenceAdapter? = null

    /**
     * Assigned in onCreateView. onViewCreated and showContent use it, so those must not run before
     * inflation.
     */
    private lateinit var progressBar: LinearLayout

    /**
     * Shown only when accessibility is active. When it gains focus, the list scrolls to
     * focusedItemPosition and that row is focused.
     */
    private var focusRedirector: View? = null

    /**
     * Shown only when accessibility is active. When either bridge gains focus, focusedItemPosition
     * is written into the fragment arguments through rememberFocusedItem. The right bridge is the
     * left-focus target of the three bottom buttons.
     */
    private var focusBridgeRight: View? = null
    private var focusBridgeLeft: View? = null

    /**
     * Index into the list built by buildGroupList. Index 0 is the alert notice entry, and index 1
     * is the vendors link when the template is IAB v2. It is set from the arguments in populateUi
     * and updated by openGroupAtPosition.
     */
    private var focusedItemPosition: Int = 0

    // The UI theme and styling settings of the preference center.
    private var uiSettings: FilterUIProperty? = null

    // Parsed PCData required for populating UI.
    private var consentData: PCData? = null

    /**
     * Caches the host activity here so onCreateView can dereference it; the fragment must be
     * attached by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
    }

    /**
     * Inflates the PC layout and initializes UI components.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if onCreate did not cache an activity.
        val originalContext : Context = activity!!
        val pcLayoutId = LayoutIds.fragment_ot_tv_pc

        // When ContextUtils.shouldWrapTheme returns true, the inflater is cloned onto a
        // ContextThemeWrapper with the AppCompat light no-action-bar theme, so the layout resolves
        // against that theme. Otherwise the host's inflater is used. attachToRoot is false because
        // the fragment manager attaches the returned view itself.
        val pcLayout = if (ContextUtils.shouldWrapTheme(originalContext)) {
            val contextThemeWrapper: Context = ContextThemeWrapper(originalContext, StyleIds.Theme_AppCompat_Light_NoActionBar)
            val localInflater: LayoutInflater = layoutInflater.cloneInContext(contextThemeWrapper)
            localInflater.inflate(
                pcLayoutId,
                parent,
                false
            )
        } else {
            layoutInflater.inflate(
                pcLayoutId,
                parent,
                false
            )
        }

        // Every view lookup below must succeed before bindListeners runs, because that method
        // dereferences the controls with !!.
        groupList = pcLayout.findViewById(ViewIds.tv_grp_list)

        groupList?.apply {
            // Tells RecyclerView that adapter content changes do not change the list's own size.
            setHasFixedSize(true)

            // The layout manager is set only while an activity is attached. focusFocusedItem later
            // dereferences it with !!.
            getActivity()?.apply {
                layoutManager = LinearLayoutManager(this)
            }
        }

        confirmButton = pcLayout.findViewById(ViewIds.tv_btn_confirm)
        acceptPcButton = pcLayout.findViewById(ViewIds.tv_btn_accept_pc)
        rejectPcButton = pcLayout.findViewById(ViewIds.tv_btn_reject_pc)
        closeButton = pcLayout.findViewById(ViewIds.ot_tv_pc_close_button)

        mainLayout = pcLayout.findViewById(ViewIds.ot_pc_main)
        buttonLayout = pcLayout.findViewById(ViewIds.tv_btn_layout)
        closeIconButton = pcLayout.findViewById(ViewIds.ot_tv_pc_close)
        closeIconText = pcLayout.findViewById(ViewIds.ot_tv_close_icon_text)
        backButton = pcLayout.findViewById(ViewIds.ot_pc_tv_back)
        navigationTitle = pcLayout.findViewById(ViewIds.ot_tv_pc_navigation_layer_title)
        divider = pcLayout.findViewById(ViewIds.ot_pc_button_div)
        focusRedirector = pcLayout.findViewById(ViewIds.pc_focus_redirector)
        focusBridgeRight = pcLayout.findViewById(ViewIds.accessibility_focus_bridge_right)
        focusBridgeLeft = pcLayout.findViewById(ViewIds.accessibility_focus_bridge_left)
        progressBar = pcLayout.findViewById(ViewIds.ot_progress_pc)

        // Bind user interaction listeners (key/focus events).
        bindListeners()

        return pcLayout
    }

    /**
     * Takes one of two paths. Valid CMP data triggers an asynchronous fetch whose success callback
     * calls showContent; otherwise showContent runs at once. In both cases the back button's
     * accessibility flag is posted afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        if(CmpUtils.isCmpDataValid(context)) {

            // On success this callback hides the progress bar, clears
            // OT_CMP_PC_DATA_FETCH_REQUIRED in the chosen preference store, and then fills the UI.
            // On failure the UI stays hidden and the listener gets code 23.
            val optFetchCb = object : OTCallback {

                override fun onSuccess(res: OTResponse) {
                    progressBar.visibility = View.GONE
                    mainLayout!!.visibility = View.VISIBLE

                    val fragmentActivity: Context = activity!!

                    // The store under this fixed file name holds the active profile id. It also
                    // serves as the plain store when multi-profile is off.
                    val sharedPref =
                        fragmentActivity.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        )

                    // Chosen by two checks of the multi-profile flag. CMP enabled with the flag
                    // set gives MultiProfilePreferences. The flag set with CMP disabled reaches
                    // the second branch and gives ProfilePreferences. The flag unset in either
                    // case uses sharedPref directly.
                    val preferenceProvider: SharedPreferences

                    // The store that holds the flag is named ".OT_CMP_DEFAULT_USER" or
                    // "OTT_DEFAULT_USER" depending on CmpUtils.isCmpEnabled. The flag defaults to
                    // false when it is absent.
                    if (CmpUtils.isCmpEnabled && PreferenceFlagHelper.readFlag(
                            false,
                            PreferencesProvider(
                                fragmentActivity,
                                if (CmpUtils.isCmpEnabled) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                                Context.MODE_PRIVATE
                            ).preferences,
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {

                        // Read from sharedPref, not from the store that held the flag. The second
                        // argument is only the value used when the key is missing.
                        val activeProfileId: String? = sharedPref.getString(
                            "OT_ACTIVE_PROFILE_ID",
                            ""
                        )

                        OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")

                        preferenceProvider = MultiProfilePreferences(
                            fragmentActivity,
                            sharedPref,
                            activeProfileId
                        )
                    } else if (PreferenceFlagHelper.readFlag(
                            false,
                            PreferencesProvider(
                                fragmentActivity,
                                if (CmpUtils.isCmpEnabled) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                                Context.MODE_PRIVATE
                            ).preferences,
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {

                        val activeProfileId: String? = sharedPref.getString(
                            "OT_ACTIVE_PROFILE_ID",
                            ""
                        )

                        preferenceProvider = ProfilePreferences(
                            fragmentActivity,
                            sharedPref,
                            activeProfileId
                        )
                    } else {
                        preferenceProvider = sharedPref
                    }

                    // apply() writes asynchronously. Setting the flag to false records that the
                    // fetched data is in place, and showContent runs right after.
                    val editor = preferenceProvider.edit()
                    editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
                    editor.apply()

                    showContent(view)
                }

                // No content is shown on failure. Code 23 is the same code the back key and back
                // button send to the listener.
                override fun onFailure(response: OTResponse) {
                    progressBar.visibility = View.GONE
                    listener?.handleButtonClick(23)
                    OTLogger.e("TVPreferenceCenter", "Failed to fetch PC Data : $response")
                }
            }

            // Shows the progress bar and hides the main layout until one of the callbacks runs.
            progressBar.visibility = View.VISIBLE
            mainLayout?.visibility = View.GONE

            val apiClient = CmpApiClient(context)
            val sdkPrefix: String = CmpUtils.sdkPrefix
            val lifecycleOwner = viewLifecycleOwner
            // May still be null here, because showContent creates the SDK only later;
            // OTPcDataCallbackImpl receives whatever value is set at this moment.
            val headlessSdk: OTPublishersHeadlessSDK? = this.sdk

            val  otPcDataCallback = OTPcDataCallbackImpl(
                apiClient,
                sdkPrefix,
                headlessSdk,
                optFetchCb
            )

            // The fetch is tied to viewLifecycleOwner, the view's lifecycle rather than the
            // fragment's.
            apiClient.fetchData(context, lifecycleOwner, otPcDataCallback)
        }
        else{
            // With no fetch needed, the content is filled synchronously during onViewCreated.
            progressBar.visibility = View.GONE
            mainLayout!!.visibility = View.VISIBLE
            showContent(view)
        }
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated. The post delays the accessibility flag until the back
        // button's queued work runs.
        postEnableBackButtonAccessibility()
    }

    /**
     * Fills the UI only when MobileDataUtils reports the "OT_PC" feature; otherwise the main
     * layout is shown empty. It loads PCData, takes its uiProperty as uiSettings, creates the SDK
     * from the application context if none was given, and calls populateUi. The same view is
     * returned.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun showContent(view : View): View {
        progressBar.visibility = View.GONE
        mainLayout?.visibility = View.VISIBLE
        if (MobileDataUtils.hasFeature(activity, "OT_PC")) {
            consentData = TvPcDataProvider.getPcData(requireContext())

            uiSettings = consentData?.uiProperty

            // Create the SDK instance from the application context if none is set yet
            val context = requireContext().applicationContext
            // The SDK is created at most once per fragment and is passed on later to each
            // DetailsFragment and to event sending.
            context?.run {
                if (sdk == null) {
                    sdk = OTPublishersHeadlessSDK(this)
                }
            }
            populateUi()
        }
        return view
    }

    /**
     * Sets up key and focus listeners for all buttons.
     */
    private fun bindListeners() {
        // With accessibility on, show the focus bridges and route left focus through them
        val isAccessibilityEnabled =
            activity?.let { AccessibilityUtil.isAccessibilityActive(it) } == true
        // With accessibility active, the redirector and both bridges become focusable targets.
        // Left navigation from the bottom buttons is then sent to the right bridge instead of the
        // list.
        if (isAccessibilityEnabled) {
            focusRedirector?.visibility = View.VISIBLE
            focusBridgeRight?.visibility = View.VISIBLE
            focusBridgeLeft?.apply { visibility = View.VISIBLE }

            // When the right bridge receives focus, its listener records focusedItemPosition. This
            // is how leaving the button row keeps the list position.
            acceptPcButton?.nextFocusLeftId = ViewIds.accessibility_focus_bridge_right
            rejectPcButton?.nextFocusLeftId = ViewIds.accessibility_focus_bridge_right
            confirmButton?.nextFocusLeftId = ViewIds.accessibility_focus_bridge_right
        }


        // All six controls share this fragment as their key and focus listener. onKey and
        // onFocusChange then tell them apart by view id.
        confirmButton!!.setOnKeyListener(this)
        acceptPcButton!!.setOnKeyListener(this)
        rejectPcButton!!.setOnKeyListener(this)
        closeButton!!.setOnKeyListener(this)
        closeIconButton!!.setOnKeyListener(this)
        backButton!!.setOnKeyListener(this)

        confirmButton!!.onFocusChangeListener = this
        acceptPcButton!!.onFocusChangeListener = this
        rejectPcButton!!.onFocusChangeListener = this
        closeButton!!.onFocusChangeListener = this
        closeIconButton!!.onFocusChangeListener = this
        backButton!!.onFocusChangeListener = this

        // Each forwarding method acts only on focus gain; focus loss is ignored.
        focusRedirector?.setOnFocusChangeListener { _, hasFocus ->
            forwardFocusFromDetails(hasFocus)
        }

        focusBridgeRight?.setOnFocusChangeListener { _, hasFocus ->
            forwardFocusFromButton(hasFocus)
        }

        focusBridgeLeft?.setOnFocusChangeListener { _, hasFocus ->
            forwardFocusFromRvItem(hasFocus)
        }
    }

    /**
     * Called when focus changes on buttons or icons.
     * Applies visual focus styles.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Handle focus changes for "Consent" button
        if (v.id == ViewIds.tv_btn_confirm) {
            // Apply focus styling to confirm button
            FocusHelper.applyButtonFocus(
                hasFocus,
                confirmButton,
                uiSettings?.confirmFocusProperty
            )
        }
        if (v.id == ViewIds.tv_btn_reject_pc) {
            // Apply focus styling to reject button
            FocusHelper.applyButtonFocus(
                hasFocus,
                rejectPcButton,
                uiSettings?.rejectFocusProperty
            )
        }
        if (v.id == ViewIds.tv_btn_accept_pc) {
            FocusHelper.applyButtonFocus(
                hasFocus,
                acceptPcButton,
                uiSettings?.acceptFocusProperty
            )
            // Apply focus styling to accept button
        }
        // When showButton is true and the button property exists, text styling is applied with
        // that property's text colour and the focus colour. Otherwise generic button focus styling
        // is applied, with a property that may be null.
        if (v.id == ViewIds.ot_tv_pc_close_button) {
            val closeButtonColorTheme = uiSettings?.closeButtonProperty
            val closeButtonTextProperty = closeButtonColorTheme?.button

            if (uiSettings?.closeButtonProperty?.showButton == true) {

                closeButtonTextProperty?.let {
                    FocusHelper.applyButtonFocusWithText(
                        hasFocus,
                        closeButton!!,
                        closeButtonTextProperty,
                        closeButtonTextProperty.textColor,
                        uiSettings?.focusColor
                    )
                }
            } else {
                // Apply default button focus styling
                FocusHelper.applyButtonFocus(
                    hasFocus,
                    closeButton,
                    closeButtonTextProperty
                )
            }
        }

        // The close icon reuses confirmFocusProperty through applyFocusState. This matches the
        // unfocused state populateUi gives it.
        if (v.id == ViewIds.ot_tv_pc_close) {

            val closeIconTextProperty: ButtonProperty? = uiSettings?.confirmFocusProperty

            // If a button property is available, apply focus state for the icon
            closeIconTextProperty?.let {
                applyFocusState(closeIconButton!!, hasFocus, it)
            }
        }

        // The back button uses the same property and path as the close icon, so both icons look
        // alike when focused.
        if (v.id == ViewIds.ot_pc_tv_back) {

            val backButtonOption: ButtonProperty? = uiSettings?.confirmFocusProperty

            // If a button property is available, apply focus state for the icon
            backButtonOption?.let {
                applyFocusState(backButton!!, hasFocus, it)
            }
        }
    }


    /**
     * Handles D-pad and Enter button navigation on TV.
     * Maps key actions from the buttons to listener actions and focus moves.
     * The compared values are the action codes returned by FocusHelper.keyAction.
     */
    override fun onKey(v: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // The checks run one after another rather than as an else chain, so one event can pass
        // several of them. Only the focus-moving branches return true. Action 21 on a button
        // notifies the listener without consuming the event, so default handling still runs.
        if (v.id == ViewIds.tv_btn_confirm) {
            if (FocusHelper.keyAction(keyCode, keyEvent) == 21) {
                // Trigger button action for Consent Btn
                listener!!.handleButtonClick(14)
            }
        }
        // Action 24 on any of the three bottom buttons hands focus back into the details pane and
        // consumes the event.
        if (v.id == ViewIds.tv_btn_confirm) {
            if (FocusHelper.keyAction(keyCode, keyEvent) == 24) {

                detailsFragment!!.restoreFocus()

                return true
            }
        }
        if (v.id == ViewIds.tv_btn_accept_pc) {
            if (FocusHelper.keyAction(keyCode, keyEvent) == 24) {

                detailsFragment!!.restoreFocus()
                return true
            }
        }
        if (v.id == ViewIds.tv_btn_reject_pc) {
            if (FocusHelper.keyAction(keyCode, keyEvent) == 24) {

                detailsFragment!!.restoreFocus()

                return true
            }
        }
        // The button codes sent to the listener are 14 from the confirm button, 21 from accept-all
        // and 22 from reject-all; the back button sends 23.
        if (v.id == ViewIds.tv_btn_accept_pc) {
            if (FocusHelper.keyAction(keyCode, keyEvent) == 21) {
                // Trigger button action for Accept All Btn
                listener!!.handleButtonClick(21)
            }
        }
        if (v.id == ViewIds.tv_btn_reject_pc) {
            if (FocusHelper.keyAction(keyCode, keyEvent) == 21) {
                // Trigger button action for Reject All Btn
                listener!!.handleButtonClick(22)
            }
        }

        // This check is not tied to a view id: a BACK key release on any of the six controls
        // reports 23. The key press itself is not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            listener?.handleButtonClick(23)
        }

        // Handle Close button behavior
        if (v.id == ViewIds.ot_tv_pc_close) {
            if (FocusHelper.keyAction(keyCode, keyEvent) == 21) {
                FocusHelper.sendPcEvent(
                    getActivity(),
                    sdk,
                    eventListenerSetter,
                    "PREFERENCE_CENTER_CLOSE",
                    TVDataUtils.eventData()
                )
            }
        }

        if (v.id == ViewIds.ot_tv_pc_close_button) {
            if (FocusHelper.keyAction(keyCode, keyEvent) == 21) {
                FocusHelper.sendPcEvent(
                    getActivity(),
                    sdk,
                    eventListenerSetter,
                    "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING",
                    TVDataUtils.eventData()
                )
            }
        }

        if (v.id == ViewIds.ot_pc_tv_back) {
            if (FocusHelper.keyAction(keyCode, keyEvent) == 21) {
                listener!!.handleButtonClick(23)
            }
        }

        // Move focus from the close controls to the Consent button
        if (((v.id == ViewIds.ot_tv_pc_close) || (v.id == ViewIds.ot_tv_pc_close_button)) && FocusHelper.keyAction(
                keyCode,
                keyEvent
            ) == 26
        ) {
            confirmButton!!.requestFocus()
            return true
        }

        // Handle Close button behavior
        if (((v.id == ViewIds.ot_tv_pc_close) || (v.id == ViewIds.ot_tv_pc_close_button)) && FocusHelper.keyAction(
                keyCode,
                keyEvent
            ) == 24 && activity?.let { !isAmazonTvWithAccessibility(it) } == true
        ) {
            backButton!!.requestFocus()
            return true
        }

        // Handle Back button behavior
        if (v.id == ViewIds.ot_pc_tv_back && FocusHelper.keyAction(keyCode, keyEvent) == 22 &&
            activity?.let { !isAmazonTvWithAccessibility(it) } == true
        ) {
            if ((closeIconButton != null) && closeIconButton!!.visibility == View.VISIBLE) {
                closeIconButton!!.requestFocus()
            } else if ((closeButton != null) && closeButton!!.visibility == View.VISIBLE
            ) {

                closeButton!!.requestFocus()
            } else {
                confirmButton!!.requestFocus()
            }
            return true
        }

        // Action 26 on the back button rebinds every list row through notifyDataSetChanged and
        // consumes the event.
        if (v.id == ViewIds.ot_pc_tv_back) {
            if (FocusHelper.keyAction(
                    keyCode, keyEvent
                ) == 26
            ) {

                adapter!!.notifyDataSetChanged()

                return true
            }
        }
        return false
    }

    // True when an accessibility service is enabled and the device is an Amazon TV.
    private fun isAmazonTvWithAccessibility(context: Context): Boolean {
        if (getEnabledAccessibilityManager(context) == null) {
            return false
        }
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION &&
            Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
    }

    /**
     * Returns null when accessibility is disabled, so callers can test for null instead of testing
     * isEnabled.
     */
    private fun getEnabledAccessibilityManager(context: Context): AccessibilityManager? {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return accessibilityManager.takeIf { it.isEnabled }
    }

    private fun forwardFocusFromDetails(hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.log("TVPreferenceCenter", Log.DEBUG, "Forwarding focus to last RV item, called from details and subgroup list items.")
            scrollToFocusedItem()
        }
    }

    /**
     * Scrolls first because findViewByPosition returns null for rows that are not laid out. The
     * 500 ms delay gives the list time to lay out the target row before focus is requested.
     */
    private fun scrollToFocusedItem() {

        groupList!!.scrollToPosition(focusedItemPosition)

        groupList!!.postDelayed(
            { focusFocusedItem() },
            500
        )
    }

    private fun focusFocusedItem() {
        val layoutManager = groupList!!.layoutManager
        // If the row is still not laid out after the delay, the result is null and nothing is
        // focused or announced.
        val itemView = layoutManager!!.findViewByPosition(focusedItemPosition)
        itemView?.apply {
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Both bridges record the current focusedItemPosition without changing it. rememberFocusedItem
     * also adds a refresh observer to the current details fragment.
     */
    private fun forwardFocusFromButton(hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.log("TVPreferenceCenter", Log.DEBUG, "Forwarding focus to last focused item, called from Button section.")
            rememberFocusedItem(focusedItemPosition)
        }
    }

    private fun forwardFocusFromRvItem(hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.log("TVPreferenceCenter", Log.DEBUG, "Forwarding focus to last focused item, called from RV item section.")
            rememberFocusedItem(focusedItemPosition)
        }
    }

    /**
     * When an enabled AccessibilityManager exists, it announces the title followed by ". " and the
     * heading description. For example, the title "Preference Center - Categories" with the
     * description "Use arrows" is announced as "Preference Center - Categories. Use arrows".
     * Separately, when AccessibilityUtil reports accessibility active, it swaps each control's
     * accessibility click for the same action its key handling performs.
     */
    private fun announceHeadingAndSetupActions() {

        val accessibilityManager = activity?.let { getEnabledAccessibilityManager(it) }


        if (accessibilityManager != null && navigationTitle != null) {
            val event = AccessibilityEvent.obtain().apply {
                eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            }

            navigationTitle?.let { tv ->
                val announceText = buildString {
                    // The heading flag is set on the title inside the text builder, so it is
                    // applied only when an announcement is sent.
                    ViewCompat.setAccessibilityHeading(tv, true)
                    append(tv.text)
                    append(". ")
                    append(uiSettings?.headingDescription)
                }

                event.contentDescription = announceText
                event.text.add(announceText)

                accessibilityManager.sendAccessibilityEvent(event)
            }
        }

        // This check goes through AccessibilityUtil, which is separate from the manager check
        // above, so the click overrides may be installed without an announcement or the other way
        // round.
        val isAccessibilityEnabled =
            activity?.let { AccessibilityUtil.isAccessibilityActive(it) } == true
        if (isAccessibilityEnabled) {

            setAccessibilityClickAction(acceptPcButton) {
                listener?.handleButtonClick(21); true
            }

            setAccessibilityClickAction(rejectPcButton) {
                listener?.handleButtonClick(22); true
            }

            setAccessibilityClickAction(confirmButton) {
                listener?.handleButtonClick(14); true
            }

            setAccessibilityClickAction(closeButton) {
                getActivity()?.let {
                    FocusHelper.sendPcEvent(
                        it,
                        sdk,
                        eventListenerSetter,
                        "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING",
                        TVDataUtils.eventData()
                    )
                }; true
            }

            setAccessibilityClickAction(closeIconButton) {
                getActivity()?.let {
                    FocusHelper.sendPcEvent(
                        it,
                        sdk,
                        eventListenerSetter,
                        "PREFERENCE_CENTER_CLOSE",
                        TVDataUtils.eventData()
                    )
                }; true
            }

            setAccessibilityClickAction(backButton) {
                listener?.handleButtonClick(23); true
            }
        }



    }

    /**
     * Replaces the view's accessibility delegate. Only ACTION_CLICK runs the given action, whose
     * true result marks the action handled; all other actions go to the default delegate. A null
     * view is skipped.
     */
    private fun setAccessibilityClickAction(
        view: View?,
        action: () -> Boolean
    ) {
        view?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(
                host: View, action_id: Int, args: Bundle?
            ): Boolean {
                return if (action_id == AccessibilityNodeInfo.ACTION_CLICK) {
                    action()
                } else {
                    super.performAccessibilityAction(host, action_id, args)
                }
            }
        }
    }

    /**
     * Applies all UI settings from the [FilterUIProperty] model to the consent UI.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun populateUi() {
        // Steps run in this order: colours, button styles, divider, icons, title, close button,
        // group list with first details, then the announcement. Only JSONException and
        // IndexOutOfBoundsException are caught; when one is caught, the steps after the throwing
        // line are skipped.
        try {
            // Set background color of main layout
            var mainLayoutBackground = uiSettings?.backgroundColor ?: "#FFFFFF"

            // White is used when uiSettings has no background colour. Both the main layout and the
            // button area take that colour.
            mainLayout?.setBackgroundColor(Color.parseColor(mainLayoutBackground))

            // Set background color of button area
            buttonLayout?.setBackgroundColor(Color.parseColor(mainLayoutBackground))

            // Without a list colour the list takes the main layout's background.
            groupList?.setBackgroundColor(Color.parseColor(uiSettings?.listBackgroundProperty?.color ?: mainLayoutBackground))

            // Configure Confirm/Exit buttons text and colors
            val confirmProperty = uiSettings!!.confirmMyChoiceProperty
            // All three properties are read through uiSettings!!, so populateUi requires
            // showContent to have set uiSettings first.
            val acceptAllProperty = uiSettings!!.acceptAllButtonProperty
            val rejectAllProperty = uiSettings!!.rejectAllButtonProperty

            (FocusHelper.applyButtonStyle(confirmProperty, confirmButton!!))
            (FocusHelper.applyButtonStyle(acceptAllProperty, acceptPcButton!!))
            (FocusHelper.applyButtonStyle(rejectAllProperty, rejectPcButton!!))

            // Runs after the button styles are applied, because it reads each button's current
            // visibility.
            updateDividerVisibility(confirmButton!!, acceptPcButton!!, rejectPcButton!!)


            // Both icon controls start in the unfocused state styled from the confirm property,
            // the same state onFocusChange restores on focus loss.
            applyFocusState(backButton!!, false, confirmProperty)


            val closeIconTextProperty: CloseButtonProperty? = uiSettings?.closeProperty
            applyFocusState(closeIconButton!!, false, confirmProperty)

            backButton!!.visibility = View.VISIBLE

            backButton!!.contentDescription = uiSettings?.backButtonProperty?.label

            // Set close icon text properties
            closeIconButton!!.visibility =
                closeIconTextProperty?.iconProperty?.visibility!!
            // The label's visibility mirrors the close icon's iconProperty visibility. Its text is
            // set only when the icon is visible and has a non-empty label.
            closeIconText!!.visibility =
                closeIconTextProperty!!.iconProperty?.visibility!!
            val closeIconText = closeIconTextProperty.iconProperty?.label
            // Set accessibility label for close icon
            if (closeIconButton!!.visibility == View.VISIBLE && !ContextUtils.isNullOrEmpty(
                    closeIconText
                )
            ) {
                closeIconButton!!.contentDescription = closeIconText
                this.closeIconText!!.text = closeIconText
            }
            // Grey is used unless the description text property has a colour. The navigation title
            // below reuses the same colour.
            var closeIconTextColor: String? = "#808080" // Default grey color
            // Use the description text color when one is set
            if (!uiSettings?.descriptionTextProperty?.color.isNullOrEmpty()) {
                closeIconTextColor = uiSettings?.descriptionTextProperty?.color
            }

            this.closeIconText!!.setTextColor(Color.parseColor(closeIconTextColor))

            var navigationLayerTitle = uiSettings?.navigationTitle

            // A missing or empty navigation title falls back to the literal default, so the title
            // block below always runs.
            if(ContextUtils.isNullOrEmpty(uiSettings?.navigationTitle)){
                navigationLayerTitle = "Preference Center - Categories"
            }
            if (!ContextUtils.isNullOrEmpty(navigationLayerTitle)) {
                navigationTitle!!.setTextColor(Color.parseColor(closeIconTextColor))
                navigationTitle!!.visibility = View.VISIBLE
                navigationTitle!!.text = navigationLayerTitle
            }

            // Configure primary button if present
            val closeButtonLabel = closeIconTextProperty.primaryButton.text

            // The text close button is shown only when the primary button has non-empty text;
            // otherwise its visibility is left as the layout set it. isIconOnly chooses between
            // full button styling and text styling against the main background.
            if (!ContextUtils.isNullOrEmpty(closeButtonLabel)) {
                closeButton!!.apply {
                    text = closeButtonLabel
                    visibility = View.VISIBLE

                    // if the close button is icon only, apply text-only styling
                    if (!closeIconTextProperty.isIconOnly) {
                        val cancelButtonTextProperty = closeIconTextProperty.primaryButton
                        FocusHelper.applyButtonStyle(cancelButtonTextProperty, this)
                    } else {
                        val backgroundColor = closeIconTextProperty.primaryButton.textColor
                            FocusHelper.applyButtonTextStyle(this, backgroundColor, mainLayoutBackground)
                    }
                }
            }


            // Build the group list and show details of the first group
            activity?.let { activity ->
                val buildGroupListObtainGroupList = buildGroupList(
                    PurposeListProvider(activity).pcGroups
                )

                // The built list holds the alert notice entry unless buildGroupList hit a JSON
                // error and returned the raw groups, which may be empty.
                if (buildGroupListObtainGroupList.length() > 0) {
                    // Restores the position that rememberFocusedItem or
                    // rememberFocusedItemAndRestoreFocus stored, defaulting to 0.
                    val selectedPosition =
                        if ((arguments != null) && requireArguments().containsKey(
                                "OT_FOCUSED_PC_LIST_ITEM"
                            )
                        ) {
                            requireArguments().getInt("OT_FOCUSED_PC_LIST_ITEM")
                        } else {
                            0
                        }
                    adapter = TvPreferenceAdapter(
                        activity,
                        buildGroupListObtainGroupList,
                        this,
                        uiSettings!!
                    )
                    // The field and the adapter get the same position before the adapter is
                    // attached.
                    focusedItemPosition = selectedPosition
                    adapter?.focusItem(selectedPosition)
                    groupList?.adapter = adapter
                    // Show details for first item if available
                    if (buildGroupListObtainGroupList.length() > 0) {
                        // Details open for entry 0, the alert notice, no matter which position is
                        // restored as focused.
                        showGroupDetails(
                            buildGroupListObtainGroupList.getJSONObject(0)
                        )
                    }
                }
            }
            // Runs after the list and details are set up, even when the built list is empty.
            announceHeadingAndSetupActions()
        } catch (e: JSONException) {
            OTLogger.e(
                "TVPreferenceCenter", "JSON error while populating PC fields" + e.message
            )
        } catch (e: IndexOutOfBoundsException) {
            OTLogger.e(
                "TVPreferenceCenter",
                "error while populating PC list" + e.message
            )
        }
    }

    /**
     * Dereferences backButton with !!, so it requires the view lookups from onCreateView.
     */
    private fun postEnableBackButtonAccessibility() {
        backButton!!.post { enableBackButtonAccessibility() }
    }

    private fun enableBackButtonAccessibility() {
        backButton!!.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * The divider shows only when the confirm button is visible together with at least one of
     * accept or reject. For example, confirm and reject visible with accept gone shows it; confirm
     * gone hides it whatever the others are. Its colour is iconTextProperty's text colour,
     * defaulting to gray.
     */
    private fun updateDividerVisibility(
        confirmButton: Button,
        acceptPcButton: Button,
        rejectPcButton: Button
    ) {
        if (confirmButton.visibility == View.VISIBLE &&
            (acceptPcButton.visibility == View.VISIBLE || rejectPcButton.visibility == View.VISIBLE)) {
            divider?.visibility = View.VISIBLE
            divider?.setBackgroundColor(ColorUtils2.parseColorOrDefault(Color.GRAY, uiSettings?.iconTextProperty?.textColor))
        } else {
            divider?.visibility = View.GONE
        }
    }

    /**
     * Builds a list where the first item is an "Alert Notice" and followed by actual consent groups.
     */
    private fun buildGroupList(groups: JSONArray): JSONArray {
        // Builds a new array: the alert notice, then a vendors link entry when the template is IAB
        // v2, then every input group in order. Three groups on an IAB v2 template give five
        // entries: notice, vendors link, then groups 0, 1 and 2. On a JSONException the partly
        // built array is dropped and the input is returned unchanged.
        val alertNoticeObj = JSONObject()

        val groupList = JSONArray()

        try {
            alertNoticeObj.put(
                "groupName", uiSettings!!.titleTextProperty.text
            )
            alertNoticeObj.put(
                "groupDescription",
                uiSettings!!.descriptionTextProperty.text
            )
            alertNoticeObj.put("isAlertNotice", true)
            groupList.put(alertNoticeObj)

            // consentData is dereferenced with !!, so this must run after showContent loaded it.
            if (consentData!!.isIabV2Template) {
                val vendorsLinkObj = JSONObject()
                vendorsLinkObj.put(
                    "groupName",
                    uiSettings?.vendorsLinkProperty?.textProperty?.text
                )
                vendorsLinkObj.put("groupDescription", "")
                vendorsLinkObj.put(
                    "IS_PARTNERS_LINK", true
                )
                groupList.put(vendorsLinkObj)
            }

            // Add all actual groups to list
            for (i in 0 until groups.length()) {
                groupList.put(groups.getJSONObject(i))
            }
            return groupList
        } catch (e: JSONException) {
            OTLogger.e(
                "OneTrust",
                "Exception while setting alert notice text, err : $e"
            )
        }
        return groups
    }

    /**
     * Saves the last focused item and sets an observer that refreshes the details view after returning.
     */
    private fun rememberFocusedItem(position: Int) {
        // Adds a new observer on every call, so each later ON_RESUME of that details fragment
        // refreshes it once per observer added. The arguments are replaced by a new bundle holding
        // only the focused position.
        if (detailsFragment != null) {
            val lifecycle = detailsFragment!!.lifecycle
            lifecycle.addObserver(LifecycleEventObserver { _, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_RESUME) {

                    detailsFragment?.refreshData()
                }
            })
        }

        val bundle = Bundle()
        bundle.putInt("OT_FOCUSED_PC_LIST_ITEM", position)
        arguments = bundle
    }

    /**
     * Saves the last focused item and sets an observer that restores focus in the details view after returning.
     */
    fun rememberFocusedItemAndRestoreFocus(position: Int) {
        if (detailsFragment != null) {
            val lifecycle = detailsFragment!!.lifecycle
            lifecycle.addObserver(LifecycleEventObserver { _, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_RESUME) {

                    detailsFragment!!.restoreFocus()
                }
            })
        }

        val bundle = Bundle()
        bundle.putInt("OT_FOCUSED_PC_LIST_ITEM", position)
        arguments = bundle
    }

    /**
     * Applies focus or unfocus style to an image button based on its [ButtonProperty].
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun applyFocusState(
        view: ImageView, hasFocus: Boolean, option: ButtonProperty
    ) {
        // Grey is used when iconTextProperty has no text colour. The chosen colour and the
        // property are handed to FocusHelper.applyImageFocus.
        val iconColor = if (uiSettings?.iconTextProperty?.textColor.isNullOrEmpty()) {
            "#808080" // Grey fallback color if not provided
        } else {
            uiSettings?.iconTextProperty?.textColor
        }

        FocusHelper.applyImageFocus(
            hasFocus,
            option,
            view,
            iconColor
        )
    }

    /**
     * Loads and displays detailed information of a selected consent group.
     */
    private fun showGroupDetails(groupData: JSONObject?) {
        // Does nothing for null. Otherwise it needs eventListenerSetter set (dereferenced with !!)
        // and builds a new DetailsFragment that shares the SDK, the PCData and this fragment as
        // its action listener. The fragment replaces the detail container and is added to the back
        // stack, so each call adds one back-stack entry.
        if (groupData != null) {
            val listenerSetter = eventListenerSetter!!
            val details = DetailsFragment()
            val bundle = Bundle()
            bundle.putString("GroupDetails", "GroupDetails")
            details.arguments = bundle
            details.groupDetails = groupData
            details.eventListenerSetter = listenerSetter
            details.actionListener = this
            details.sdk = sdk
            details.pcData = consentData
            details.uiProperty = consentData?.uiProperty
            detailsFragment = details
            childFragmentManager.beginTransaction()
                .replace(
                    ViewIds.ot_pc_detail_container,
                    detailsFragment!!
                )
                .addToBackStack(null).commit()
        }
    }

    /**
     * Shows details for the selected group and remembers its position.
     */
    fun openGroupAtPosition(groupData: JSONObject?, position: Int) {
        // Details are opened first. A position of -1 leaves the focus state unchanged; any other
        // new position updates both the adapter and focusedItemPosition.
        showGroupDetails(groupData)

        if (position != -1 && position != adapter!!.focusedPosition) {
            adapter!!.focusedPosition = position

            focusedItemPosition = position
        }
    }

    /**
     * Handles key actions forwarded from the list and details views.
     */
    fun handleButtonKey(keyCode: Int) {

        // Code 24 rebinds the list rows, 22 focuses the confirm button, and 17 and 18 are
        // forwarded to the listener unchanged. Other codes are ignored.
        if (keyCode == 24) {
            adapter!!.notifyDataSetChanged()
        }
        if (keyCode == 22) {

            confirmButton!!.requestFocus()
        }

        if (18 == keyCode) {
            listener!!.handleButtonClick(18)
        }

        if (17 == keyCode) {
            listener!!.handleButtonClick(17)
        }
    }


    /**
     * Listener of this fragment, told which button or key action the user took.
     */
    interface ActionListener {
        /**
         * Receives the integer codes sent from this fragment: 14, 17, 18, 21, 22 and 23.
         */
        fun handleButtonClick(btnID: Int)
    }
}
