/*
 * Shows a full-height TV bottom-sheet dialog that lists vendors in an "iab" tab and a "google"
 * tab, with the selected vendor's details in a child pane beside the list. onCreate reads stored
 * vendor data and styling into otPropertyModel and vendorListUIProperty. onCreateView binds and
 * styles the views, then calls populateVendorListFields, which builds the adapter for selectedTab
 * and opens the first vendor's detail. Key and focus events from the buttons, alphabet filters,
 * filter icon and tab all reach onKey and onFocusChange, which toggle filters, switch tabs, open
 * the purpose filter dialog or hand consent actions to the listener or FocusHelper. Shared fields
 * such as selectedTab, alphabetFilters, selectedAlphabet, purposeMap, hasFocusForward and
 * lastFocusedPosition link these paths, and hidden bridge views send screen-reader focus back to
 * the list, the detail pane or the filter row.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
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
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.Event.EventListenerSetter
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceFlagHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OTPreferenceHelper
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.lansano.otpublishers.headless.UI.Helper.FocusHelper
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataUtils
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterPageProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUIProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtil
import com.lansano.otpublishers.headless.cmp.BannerUiDataParser
import com.lansano.otpublishers.headless.cmp.CmpUtils
import com.lansano.otpublishers.headless.cmp.ui.ColorResolver
import com.lansano.otpublishers.headless.cmp.ui.tv.TvCmpDataHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.GoogleVendorAdapter
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.IabVendorAdapter
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment registers itself as the key and focus listener on its own views, so onKey and
 * onFocusChange get events from every control. It also passes itself to both adapters, to each
 * detail fragment and to the filter dialog as their listener.
 */
class VendorListFragment(

) : BottomSheetDialogFragment(),
    View.OnKeyListener,
    OTVendorUtils.ItemListener,
    View.OnFocusChangeListener {

    /**
     * Assigned from the hosting activity in onCreate. Every method that uses it assumes onCreate
     * has already run, because reading a lateinit property before it is assigned throws.
     */
    private lateinit var context : FragmentActivity
    /**
     * Assigned by the caller. While it is null, adapter setup and detail opening skip their work,
     * because both run inside let blocks on this value.
     */
    var oneTrustSdk: OTPublishersHeadlessSDK? = null
    /**
     * Styling for buttons, filters, list and titles, taken from TvCmpDataHelper's PC data in
     * onCreate. While it is null, the styling and focus coloring that read it are skipped.
     */
    var otPropertyModel: FilterUIProperty? = null
    /**
     * Parsed in onCreate from the PC JSON plus the stored vendor data. It supplies the title text,
     * both tab labels, the filter icon visibility and the empty-filter text.
     */
    var vendorListUIProperty: FilterPageProperty? = null
    /**
     * When set, handleDpadKeyAction passes the confirm, allow-all and reject-all actions to this
     * listener instead of performing them through FocusHelper.
     */
    var listener: TvConsentFragment? = null
    var eventListener: EventListenerSetter? = null
    /**
     * This and every other lateinit view below is bound in onCreateView. Code that touches them
     * must run after that, so setupFocusAndKeyListeners and populateVendorListFields are called
     * from there.
     */
    lateinit var vendorList: RecyclerView
    var dataUtils: TVDataUtils? = null
    lateinit var vlMainLyt : RelativeLayout
    lateinit var pcButtonLyt : LinearLayout
    lateinit var vlBack : ImageView
    lateinit var vlTitle : TextView
    lateinit var btnVlConfirm: Button
    lateinit var btnVlAccept: Button
    lateinit var btnVlReject: Button
    lateinit var vlFilter: ImageButton
    lateinit var buttonTab: Button
    lateinit var buttonDivider: View
    lateinit var tabButtonDivider: View
    lateinit var btnClose: Button
    lateinit var vlCloseIcon: ImageButton
    lateinit var vlCloseIconLabel: TextView
    /**
     * This bridge and the three below start hidden. They are shown only when a screen reader is
     * on, and their focus listeners in setupFocusAndKeyListeners pass focus on to a real target.
     */
    lateinit var focusRedirectorViewForRVItems: View
    lateinit var rightFocusRedirectorViewForDetailsPage: View
    lateinit var leftFocusRedirectorViewForDetailsPage: View
    lateinit var filterFocusRedirectorView: View
    /**
     * Only the adapter for the current tab is rebuilt on a tab switch. The other one keeps its
     * last instance, or stays null if that tab was never opened.
     */
    var iabVendorAdapter: IabVendorAdapter? = null
    var googleVendorAdapter: GoogleVendorAdapter? = null
    var otVendorUtils: OTVendorUtils? = null
    /**
     * Set to true when a bridge view forwards focus into the detail pane, and reset to false by
     * onVendorClicked. In onKey, action 24 on the action buttons then moves focus into the detail
     * fragment instead of refreshing the list.
     */
    var hasFocusForward: Boolean = false
    /**
     * Assigned by openVendorDetail. Reading either detail fragment before a vendor of that tab has
     * been opened throws, because it is a lateinit property.
     */
    lateinit var vendorDetailTVFragment : ConsentFragment
    lateinit var googleVendorDetailTVFragment : GoogleVendorDetailFragment
    lateinit var  filterAlphabetAF: Button
    lateinit var  filterAlphabetGL: Button
    lateinit var  filterAlphabetMR: Button
    lateinit var  filterAlphabetSZ: Button
    /**
     * Holds the key of the most recently chosen bracket, one of "A_F", "G_L", "M_R" or "S_Z".
     * onCreate starts it at "A_F", and the focus-restoring helpers use it to pick which filter
     * button gets focus back.
     */
    var selectedAlphabet : String? = null
    /**
     * Purposes chosen in the filter dialog. An empty or null map means no purpose filter, and that
     * is what isFilterActive reports for the filter icon.
     */
    var purposeMap: HashMap<String, String>? = HashMap()
    /**
     * Either "iab" or "google". Most checks compare it without regard to case, but
     * toggleIabGoogleTab tests for "iab" exactly.
     */
    var selectedTab = "iab"


    /**
     * Written by openVendorDetail on every call, even when the vendor id is empty.
     * scrollToLastFocusedVendor scrolls back to this position.
     */
    var lastFocusedPosition = 0 // Track last focused vendor
    /**
     * Active alphabet brackets in the order they were turned on. When the selected bracket is
     * turned off, the last entry becomes selectedAlphabet again.
     */
    var alphabetFilters: ArrayList<String>? = null
    /**
     * Set in onVendorItemSelected. It decides whether openFirstVendorDetail and the IAB adapter
     * use the purpose-filtered vendor set.
     */
    var hasPurposeFilter: Boolean = false


    companion object{
    /**
     * Adapter position passed to openVendorDetail when the first vendor of a list is opened
     * automatically.
     */
    const val DEFAULT_POSITION = 0
    }


        /**
         * Called from onCreateView after every view has been found, since the method touches all
         * of them.
         */
        fun setupFocusAndKeyListeners() {
            // With a screen reader on, the four bridges are shown, and moving left from the action
            // buttons or the tab lands on the right bridge. That bridge then restores focus inside
            // the detail pane.
            if (AccessibilityUtil.isScreenReaderEnabled(context)) {

                focusRedirectorViewForRVItems.visibility = View.VISIBLE
                rightFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
                leftFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
                filterFocusRedirectorView.visibility = View.VISIBLE

                val bridgeViewId = R.id.vl_accessibility_focus_bridge_right
                btnVlConfirm.nextFocusLeftId =bridgeViewId
                btnVlAccept.nextFocusLeftId = bridgeViewId
                btnVlReject.nextFocusLeftId =bridgeViewId
                buttonTab.nextFocusLeftId =bridgeViewId
            }

            /**
             * Key Listeners
             */
            vlBack.setOnKeyListener(this)
            btnVlReject.setOnKeyListener(this)
            btnVlAccept.setOnKeyListener(this)
            btnVlConfirm.setOnKeyListener(this)
            vlFilter.setOnKeyListener(this)
            filterAlphabetAF.setOnKeyListener(this)
            filterAlphabetGL.setOnKeyListener(this)
            filterAlphabetMR.setOnKeyListener(this)
            filterAlphabetSZ.setOnKeyListener(this)
            buttonTab.setOnKeyListener(this)

            /**
             * Focus Change Listeners
             */
            vlBack.onFocusChangeListener = this
            btnVlReject.onFocusChangeListener = this
            btnVlAccept.onFocusChangeListener = this
            btnVlConfirm.onFocusChangeListener = this
            vlFilter.onFocusChangeListener = this
            filterAlphabetAF.onFocusChangeListener = this
            filterAlphabetGL.onFocusChangeListener = this
            filterAlphabetMR.onFocusChangeListener = this
            filterAlphabetSZ.onFocusChangeListener = this
            buttonTab.onFocusChangeListener = this
            btnClose.onFocusChangeListener = this
            // The close button gets its key listener here, after the focus listeners, unlike the
            // controls above.
            btnClose.setOnKeyListener(this)
            vlCloseIcon.setOnKeyListener(this)
            vlCloseIcon.onFocusChangeListener = this

            /**
             * Focus Redirector Listeners
             */
            focusRedirectorViewForRVItems.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Focus reaching this bridge from the detail or subgroup items scrolls the
                    // list back and refocuses the vendor at lastFocusedPosition.
                    OTLogger.a(
                        "TVVendorList",
                        Log.DEBUG,
                        "Forwarding focus to last RV item, called from details and subgroup list items."
                    )
                    scrollToLastFocusedVendor()
                }
            }

            rightFocusRedirectorViewForDetailsPage.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    OTLogger.a(
                        "TVVendorList",
                        Log.DEBUG,
                        "Forwarding focus to last focused item, called from Button section."
                    )
                        // Arms the open detail fragment to restore its own focus on its next
                        // resume, and clears focus from the three action buttons.
                        clearFocusOnDetailOpened()
                }
            }
            leftFocusRedirectorViewForDetailsPage.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    OTLogger.a(
                        "TVVendorList",
                        Log.DEBUG,
                        "Forwarding focus to last focused item, called from RV item section."

                    )
                        // Behaves the same as the right bridge: the detail fragment restores its
                        // focus and the action buttons lose focus.
                        clearFocusOnDetailOpened()

                }
            }
            filterFocusRedirectorView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    OTLogger.a(
                        "TVVendorList",
                        Log.DEBUG,
                        "Forwarding focus to last focused item in filter section."
                    )
                    // Sends focus back to the filter button that matches selectedAlphabet.
                    focusLastFilterButton()
                }
            }
        }
        /**
         * A selectedAlphabet outside the four keys, including null, gives no target, so nothing is
         * focused. The matched button is marked important for accessibility and is focused and
         * announced 300 ms later.
         */
        fun focusLastFilterButton() {
            val target = when (selectedAlphabet) {
                "A_F" -> filterAlphabetAF
                "G_L" -> filterAlphabetGL
                "M_R" -> filterAlphabetMR
                "S_Z" -> filterAlphabetSZ
                else -> null
            }
            target?.let { btn ->
                ViewCompat.setImportantForAccessibility(
                    btn,
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                )
                btn.postDelayed(
                    {
                        requestFocusAndAnnounce(btn)
                    },
                    300
                )
            }
        }
        /**
         * Arms the current detail fragment to focus its first element on its next ON_RESUME. The
         * observer removes itself once it has fired.
         */
        fun clearFocusAfterDetailOpened() {
            // Does the same as clearFocusOnDetailOpened, except that the detail fragment's
            // focusFirstElement runs instead of restoreFocus.
            hasFocusForward = true
            // If the tab is neither "iab" nor "google", no observer is added, but the action
            // buttons still lose focus.
            val isIAB = "iab".equals(selectedTab, ignoreCase = true)
            if (isIAB) {
                val currentFragment = vendorDetailTVFragment
                // The lambda reads the property again when it runs, so if openVendorDetail has
                // replaced the fragment by then, the newer instance gets the call.
                currentFragment.onNextResume { vendorDetailTVFragment.focusFirstElement() }
            } else if ("google".equals(selectedTab, ignoreCase = true)) {
                val googleFragment = googleVendorDetailTVFragment
                googleFragment.onNextResume { googleVendorDetailTVFragment.focusFirstElement() }
            }
            btnVlReject.clearFocus()
            btnVlAccept.clearFocus()
            btnVlConfirm.clearFocus()
        }
        fun clearFocusOnDetailOpened() {
            // Sets hasFocusForward so that the next action 24 on an action button goes to the
            // detail pane instead of refreshing the list.
            hasFocusForward = true
            val isIAB = "iab".equals(selectedTab, ignoreCase = true)
            if (isIAB) {
                val currentFragment = vendorDetailTVFragment
                // The action waits for the detail fragment's next ON_RESUME. A lifecycle observer
                // added to an already resumed fragment is brought up to its current state, so the
                // action then runs at once.
                currentFragment.onNextResume { vendorDetailTVFragment.restoreFocus() }
            } else if ("google".equals(selectedTab, ignoreCase = true)) {
                val googleFragment = googleVendorDetailTVFragment
                googleFragment.onNextResume { googleVendorDetailTVFragment.restoreFocus() }
            }
            btnVlReject.clearFocus()
            btnVlAccept.clearFocus()
            btnVlConfirm.clearFocus()
        }

        /**
         * Runs the action on the fragment's next ON_RESUME only; the observer then removes itself.
         */
        private fun Fragment.onNextResume(action: () -> Unit) {
            // Removing the observer before running the action keeps the action to a single run,
            // even if the action itself triggers more lifecycle events.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        source.lifecycle.removeObserver(this)
                        action()
                    }
                }
            })
        }

        /**
         * Focus is requested first, and then both a focus event and an accessibility-focus event
         * are sent, so the screen reader moves to and reads the target.
         */
        fun requestFocusAndAnnounce(target: View) {
            target.requestFocus()
            target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

    /**
     * Focuses the button for selectedAlphabet without an accessibility announcement. For any other
     * value, nothing happens.
     */
    fun requestFocusOnSelectedAlphabet() {
        when (selectedAlphabet) {
            "A_F" -> filterAlphabetAF.requestFocus()
            "G_L" -> filterAlphabetGL.requestFocus()
            "M_R" -> filterAlphabetMR.requestFocus()
            "S_Z" -> filterAlphabetSZ.requestFocus()
        }
    }

    /**
     * The list scrolls first so that a view for the position is laid out. After 500 ms the view is
     * looked up and focused. If it is still not laid out, or there is no layout manager, focus
     * stays where it is.
     */
    fun scrollToLastFocusedVendor() {
        val rv = vendorList
        rv.scrollToPosition(lastFocusedPosition)
        rv.postDelayed(
            Runnable {
                val lm = rv.layoutManager
                if (lm != null) {
                    val target = lm.findViewByPosition(lastFocusedPosition)
                    if (target != null) {
                        target.requestFocus()
                        target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            },
            500
        )
    }
    /**
     * Sets title and divider visibility, shows the tab button only when the preference flag is on,
     * and then builds the list for selectedTab.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun populateVendorListFields() {
    try {
        vlTitle.visibility = View.VISIBLE
        // The divider is hidden only when both accept and reject are GONE. For example, accept
        // GONE with reject VISIBLE leaves it VISIBLE, and accept VISIBLE always leaves it VISIBLE.
        if (btnVlAccept.visibility == View.GONE) {
            buttonDivider.visibility =
                if (btnVlReject.visibility == View.GONE) View.GONE else View.VISIBLE
        } else {
            buttonDivider.visibility = View.VISIBLE
        }
        // When the google vendor preference is off, the tab button and its divider are GONE, so
        // the user cannot leave the IAB list.
        if (OTPreferenceHelper(context).isGoogleVendorsEnabled()) {
            buttonTab.visibility = View.VISIBLE
            tabButtonDivider.visibility = View.VISIBLE
        } else {
            buttonTab.visibility = View.GONE
            tabButtonDivider.visibility = View.GONE
        }
        // Pointing the back icon's up-focus at itself keeps focus on it when the user presses up.
        vlBack.nextFocusUpId = R.id.ot_vl_back
        // The two tab checks are separate ifs, but selectedTab holds only one value, so at most
        // one list is built.
        if ("iab".equals(selectedTab, ignoreCase = true)) {
            setupIabVendorList()
        }
        if ("google".equals(selectedTab, ignoreCase = true)) {
            setupGoogleVendorList()
        }
    } catch (e: JSONException) {
        // Only JSONException is caught. Any other exception from the setup calls is passed on to
        // onCreateView.
        OTLogger.c("TVVendorList", "error while populating VL fields" + e.message)
    }
}

    /**
     * The vendors come from the "iab" list, narrowed by purposeMap when hasPurposeFilter is true.
     * openVendorDetail then chooses the detail type by selectedTab. When there is no vendor
     * utility or the result is empty, nothing opens.
     */
    fun openFirstVendorDetail() {
    var vendors: JSONObject? = null
    val vendorUtils = otVendorUtils
    if (hasPurposeFilter) {
        if (vendorUtils != null) {
            vendors = vendorUtils.getVendorsByPurpose(
                purposeMap ?: HashMap(),
                oneTrustSdk?.getVendorListUI("iab")
            )
        }
    } else {
        vendors = oneTrustSdk?.getVendorListUI("iab")
    }

    if (vendors != null && vendors.length() > 0) {
        // names() is null only for an empty object, and the length check above rules that out. The
        // first key is used as the vendor id.
        val firstVendorName = vendors.names()!!.getString(0)
        openVendorDetail(DEFAULT_POSITION, firstVendorName)
    }
}

    /**
     * Runs only when both otVendorUtils and oneTrustSdk are set. Otherwise the list keeps its
     * previous adapter and no detail opens.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun setupIabVendorList() {
    otVendorUtils?.let { vendorUtils ->
        oneTrustSdk?.let { sdkInstance ->
            iabVendorAdapter =
                IabVendorAdapter(
                    vendorUtils,
                    this,
                    sdkInstance,
                    hasPurposeFilter,
                    purposeMap,
                    context
                ).also {
                    it.otVendorUtils = vendorUtils
                    it.uiProperty = otPropertyModel
                    // The adapter's filtered vendors are computed before it is attached to the
                    // list.
                    it.getFilteredVendors()
                    vendorList.adapter = it
                    // The filter icon follows the configured filterIconProperty visibility and
                    // falls back to VISIBLE when the property is missing.
                    vlFilter.visibility =
                        vendorListUIProperty?.let { property ->
                            property.filterIconProperty?.let { filterStyle ->
                                filterStyle.visibility
                            }
                        } ?: View.VISIBLE
                    // For example, titleText "Vendors" and iabVendorsLabel "IAB" give "Vendors -
                    // IAB". A null label is formatted as the text "null".
                    vlTitle.text = String.format(
                        "%s - %s",
                        vendorListUIProperty?.titleText,
                        vendorListUIProperty?.iabVendorsLabel,
                    )
                    // The tab button shows the label of the other tab, because activating it
                    // switches to that tab.
                    buttonTab.text =
                        vendorListUIProperty?.googleVendorsLabel
                    otPropertyModel?.let{ model->
                        model.confirmMyChoiceProperty?.let {
                            // The tab button is drawn in its unfocused state after every rebuild.
                            FocusHelper.applyButtonFocusState(false, buttonTab, it)
                        }
                    }
                    // Opens a detail pane right after the list is built, so one is always shown
                    // when vendors exist.
                    openFirstVendorDetail()
                }
        }
    }
}
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun setupGoogleVendorList() {
        otVendorUtils?.let { utils ->
            oneTrustSdk?.let { sdk ->
                googleVendorAdapter = GoogleVendorAdapter(
                    utils,
                    this,
                    sdk,
                    context
                ).also {
                    it.otVendorUtils = utils
                    it.uiProperty = otPropertyModel
                    it.getFilteredVendors()
                    vendorList.adapter= it
                    // The google list has no purpose filter, so the filter icon is hidden on this
                    // tab.
                    vlFilter.visibility = View.GONE
                    vlTitle.text = String.format(
                        "%s - %s",
                        vendorListUIProperty?.titleText,
                        vendorListUIProperty?.googleVendorsLabel,
                    )
                    buttonTab.text =
                        vendorListUIProperty?.iabVendorsLabel
                    otPropertyModel?.let { model ->
                        model.confirmMyChoiceProperty?.let {
                            FocusHelper.applyButtonFocusState(false, buttonTab, it)
                        }
                    }
                    // The first google vendor is read straight from the SDK's "google" list, not
                    // from the adapter's filtered result.
                    val googleVendors = oneTrustSdk?.getVendorListUI("google")
                    if (googleVendors != null && googleVendors.length() > 0) {
                        val firstVendorName = googleVendors.names()!!.getString(0)
                        openVendorDetail(DEFAULT_POSITION, firstVendorName)
                    }
                }
            }
        }
    }

    /**
     * The position is recorded before the empty-id check, so an empty id still updates
     * lastFocusedPosition but opens nothing. When the SDK has no details for the id,
     * reInitVendorArray runs before the fragment is built.
     */
    fun openVendorDetail(position: Int, vendorId: String) {
        lastFocusedPosition = position
        if (ContextUtils.isNullOrEmpty(vendorId)) {
            return
        }
        if ("iab".equals(selectedTab, ignoreCase = true)) {
            if (oneTrustSdk?.getVendorDetails("iab", vendorId) == null) {
                oneTrustSdk?.reInitVendorArray()
            }
            oneTrustSdk?.let { sdk ->
                val detailFragment = ConsentFragment().apply {
                    arguments = Bundle().apply { putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS") }
                    listener = this@VendorListFragment
                    otPublishersHeadlessSDK = sdk
                    // IAB vendor ids must be numeric strings, because toInt() throws
                    // NumberFormatException otherwise.
                    vendorDetails = otPublishersHeadlessSDK?.getVendorDetails(vendorId.toInt())
                    eventListenerSetter = this@VendorListFragment.eventListener
                }
                vendorDetailTVFragment = detailFragment
                // uiProperty belongs to ConsentFragment's companion, so every ConsentFragment
                // shares it. It is set before showDetailFragment adds the new one.
                otPropertyModel?.let { ConsentFragment.uiProperty = it }
                showDetailFragment(vendorDetailTVFragment)
            }
        } else if ("google".equals(selectedTab, ignoreCase = true)) {
            if (oneTrustSdk?.getVendorDetails("google", vendorId) == null) {
                oneTrustSdk?.reInitVendorArray()
            }
            oneTrustSdk?.let { sdk ->
                val detailFragment = GoogleVendorDetailFragment().apply {
                    arguments = Bundle().apply { putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS") }
                    listener = this@VendorListFragment
                    otPublishersHeadlessSDK = sdk
                    vendorDetails = otPublishersHeadlessSDK?.getVendorDetails("google", vendorId)
                    eventListenerSetter = this@VendorListFragment.eventListener
                }
                googleVendorDetailTVFragment = detailFragment
                // Like the IAB branch, this sets the companion-level property shared by all
                // GoogleVendorDetailFragment instances.
                otPropertyModel?.let { GoogleVendorDetailFragment.uiProperty = it }
                showDetailFragment(googleVendorDetailTVFragment)
            }
        }
    }

    /**
     * Replaces the detail pane and adds to the back stack, after popping the previous entry, so
     * at most one detail entry is kept. Once it resumes, focus is cleared from the action buttons so their focus
     * styling goes off.
     */
    fun showDetailFragment(fragment: Fragment) {
        childFragmentManager.popBackStack()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.ot_vl_detail_container, fragment).addToBackStack(null).commit()
        // The observer is never removed, so every later resume of the same detail fragment clears
        // the action buttons' focus again.
        fragment.lifecycle.addObserver(
            LifecycleEventObserver { _, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    btnVlReject.clearFocus()
                    btnVlAccept.clearFocus()
                    btnVlConfirm.clearFocus()
                }
            }
        )
    }

    /**
     * Empties alphabetFilters, clears the selected state of all four bracket buttons and recolors
     * them with the confirm button's default colors. selectedAlphabet keeps its value.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun resetAlphabetFilters() {
        alphabetFilters?.clear()
        filterAlphabetSZ.isSelected = false
        filterAlphabetGL.isSelected = false
        filterAlphabetMR.isSelected = false
        filterAlphabetAF.isSelected = false
        otPropertyModel?.let{ model->
            model.confirmMyChoiceProperty.let {
                applyFilterColors(it.backgroundColor, it.getTextColor(), filterAlphabetAF, model)
                applyFilterColors(it.backgroundColor, it.getTextColor(), filterAlphabetGL, model)
                applyFilterColors(it.backgroundColor, it.getTextColor(), filterAlphabetMR, model)
                applyFilterColors(it.backgroundColor, it.getTextColor(), filterAlphabetSZ, model)
            }
        }
    }
    /**
     * Selecting a bracket adds it and makes it selectedAlphabet. Deselecting removes it, and if
     * selectedAlphabet was removed, the last remaining bracket becomes selected. For example,
     * filters [A_F, M_R] with M_R selected, after M_R is turned off, become [A_F] with A_F
     * selected. When no bracket is left, selectedAlphabet falls back to "A_F".
     */
    fun toggleAlphabetFilter(letter: String, button: Button) {
        button.isSelected = !button.isSelected
        val isFilterActive = button.isSelected
        var filteredItems: ArrayList<JSONObject>? =null

        if ((!isFilterActive)) {
             alphabetFilters?.remove(letter)
            otPropertyModel?.confirmMyChoiceProperty.let {
                applyButtonTint(button, false,it?.backgroundColor,it?.getTextColor())
            }

            alphabetFilters?.let {
                if (it.isNotEmpty() ){
                    // The second isNotEmpty check repeats the outer one and changes nothing.
                    if(!it.contains(selectedAlphabet) && it.isNotEmpty()){
                        selectedAlphabet = it.last()
                    }
                } else {
                    selectedAlphabet = "A_F"
                }
            }
        } else {
            selectedAlphabet = letter
             alphabetFilters?.add(letter)
            // Active brackets use the list style's selected colors, and inactive ones use the
            // confirm button's default colors.
            otPropertyModel?.listStyleProperty.let {
                applyButtonTint(button, true, it?.selectedBackgroundColor, it?.selectedTextColor)
            }
        }

        if ("iab".equals(selectedTab, ignoreCase = true)) {
            val iabAdapter = iabVendorAdapter
            alphabetFilters?.let{ filter->
                if (iabAdapter != null ) {
                    // The adapter gets the current bracket list before it filters again.
                    iabAdapter.alphabetBracket = filter
                }
            }
            filteredItems = iabAdapter?.getFilteredVendors()
            // When the brackets match no vendor, a placeholder item is added to the list the
            // adapter returned, the adapter resets to position 0, and the detail pane opens for id
            // "0". The method then returns.
            if (filteredItems != null && filteredItems.isEmpty()) {
                addEmptyFilterPlaceholder(filteredItems)
                iabVendorAdapter?.selectedPosition = 0
                iabVendorAdapter?.notifyDataSetChanged()
                openVendorDetail(0, "0")
                return
            }
            // With matches, the list resets its selection to the top, but the detail pane keeps
            // the vendor it showed before.
            iabVendorAdapter?.selectedPosition = 0
            iabVendorAdapter?.notifyDataSetChanged()

        } else if ("google".equals(selectedTab, ignoreCase = true)) {
            val googleAdapter = googleVendorAdapter
            alphabetFilters?.let{ filter->
                if (googleAdapter != null) {
                    googleAdapter.alphabetBracket = filter
                }
            }
            filteredItems = googleAdapter?.getFilteredVendors()
            if (filteredItems != null && filteredItems.isEmpty()) {
                addEmptyFilterPlaceholder(filteredItems)
                googleVendorAdapter?.selectedPosition = 0
                googleVendorAdapter?.notifyDataSetChanged()
                openVendorDetail(0, "0")
                return
            }
            googleVendorAdapter?.selectedPosition = 0
            googleVendorAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds an item with name set to the empty-filter text and IS_EMPTY_OBJECT set to true. If a
     * put fails, the error is logged and the object is still added.
     */
    fun addEmptyFilterPlaceholder(filteredItems: ArrayList<JSONObject>) {
        val emptyFilter = JSONObject()
        try {
            emptyFilter.put("name", vendorListUIProperty?.getEmptyFilterProperty()?.getEmptyListText())
            emptyFilter.put("IS_EMPTY_OBJECT", true)
        } catch (e: JSONException) {
            OTLogger.a("TvSDKListFilter", "JSONException : $e")
        }
        filteredItems.add(emptyFilter)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun applyButtonTint(
    button: Button,
    isSelected: Boolean,
    defaultBackgroundColor: String?,
    defaultTextColor: String?
) {
    // A non-empty styleName on the confirm property switches every filter button to FocusHelper's
    // themed state. The passed colors are then ignored.
    val useThemedFilter =
        !otPropertyModel?.confirmMyChoiceProperty?.styleName.isNullOrEmpty()

    if (useThemedFilter) {
        FocusHelper.applyThemedFilterState(
            false, button, isSelected, otPropertyModel?.confirmMyChoiceProperty,
            otPropertyModel?.listStyleProperty
        )
    } else {
        otPropertyModel?.let {
            applyFilterColors(defaultBackgroundColor, defaultTextColor, button, it)
        }
    }
}

    /**
     * Clears hasFocusForward so the action buttons refresh the list again. A null id becomes "",
     * which openVendorDetail records but does not open.
     */
    fun onVendorClicked(position: Int, vendorId: String?) {
        hasFocusForward =false
        openVendorDetail(position, vendorId ?: "")
    }

    /**
     * Action 24 refreshes the current tab's adapter, and action 22 moves focus to the confirm
     * button. Any other key code is ignored.
     */
    fun handleDetailKeyAction(keyCode: Int) {
        if (keyCode == 24) {
            if ("iab".equals(selectedTab, ignoreCase = true)) {
                iabVendorAdapter?.notifyDataSetChanged()
            }
            if ("google".equals(selectedTab, ignoreCase = true)) {
                googleVendorAdapter?.notifyDataSetChanged()
            }
        }
        if (keyCode == 22) {
            btnVlConfirm.requestFocus()
        }
    }

    /**
     * Passes purposeMap as the dialog's starting selection and sets this fragment as its
     * selectionListener. The static filter and UI properties are set before show, so the dialog
     * has them when it builds its views.
     */
    fun showVendorFilterDialog() {
        val selectedFilters = purposeMap
        val dialog = TvFilterDialogFragment().apply {
            arguments =
                Bundle().apply { putString("TV_PC_CONTENT", "OT_VENDOR_FILTER") }
            selectionListener = this@VendorListFragment
            this.selectedCategories = selectedFilters
        }
        TvFilterDialogFragment.filterUiProperty = vendorListUIProperty
        TvFilterDialogFragment.uiProperty = otPropertyModel
        dialog.show(childFragmentManager, "OT_VENDOR_FILTER")
    }

    /**
     * Only the action that FocusHelper maps to KEYCODE_DPAD_CENTER closes the sheet. The back icon
     * is removed from accessibility first, and the event is then consumed.
     */
    fun handleDialogBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        val action = FocusHelper.getKeyAction(keyCode, event)
        if (action == KeyEvent.KEYCODE_DPAD_CENTER) {
            vlBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            dismiss()
            return true
        } else {
            return false;
        }
    }

    /**
     * The dialog cannot be cancelled by the back key or by touching outside, so it closes only
     * through the key and accessibility handlers. Its title uses the header title text, not the
     * titleText shown in vlTitle.
     */
    fun setupDialogTitle(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        if (MobileDataUtils.isValidActivity(activity, "OT_VENDOR_LISTonCreateDialog")) {
            TextAlignHelper.applyDialogLayout(requireActivity(), dialog)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val listType = vendorListUIProperty?.headerProperty?.titleProperty?.text
        val title = String.format("%s - %s", listType, vendorListUIProperty?.iabVendorsLabel)
        dialog.setTitle(title)
    }
    /**
     * Picks the preferences that hold the vendor data. With CMP enabled and the multi-profile flag
     * on, the default file is wrapped in MultiProfilePreferences for the active profile. With CMP
     * disabled and the flag on, ProfilePreferences is used. Otherwise the plain default file is
     * read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            context = it
        } ?: dismiss()
        val pcItemObj = TvCmpDataHelper.getPcData(context)
        otPropertyModel = pcItemObj?.vendorListProperty
        val jsonObject = TvCmpDataHelper.getPcJson(context)
        var sharedPreferences: SharedPreferences =
            context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
        var preferencesProvider: PreferencesProvider? = null
        var profilePreferences: ProfilePreferences? = null
        var profileEnabled = false
        if (CmpUtils.cmpEnabled) {
            preferencesProvider = PreferencesProvider(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            val defaultSharedPreferences = preferencesProvider.getPreferences()
            // The multi-profile flag is read from a provider file whose name depends on
            // CmpUtils.cmpEnabled, and it defaults to false.
            if (PreferenceFlagHelper.getBoolean(
                    false,
                    defaultSharedPreferences,
                    "OT_ENABLE_MULTI_PROFILE"
                )){
                    profileEnabled =true
                }

        } else {
            preferencesProvider = PreferencesProvider(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
            val defaultSharedPreferences = preferencesProvider.getPreferences()
            if (PreferenceFlagHelper.getBoolean(
                    false,
                    defaultSharedPreferences,
                    "OT_ENABLE_MULTI_PROFILE"
                )){
                profileEnabled =true
                // The active profile id defaults to an empty string when none is stored.
                val currentActiveProfileId= sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePreferences = ProfilePreferences(context, sharedPreferences, currentActiveProfileId)
            }
        }
        if (CmpUtils.cmpEnabled &&  profileEnabled) {
            val  currentActiveProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.a("OTCMP", Log.DEBUG, "activeprofileId = $currentActiveProfileId")
            sharedPreferences =  MultiProfilePreferences(context,sharedPreferences,currentActiveProfileId)
        } else if (profileEnabled) {
            profilePreferences?.let { sharedPreferences = it }
        }
        // A missing key gives "{}", which parses to an empty object. On a parse error,
        // vendorJsonObject also stays empty.
        val vendorsData: String? = sharedPreferences.getString("OT_CMP_VENDOR_DATA","{}")
        var vendorJsonObject = JSONObject()
        if (vendorsData != null && vendorsData.isNotEmpty()) {
            try {
                vendorJsonObject = JSONObject(vendorsData)
            }  catch (pe: Exception) {
                OTLogger.a("OTCMP", Log.ERROR, "Error parsing Vendor json")
            }
        }
       // With no PC JSON, vendorListUIProperty stays null, so titles, labels and the empty-filter
       // text are null later on.
       vendorListUIProperty = if (jsonObject != null) {
           BannerUiDataParser(22, context)
               .parsePcData(jsonObject, vendorJsonObject, false)
       } else {
           null
       }

        dataUtils =  TVDataUtils.getInstance()
        // Each creation starts with no active brackets and "A_F" as the selected bracket.
        alphabetFilters = ArrayList()
        selectedAlphabet = "A_F"

    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // When ContextUtils.shouldApplyTheme is true, the layout is inflated with an AppCompat
        // light no-action-bar theme instead of the caller's theme.
        val inflaterParent = if (ContextUtils.shouldApplyTheme(context)) {
            inflater.cloneInContext(ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar))
        } else {
            inflater
        }
        // Inflate the layout for this fragment
        val view = inflaterParent.inflate(
            R.layout.ot_vendor_list_tvfragment,
            parent,
            false
        )

        vendorList = view.findViewById(R.id.tv_grp_list)

        val layoutManager = LinearLayoutManager(activity)
        // setHasFixedSize tells the list that adapter changes do not change its own size.
        vendorList.setHasFixedSize(true)
        vendorList.layoutManager = layoutManager

        vlMainLyt = view.findViewById(R.id.tv_vl_main_lyt)
        pcButtonLyt = view.findViewById(R.id.tv_btn_vl_layout)
        vlBack = view.findViewById(R.id.ot_vl_back)
        vlTitle = view.findViewById(R.id.tv_vl_title)
        btnVlConfirm = view.findViewById(R.id.tv_btn_vl_confirm)
        btnVlAccept = view.findViewById(R.id.tv_btn_vl_accept)
        btnVlReject = view.findViewById(R.id.tv_btn_vl_reject)
        vlFilter = view.findViewById(R.id.ot_vl_tv_filter)
        filterAlphabetAF = view.findViewById(R.id.ot_tv_alphabet_a_f)
        filterAlphabetGL =view.findViewById(R.id.ot_tv_alphabet_g_l)
        filterAlphabetMR =view.findViewById(R.id.ot_tv_alphabet_m_r)
        filterAlphabetSZ =view.findViewById(R.id.ot_tv_alphabet_s_z)
        buttonTab = view.findViewById(R.id.tv_iab_tab)
        buttonDivider = view.findViewById(R.id.ot_vl_button_div)
        tabButtonDivider = view.findViewById(R.id.ot_vl_tab_button_div)
        btnClose = view.findViewById(R.id.ot_tv_vl_close_button)
        vlCloseIcon = view.findViewById(R.id.ot_tv_vl_close)
        vlCloseIconLabel = view.findViewById(R.id.ot_tv_close_icon_text)
        focusRedirectorViewForRVItems =view.findViewById(R.id.vl_focus_redirector)
        leftFocusRedirectorViewForDetailsPage =view.findViewById(R.id.vl_accessibility_focus_bridge_left)
        rightFocusRedirectorViewForDetailsPage =view.findViewById(R.id.vl_accessibility_focus_bridge_right)
        filterFocusRedirectorView =view.findViewById(R.id.vl_list_filter_accessibility_focus_bridge)


        // Must run after every findViewById above, because the method sets listeners and
        // visibility on all of these views.
        setupFocusAndKeyListeners()

        // Styling runs only when both vendorListUIProperty and otPropertyModel are present.
        // Otherwise the views keep their layout defaults.
        vendorListUIProperty?.let {
            val backColor = it.backgroundColor
            otPropertyModel?.let { vlProperty->

                val filMobileDeviceProp = vlProperty.confirmMyChoiceProperty
                val activeListColor = filMobileDeviceProp.backgroundColor
                val activeTxtColor = filMobileDeviceProp.getTextColor()

           FocusHelper.applyButtonStyle(
               filMobileDeviceProp,
               btnVlConfirm
           )

           FocusHelper.applyButtonStyle(
               vlProperty.acceptAllButtonProperty,
               btnVlAccept
           )
           FocusHelper.applyButtonStyle(
               vlProperty.rejectAllButtonProperty,
               btnVlReject
           )
                // The tab button takes the confirm button's style, so its focus coloring matches
                // the action buttons.
                FocusHelper.applyButtonStyle(
                    filMobileDeviceProp,
                    buttonTab
                )
           // The brackets and the filter icon start with the confirm button's background and text
           // colors as their active colors.
           applyFilterTheme(vlProperty,activeListColor, activeTxtColor)
                vlMainLyt.setBackgroundColor(ColorResolver.resolveColor(Color.BLACK, backColor))
                pcButtonLyt.setBackgroundColor(ColorResolver.resolveColor(Color.BLACK, backColor))
                vendorList.setBackgroundColor(ColorResolver.resolveColor(Color.BLACK, vlProperty.listStyleProperty.backgroundColor))

                val vlUIProperty = vlProperty.closeButtonProperty
                val titleTxtColor = otPropertyModel?.titleProperty?.textColor
                vlTitle.setTextColor(
                    ColorResolver.resolveColor(
                        Color.GRAY,
                        titleTxtColor
                    )
                )
                buttonDivider.setBackgroundColor(ColorResolver.resolveColor(Color.GRAY, titleTxtColor))
                tabButtonDivider.setBackgroundColor(
                    ColorResolver.resolveColor(
                        Color.GRAY,
                        titleTxtColor
                    )
                )
                FocusHelper.applyIconTint(false,filMobileDeviceProp, vlCloseIcon, titleTxtColor)
                // The close label's visibility follows the icon's visibility. Its text and the
                // icon's description are set only when the icon is visible and the label is
                // non-empty.
                vlCloseIcon.visibility = vlUIProperty.closeIconProperty.visibility
                vlCloseIconLabel.visibility = vlCloseIcon.visibility
                val accessibilityText = vlUIProperty.closeIconProperty.getLabel()
                if (vlCloseIcon.visibility == View.VISIBLE && !accessibilityText.isNullOrEmpty()) {
                    vlCloseIcon.contentDescription = accessibilityText
                    vlCloseIconLabel.text = accessibilityText
                }
                FocusHelper.applyIconTint(false,filMobileDeviceProp, vlBack, titleTxtColor)
                // The back icon is always shown, and its description comes from
                // backButtonProperty.
                vlBack.visibility = View.VISIBLE
                vlBack.contentDescription = vlProperty.backButtonProperty.getDescription()
                vlCloseIconLabel.setTextColor(
                    ColorResolver.resolveColor(
                        Color.GRAY,
                        titleTxtColor
                    )
                )
                val btnText = vlUIProperty.buttonProperty.getText()
                if (ContextUtils.isNullOrEmpty(btnText)
                ) {
                    // An empty close-button text leaves this let block, so the close button keeps
                    // its layout state. populateVendorListFields below still runs.
                    return@let
                }
                btnClose.text = btnText
                btnClose.visibility = View.VISIBLE
                // When showAsLink is true, the close button is drawn as a text link from its text
                // color and the page background color.
                if (!vlUIProperty.showAsLink) {
                    FocusHelper.applyButtonStyle(
                        vlUIProperty.buttonProperty,
                        btnClose
                    )
                } else {
                    val backgroundToFocus = vlUIProperty.buttonProperty.getTextColor()
                    FocusHelper.applyTextButtonColors(
                        btnClose,
                        backgroundToFocus,
                        backColor
                    )
                }
            }
        }
        // The lists are built after styling, so the first detail pane opens once the controls are
        // styled.
        populateVendorListFields()
        return view
    }
    /**
     * A non-empty styleName gives all four brackets the themed unselected state and gives the
     * filter icon its state from the purpose filter. Otherwise the passed colors are applied to
     * all five controls.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun applyFilterTheme(

        vlProperty: FilterUIProperty,
        activeListColor: String?,
        activeTxtColor: String?
    ) {
        val buttonProperty = vlProperty.confirmMyChoiceProperty
        if (buttonProperty.styleName != null && buttonProperty.styleName.length > 0 ) {
            FocusHelper.applyThemedFilterState(false, filterAlphabetAF, false, buttonProperty, vlProperty.listStyleProperty)
            FocusHelper.applyThemedFilterState(false, filterAlphabetGL, false, buttonProperty, vlProperty.listStyleProperty)
            FocusHelper.applyThemedFilterState(false, filterAlphabetMR, false, buttonProperty, vlProperty.listStyleProperty)
            FocusHelper.applyThemedFilterState(false, filterAlphabetSZ, false, buttonProperty, vlProperty.listStyleProperty)
            FocusHelper.applyThemedFilterState(false, vlFilter, isFilterActive(vlFilter), buttonProperty, vlProperty.listStyleProperty)

        } else {
            applyFilterColors(activeListColor, activeTxtColor, filterAlphabetAF, vlProperty)
            applyFilterColors(activeListColor, activeTxtColor, filterAlphabetGL, vlProperty)
            applyFilterColors(activeListColor, activeTxtColor, filterAlphabetMR, vlProperty)
            applyFilterColors(activeListColor, activeTxtColor, filterAlphabetSZ, vlProperty)
            applyFilterColors(activeListColor, activeTxtColor, vlFilter, vlProperty)
        }
    }

    /**
     * The title is set when the dialog is shown, and dialog-level key events go to
     * handleDialogBackKey.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog.setOnShowListener { dialogInterface -> setupDialogTitle(dialogInterface) }
        bottomSheetDialog.setOnKeyListener { dialogInterface, keyCode, event ->
            handleDialogBackKey(dialogInterface, keyCode, event)
        }
        return bottomSheetDialog
    }
    override fun onStart() {
        super.onStart()
        // If the dialog or its window is not there yet, the window setup is skipped.
        val window = dialog?.window ?: return
        val windowParams = window.attributes

        //Align the dialog to the end of the screen
        windowParams.gravity = Gravity.END
        // Full width and height with END gravity make the sheet fill the screen. The window
        // animation is set at the same time.
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = windowParams
        //Set animation
        window.setWindowAnimations(R.style.OTRightDialogAnimation)
            otPropertyModel?.let { model->
                model.backgroundColor?.let {
                    // The window background is set only when the model defines a background color,
                    // which is formatted first.
                    window.decorView.setBackgroundColor(
                        ColorResolver.resolveColor(
                            Color.BLACK,
                            FocusHelper.formatColor(it)
                        ))
                }
            }
    }

    /**
     * Dispatches on the view id, so each view gets only its own styling. A null confirm property
     * hits the elvis return, which skips the filter and close-icon branches.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.id == R.id.tv_btn_vl_confirm) {
            FocusHelper.applyButtonFocusState(
                hasFocus,
                btnVlConfirm,
                otPropertyModel?.confirmMyChoiceProperty
            )
        }
        if (v.id == R.id.tv_btn_vl_reject) {
            FocusHelper.applyButtonFocusState(
                hasFocus,
                btnVlReject,
                otPropertyModel?.rejectAllButtonProperty
            )
        }
        if (v.id == R.id.tv_btn_vl_accept) {
            FocusHelper.applyButtonFocusState(
                hasFocus,
                btnVlAccept,
                otPropertyModel?.acceptAllButtonProperty
            )
        }
        if (v.id == R.id.ot_tv_alphabet_a_f) {
            // Each bracket and the filter icon also update their accessibility description,
            // through setFilterAccessibilityState.
            setFilterAccessibilityState(hasFocus, filterAlphabetAF, otPropertyModel?.confirmMyChoiceProperty ?: return)
        }
        if (v.id == R.id.ot_tv_alphabet_g_l) {
            setFilterAccessibilityState(hasFocus, filterAlphabetGL, otPropertyModel?.confirmMyChoiceProperty ?: return)
        }
        if (v.id == R.id.ot_tv_alphabet_m_r) {
            setFilterAccessibilityState(hasFocus, filterAlphabetMR, otPropertyModel?.confirmMyChoiceProperty ?: return)
        }
        if (v.id == R.id.ot_tv_alphabet_s_z) {
            setFilterAccessibilityState(hasFocus, filterAlphabetSZ, otPropertyModel?.confirmMyChoiceProperty ?: return)
        }
        if (v.id == R.id.tv_iab_tab) {
            otPropertyModel?.confirmMyChoiceProperty?.let {
                FocusHelper.applyButtonFocusState(
                    hasFocus, buttonTab, it
                )
            }
        }
        if (v.id == R.id.ot_vl_tv_filter) {
            setFilterAccessibilityState( hasFocus, vlFilter,otPropertyModel?.confirmMyChoiceProperty ?: return)
        }
        if (v.id == R.id.ot_vl_back) {
            otPropertyModel?.confirmMyChoiceProperty?.let {
                FocusHelper.applyIconTint(
                    hasFocus,
                    it,
                    vlBack,
                    otPropertyModel?.titleProperty?.textColor
                )
            }
        }
        // The close button uses text-link focus styling when showAsLink is true, and regular
        // button focus styling otherwise.
        if (v.id == R.id.ot_tv_vl_close_button) {
            val vlProperty = otPropertyModel
            val uiProperty = vlProperty?.closeButtonProperty
            val cfm = uiProperty?.buttonProperty
            if (uiProperty?.showAsLink == true) {
                cfm?.let { focusAccessibility ->
                    FocusHelper.applyTextButtonFocus(
                        hasFocus, btnClose,
                        focusAccessibility,
                        focusAccessibility.getTextColor(), otPropertyModel?.backgroundColor
                    )
                }
            } else {
                FocusHelper.applyButtonFocusState(
                    hasFocus, btnClose, cfm
                )
            }
        }
        if (v.id == R.id.ot_tv_vl_close) {
            FocusHelper.applyIconTint(
                    hasFocus,
                    otPropertyModel?.confirmMyChoiceProperty ?: return,
                    vlCloseIcon,
                    otPropertyModel?.titleProperty?.textColor
                )
        }
    }

    /**
     * Only the exact value "iab" counts as the IAB tab here. Any other value, such as "IAB", is
     * treated as "google" and switches to "iab".
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun toggleIabGoogleTab() {
    try {
        val currentTab = if ("iab" == selectedTab) {
            "iab"
        } else {
            "google"
        }
        if ("google".equals(currentTab, ignoreCase = true)) {
            selectedTab = "iab"
            // The brackets are cleared and recolored before the new adapter is built, and the tab
            // button and filter row are then styled for the new tab.
            resetAlphabetFilters()
            setupIabVendorList()
            otPropertyModel?.let {
                val uiProperty = it.getConfirmMyChoiceProperty()
                FocusHelper.applyButtonFocusState(
                    false,
                    buttonTab,
                    uiProperty
                )
                applyFilterTheme(
                    it, uiProperty.getBackgroundColor(), uiProperty.getTextColor())
            }
        } else if ("iab".equals(currentTab, ignoreCase = true)) {
            selectedTab = "google"
            resetAlphabetFilters()
            setupGoogleVendorList()
            otPropertyModel?.let {
                val uiProperty = it.getConfirmMyChoiceProperty()
                FocusHelper.applyButtonFocusState(
                    false,
                    buttonTab,
                    uiProperty
                )
                applyFilterTheme(
                    it, uiProperty.getBackgroundColor(), uiProperty.getTextColor())
            }
        }
    } catch (e: JSONException) {
        OTLogger.c("TVVendorList", "onKey: error on setIABVendorData , $e")
    }
}


    /**
     * Change purpose filter icon on RV
     * @param updatedPurposes
     */
    fun onVendorItemSelected(
    updatedPurposes: Map<String, String>
) {
    // Callers must pass a HashMap, because this cast throws for other Map types.
    val selectedPurposes = updatedPurposes as HashMap<String, String>
    // An empty selection turns the purpose filter off, and any entry turns it on.
    hasPurposeFilter = !selectedPurposes.isEmpty()
    purposeMap = selectedPurposes
    otPropertyModel?.let {
        it.getConfirmMyChoiceProperty()?.let { buttonProperty ->
            setFilterAccessibilityState(
                false,
                vlFilter,
                buttonProperty
            )
        }
    }

    // Only the IAB adapter receives the purpose filter. The google tab hides the filter icon.
    iabVendorAdapter?.setPurposeFilterEnabled(!selectedPurposes.isEmpty())
    iabVendorAdapter?.setSelectedPurposes(selectedPurposes)

    iabVendorAdapter?.getFilteredVendors()
    iabVendorAdapter?.applyPurposeFilter()
    iabVendorAdapter?.notifyDataSetChanged()
    // The icon's selected state follows whether purposeMap is non-empty.
    vlFilter.isSelected = isFilterActive(vlFilter)

    try {
        // A fresh detail pane opens for the first vendor that matches the new purpose selection.
        openFirstVendorDetail()
    } catch (e: JSONException) {
        OTLogger.c("TVVendorList", "error while setting first vendor detail,err $e")
    }
}

    override fun onItemClick(vendorMode: String, isConsentEnabled: Boolean){
    }
    /**
     * Each branch first maps the key through FocusHelper.getKeyAction. Most branches act on action
     * 21 and return true. The bracket and tab branches return false even after acting, so the
     * event is still reported as unhandled.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {

        //Back Button KeyListener
        if (view.id == R.id.ot_vl_back) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                vlBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                dismiss()
                return true
            }
        }
        //Confirm Choice Button KeyListener
        if (view.id == R.id.tv_btn_vl_confirm) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                // Confirm sends 33 to handleDpadKeyAction, which falls through to
                // VENDOR_LIST_CONFIRM when no listener is set.
                handleDpadKeyAction(
                    33,
                    "VendorList - Confirm"
                )
                return true
            }
        }
        // AcceptAll/RejectAll KeyListener
        if (view.id == R.id.tv_btn_vl_accept || view.id == R.id.tv_btn_vl_reject || view.id == R.id.tv_btn_vl_confirm) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 24) {
                // After a bridge forward, action 24 moves focus into the current detail pane.
                // Otherwise it refreshes the current list.
                if (hasFocusForward) {
                    if ("iab".equals(selectedTab, ignoreCase = true)) {
                        vendorDetailTVFragment.focusFirstElement()
                    }
                    if ("google".equals(selectedTab, ignoreCase = true)) {
                        googleVendorDetailTVFragment.focusFirstElement()
                    }
                } else {
                    if ("iab".equals(selectedTab, ignoreCase = true)) {
                        iabVendorAdapter?.notifyDataSetChanged()
                    }
                    if ("google".equals(selectedTab, ignoreCase = true)) {
                        googleVendorAdapter?.notifyDataSetChanged()
                    }
                }
                return true
            }
        }
        if (view.id == R.id.tv_btn_vl_accept) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                handleDpadKeyAction(
                    31,
                    "VendorList - Allow All"
                )
                return true
            }
        }
        if (view.id == R.id.tv_btn_vl_reject) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                handleDpadKeyAction(
                    32,
                    "VendorList - Reject All"
                )
                return true
            }
        }
        if (view.id == R.id.ot_vl_tv_filter) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                showVendorFilterDialog()
                return true
            }
        }
        if (view.id == R.id.ot_tv_vl_close_button) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                // The close button and the close icon both go straight to
                // FocusHelper.handleConsentAction, each with its own action name, even when a
                // listener is set.
                FocusHelper.handleConsentAction(
                    activity,
                    oneTrustSdk,
                    eventListener,
                    "VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING",
                    dataUtils
                )
                return true
            }
        }
        if (view.id == R.id.ot_tv_vl_close) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                FocusHelper.handleConsentAction(
                    activity,
                    oneTrustSdk,
                    eventListener,
                    "VENDOR_LIST_CLOSE",
                    dataUtils
                )
                return true
            }
        }
        if (view.id == R.id.ot_tv_alphabet_a_f) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                toggleAlphabetFilter("A_F", filterAlphabetAF)
            }
        }

        if (view.id == R.id.ot_tv_alphabet_g_l) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                toggleAlphabetFilter("G_L", filterAlphabetGL)
            }
        }

        if (view.id == R.id.ot_tv_alphabet_m_r) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                toggleAlphabetFilter("M_R", filterAlphabetMR)
            }
        }

        if (view.id == R.id.ot_tv_alphabet_s_z) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                toggleAlphabetFilter("S_Z", filterAlphabetSZ)
            }
        }
        if (view.id == R.id.tv_iab_tab) {
            val action = FocusHelper.getKeyAction(keyCode, keyEvent)
            if (action == 21) {
                toggleIabGoogleTab()
            }
        }
        return false
    }
    // Hands the action to the consent listener when one is set, otherwise performs it directly
    fun handleDpadKeyAction(keyCode: Int, logMsg: String) {
        val consentListener = listener
        if (consentListener != null) {
            consentListener.handleExitKeyAction(keyCode)
            return
        }
        // For example, 31 gives VENDOR_LIST_ALLOW_ALL, 32 gives VENDOR_LIST_REJECT_ALL, and 33 or
        // any other value gives VENDOR_LIST_CONFIRM.
        val actionType = when (keyCode) {
            31 -> "VENDOR_LIST_ALLOW_ALL"
            32 -> "VENDOR_LIST_REJECT_ALL"
            else -> "VENDOR_LIST_CONFIRM"
        }
        FocusHelper.handleConsentAction(activity, oneTrustSdk, eventListener, actionType, dataUtils)
    }
    /**
     * Set selected state of filter
     * @param hasFocus
     * @param filterBtn
     * @param otPMDProp
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun setFilterAccessibilityState(
    hasFocus: Boolean,
    filterBtn: View,
    otPMDProp: ButtonProperty
) {
    // Descriptions are rebuilt only when accessibility is enabled. Buttons use the alphabet label
    // and the icon uses the filter label, and a missing label or model sets the description to
    // null.
    if (AccessibilityUtil.isAccessibilityEnabled(context)) {
        if (filterBtn is Button) {
            val activeFilterPcProp = otPropertyModel?.alphabetFilterLabel
            val label = if (activeFilterPcProp != null && otPropertyModel != null) {
                AccessibilityUtil.getFilterButtonDescription(
                    activeFilterPcProp,
                    filterBtn.text.toString(),
                    true,
                    hasFocus,
                    isFilterActive(filterBtn),
                    otPropertyModel?.selectedLabel ?: "Selected"
                )
            } else {
                null
            }
            filterBtn.contentDescription = label
        } else if (filterBtn is ImageButton) {
            val filterIconLabel = otPropertyModel?.filterIconLabel
            val selectedLabel = if (filterIconLabel != null && otPropertyModel != null) {
                AccessibilityUtil.getFilterIconDescription(
                    filterIconLabel,
                    true,
                    hasFocus,
                    isFilterActive(vlFilter),
                    otPropertyModel?.selectedLabel ?: "Selected"
                )
            } else {
                null
            }
            filterBtn.contentDescription = selectedLabel
        }
    }
    // A focused control gets the themed focused state. Without a theme, it gets the focus colors,
    // but only when both focus colors are set.
    if (hasFocus) {
        if (!ContextUtils.isNullOrEmpty(otPMDProp.styleName)) {
            FocusHelper.applyThemedFilterState(
                true,
                filterBtn,
                false,
                otPropertyModel?.confirmMyChoiceProperty,
                otPropertyModel?.listStyleProperty
            )
        } else if (!ContextUtils.isNullOrEmpty(otPMDProp.focusBackgroundColor) && !ContextUtils.isNullOrEmpty(otPMDProp.focusTextColor)) {
            filterBtn.background?.setTint(
                ColorResolver.resolveColor(
                    Color.GREEN,
                    otPMDProp.focusBackgroundColor
                )
            )
            if (filterBtn is Button) {
                filterBtn.setTextColor(
                    ColorResolver.resolveColor(
                        Color.GRAY,
                        otPMDProp.focusTextColor
                    )
                )
            } else if (filterBtn is ImageButton) {
                ImageViewCompat.setImageTintList(
                    filterBtn,
                    ColorStateList.valueOf(
                        ColorResolver.resolveColor(
                            Color.GRAY,
                            otPMDProp.focusTextColor
                        )
                    )
                )
            }
        }
    } else {
        // An unfocused but active control gets the list style's selected colors, and an inactive
        // one gets the button property's default colors. A theme, when present, replaces both.
        if (isFilterActive(filterBtn)) {
            if (!ContextUtils.isNullOrEmpty(otPMDProp.styleName)) {
                FocusHelper.applyThemedFilterState(
                    false,
                    filterBtn,
                    true,
                    otPropertyModel?.confirmMyChoiceProperty,
                    otPropertyModel?.listStyleProperty
                )
            } else {
                val bgColor = filterBtn.background
                bgColor?.setTint(
                    ColorResolver.resolveColor(
                        Color.GREEN,
                        otPropertyModel?.listStyleProperty?.selectedBackgroundColor
                    )
                )
                if (filterBtn is Button) {
                    filterBtn.setTextColor(
                        ColorResolver.resolveColor(
                            Color.GRAY,
                            otPropertyModel?.listStyleProperty?.selectedTextColor
                        )
                    )
                } else if (filterBtn is ImageButton) {
                    ImageViewCompat.setImageTintList(
                        filterBtn,
                        ColorStateList.valueOf(
                            ColorResolver.resolveColor(
                                Color.GRAY,
                                otPropertyModel?.listStyleProperty?.selectedTextColor
                            )
                        )
                    )
                }
            }
        } else {
            if (!ContextUtils.isNullOrEmpty(otPMDProp.styleName)) {
                FocusHelper.applyThemedFilterState(
                    false,
                    filterBtn,
                    false,
                    otPropertyModel?.confirmMyChoiceProperty,
                    otPropertyModel?.listStyleProperty
                )
            } else {
                val bgColor = filterBtn.background
                bgColor?.setTint(
                    ColorResolver.resolveColor(
                        Color.GREEN,
                        otPMDProp.backgroundColor
                    )
                )
                if (filterBtn is Button) {
                    filterBtn.setTextColor(ColorResolver.resolveColor(Color.GRAY, otPMDProp.getTextColor()))
                } else if (filterBtn is ImageButton) {
                    ImageViewCompat.setImageTintList(
                        filterBtn,
                        ColorStateList.valueOf(
                            ColorResolver.resolveColor(
                                Color.GRAY,
                                otPMDProp.getTextColor()
                            )
                        )
                    )
                }
            }
        }
    }
}
    /**
     * Any view that is not a Button, including null, counts as active when purposeMap is
     * non-empty. A Button counts as active when its bracket is in alphabetFilters and its text
     * starts with that bracket's first letter.
     */
    fun isFilterActive(filterBtn: View?): Boolean {
    return if (filterBtn !is Button) {
        !purposeMap.isNullOrEmpty()
    } else {
        matchesAlphabet(filterBtn, "A_F", "A") ||
                matchesAlphabet(filterBtn, "G_L", "G") ||
                matchesAlphabet(filterBtn, "M_R", "M") ||
                matchesAlphabet(filterBtn, "S_Z", "S")
    }
}

    fun matchesAlphabet(btn: Button, key: String, prefix: String): Boolean {
    // For example, with alphabetFilters ["G_L"], a button whose text starts with "G" matches
    // "G_L", but a button starting with "A" does not, because "A_F" is missing.
    return alphabetFilters?.contains(key) == true && btn.text.toString().startsWith(prefix)
}
    /**
     * Apply the default filter colors to a filter button or icon
     * @param activeListColor
     * @param activeTxtColor
     * @param tvFilterIcon
     * @param vlProperty
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun applyFilterColors(
        activeListColor: String?,
        activeTxtColor: String?,
        tvFilterIcon: View,
        vlProperty: FilterUIProperty
    ) {
        // Nothing is recolored when either color is null.
        if (activeListColor != null && activeTxtColor != null) {
            tvFilterIcon.background.setTint(ColorResolver.resolveColor(Color.BLACK, activeListColor))

            if (tvFilterIcon is Button) {
                val btn = tvFilterIcon
                btn.setTextColor(ColorResolver.resolveColor(Color.GRAY, activeTxtColor))
            } else if (tvFilterIcon is ImageButton) {
                val imgBtn = tvFilterIcon
                // An active filter icon gets the selected background and the selected text tint.
                // Otherwise it keeps the passed background and is tinted with the passed text
                // color.
                val activeColor = if (isFilterActive(tvFilterIcon)) {
                    val selectedColor = vlProperty.listStyleProperty.selectedTextColor
                    tvFilterIcon.background.setTint(
                        ColorResolver.resolveColor(
                            Color.BLACK,
                            vlProperty.listStyleProperty.selectedBackgroundColor
                        )
                    )
                    selectedColor
                } else {
                    activeTxtColor
                }
                ImageViewCompat.setImageTintList(
                    imgBtn,
                    ColorStateList.valueOf(ColorResolver.resolveColor(Color.GRAY, activeColor))
                )
            }
        }
    }

    fun setupBackButtonAccessibility() {
    // Posting the importance change runs it after the current work on the view's message queue.
    vlBack.post {
        vlBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
    }
    vlBack.contentDescription = otPropertyModel?.backButtonProperty?.getDescription()

    vlBack.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Adding ACTION_CLICK lets a screen reader offer a click on the back icon, and the
            // click dismisses the sheet.
            info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        }

        override fun performAccessibilityAction(
            host: View,
            action: Int,
            args: Bundle?
        ): Boolean {
            return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                vlBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                dismiss()
                true
            } else {
                super.performAccessibilityAction(host, action, args)
            }
        }
    }
}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All accessibility setup is skipped when no accessibility manager is available.
        if (AccessibilityUtil.getAccessibilityManager(context) !=null) {
            ViewCompat.setAccessibilityHeading(vlTitle,true)
            val currentModeType =
                (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType
            // deviceType is true only in TV mode on the manufacturer named in the check, and it is
            // passed to the description builders.
            val deviceType = currentModeType == Configuration.UI_MODE_TYPE_TELEVISION &&
                    Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
            val pcProp = otPropertyModel?.alphabetFilterLabel
            val option = otPropertyModel?.selectedLabel ?: "Selected"

            pcProp?.let {
                // Each bracket's description is built from the shared label, its bracket key, its
                // focus state and whether it is active.
                filterAlphabetAF.contentDescription = AccessibilityUtil.getFilterButtonDescription(
                    it,
                    "A_F",
                    deviceType,
                    filterAlphabetAF.isFocused,
                    isFilterActive(filterAlphabetAF),
                    option
                )
                filterAlphabetGL.contentDescription = AccessibilityUtil.getFilterButtonDescription(
                    it,
                    "G_L",
                    deviceType,
                    filterAlphabetGL.isFocused,
                    isFilterActive(filterAlphabetGL),
                    option
                )
                filterAlphabetMR.contentDescription = AccessibilityUtil.getFilterButtonDescription(
                    it,
                    "M_R",
                    deviceType,
                    filterAlphabetMR.isFocused,
                    isFilterActive(filterAlphabetMR),
                    option
                )
                filterAlphabetSZ.contentDescription = AccessibilityUtil.getFilterButtonDescription(
                    it,
                    "S_Z",
                    deviceType,
                    filterAlphabetSZ.isFocused,
                    isFilterActive(filterAlphabetSZ),
                    option
                )
            }

            val filterDescriptionContent =  otPropertyModel?.filterIconLabel
            val selectedText = option

            vlFilter.contentDescription = filterDescriptionContent?.let {
                AccessibilityUtil.getFilterIconDescription(
                    filterDescriptionContent,
                    deviceType,
                    vlFilter.isFocused,
                    isFilterActive(vlFilter),
                    selectedText
                )
            }
            vlFilter.isSelected = isFilterActive(vlFilter)

            setupBackButtonAccessibility()
            // Each delegate receives this fragment when it is constructed.
            btnVlAccept.accessibilityDelegate = AcceptAllAccessibilityDelegate(this)
            btnVlReject.accessibilityDelegate = RejectAllAccessibilityDelegate(this)
            btnVlConfirm.accessibilityDelegate = ConfirmAccessibilityDelegate(this)
            btnClose.accessibilityDelegate = CloseButtonAccessibilityDelegate(this)
            vlCloseIcon.accessibilityDelegate = CloseIconAccessibilityDelegate(this)
            buttonTab.accessibilityDelegate = TabButtonAccessibilityDelegate(this)
            filterAlphabetAF.accessibilityDelegate = FilterAFAccessibilityDelegate(this)
            filterAlphabetGL.accessibilityDelegate = FilterGLAccessibilityDelegate(this)
            filterAlphabetMR.accessibilityDelegate = FilterMRAccessibilityDelegate(this)
            filterAlphabetSZ.accessibilityDelegate = FilterSZAccessibilityDelegate(this)
            vlFilter.accessibilityDelegate = VendorFilterAccessibilityDelegate(this)

            //Read out the title text
            with(context){
                val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                val tvType =
                    uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
                val isAmazonFire =
                    tvType && Build.MANUFACTURER.equals("Amazon", ignoreCase = true)

                // On that same TV device type, with accessibility enabled, an announcement event
                // carries the title followed by ". " and the vendor list description.
                if (isAmazonFire) {
                    val mAccessibilityManager =
                        getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                    if (mAccessibilityManager.isEnabled) {
                        val accessibilityEvent = AccessibilityEvent.obtain()
                        accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                        val totleText = StringBuilder()
                        ViewCompat.setAccessibilityHeading(vlTitle,true)
                        totleText.apply {
                            append(vlTitle.text)
                            append(". ")
                            append(otPropertyModel?.vendorListDescription)
                        }
                        accessibilityEvent.contentDescription = totleText
                        accessibilityEvent.text.add(totleText)
                        mAccessibilityManager.sendAccessibilityEvent(accessibilityEvent)
                    }
                }
            }
        }
    }
}
