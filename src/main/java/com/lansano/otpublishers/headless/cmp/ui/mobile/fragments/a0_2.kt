/*
 * Shows a consent preference center as a bottom-sheet dialog, styled from stored preference center
 * data, and records the user's choice. onCreateView inflates the layout and binds every view
 * field. onViewCreated picks the SharedPreferences store for the active profile, then either binds
 * at once or waits for a network fetch, and binds on success. bindPreferenceCenter parses the
 * cached JSON into pcDataObj, preferenceCenterData and linkStyle, and applyPreferenceCenterData
 * reads them to style texts, buttons, logo, dividers and the group list. Clicks save or reset
 * consent, open the vendor and SDK list fragments, and end in dismissWithResult with result 1 or
 * 2.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Helper.j_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.n_2
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.UI.Helper.m_2
import com.lansano.otpublishers.headless.UI.UIProperty.c_2
import com.lansano.otpublishers.headless.UI.UIProperty.h_2
import com.lansano.otpublishers.headless.UI.UIProperty.x
import com.lansano.otpublishers.headless.UI.UIProperty.z_2
import com.lansano.otpublishers.headless.UI.adapter.t_2
import com.lansano.otpublishers.headless.UI.extensions.g_2
import com.lansano.otpublishers.headless.UI.fragment.b_2
import com.lansano.otpublishers.headless.UI.fragment.k_2
import com.lansano.otpublishers.headless.UI.fragment.u

import java.net.MalformedURLException
import java.net.URL

import org.json.JSONArray
import org.json.JSONObject

/**
 * The two overrides of a at the end receive callbacks from the SDK and vendor list fragments,
 * which get this instance through their f fields. onClick handles every clickable view registered
 * in onCreateView.
 */
class a0_2 :
    BottomSheetDialogFragment(), View.OnClickListener, com.lansano.otpublishers.headless.UI.a_2, t_2 {

    /**
     * Starts at 0 and is set from m_2.a(requireContext(), otConfiguration) in bindPreferenceCenter
     * before it is handed to the e_2 parser there.
     */
    var layoutMode = 0
    /**
     * Stays null unless it is set from outside or onCreate creates it. While it is null,
     * saveConsent and resetUpdatedConsent calls are skipped, no adapter is built for the group
     * list, and dsId gets null text.
     */
    var otSdk: OTPublishersHeadlessSDK? = null
    var appContext: Context? = null
    /**
     * onDestroy sets this to null, so m_2.a then gets a null logger with every event.
     */
    var eventLogger: com.lansano.otpublishers.headless.Internal.Event.a_2? =
        com.lansano.otpublishers.headless.Internal.Event.a_2()
    /**
     * When set, dismissWithResult passes the result code here and does not send its own close
     * event.
     */
    var dismissListener: b_2? = null
    /**
     * Assigned only in the cached-data branch of bindPreferenceCenter, in the same pass that sets
     * preferenceCenterData. applyPreferenceCenterData passes it to the list adapter, so it must be
     * set before that method runs.
     */
    lateinit var pcDataObj: com.lansano.otpublishers.headless.cmp.ui.datamodels.a_2

    /**
     * bindPreferenceCenter rebuilds this, and so does a(3). The view_all_vendors click shows it.
     */
    var vendorListFragment: u? = null
    /**
     * Created with the FRAGMENT_TAG argument in bindPreferenceCenter. The view_all_sdks click then
     * replaces its arguments with a new bundle before showing it.
     */
    var sdkListFragment: k_2? = null
    /**
     * Null until bindPreferenceCenter finds cached data. While it is null,
     * applyPreferenceCenterData does nothing, and the logo, divider and dialog-title steps that
     * read it get nulls.
     */
    var preferenceCenterData: z_2? = null
    var uiHelper: m_2? = null
    /**
     * A null value makes applyUnderline underline every link it is given.
     */
    var linkStyle: x? = null
    /**
     * Assigned only in the dialog's show listener, so onConfigurationChanged reads it correctly
     * only after the dialog has been shown.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    var otConfiguration: OTConfiguration? = null


    /**
     * Holds the buttons that reorderButtons places at positions above 10, and is hidden when there
     * are none.
     */
    lateinit var footerLayout: LinearLayout
    lateinit var progressBar: LinearLayout
    lateinit var recyclerView: RecyclerView
    /**
     * Stays an empty JSONObject until cached preference center data is parsed. It is also passed
     * to the adapter companion in applyPreferenceCenterData.
     */
    var pcJson = JSONObject()
    lateinit var btnAllowAll: Button
    lateinit var btnConfirmChoices: Button
    lateinit var closePrefCenter: ImageView
    lateinit var closeTextView: TextView
    lateinit var closeTextButtonView: Button
    lateinit var btnRejectAll: Button
    /**
     * Holds the buttons whose configured position is 10 or lower.
     */
    lateinit var topButtonLyt: LinearLayout
    lateinit var preferenceCenter: RelativeLayout
    lateinit var mainText: TextView
    lateinit var preferenceCenterPreferencesText: TextView
    lateinit var mainInfoText: TextView
    lateinit var vendorSdkListSectionTitle: TextView
    lateinit var showSdkList: TextView
    lateinit var vendorSdkListSectionLineBreak: View
    lateinit var vendorListLinkLineBreak: View
    lateinit var showVendorsList: TextView
    lateinit var cookiePolicyLink: TextView
    lateinit var dsIdTitle: TextView
    lateinit var dsId: TextView
    lateinit var timeStamp: TextView
    lateinit var timeStampTitle: TextView
    lateinit var dsIdDescription: TextView
    lateinit var otPoweredByLogo: TextView
    lateinit var pcLogo: ImageView
    lateinit var copyDsID: ImageView
    lateinit var vendorListTopDivider: View
    lateinit var acceptButtonTopDivider: View
    lateinit var preferenceListTitleTopDivider: View
    lateinit var preferenceListTopDivider: View
    lateinit var navDivider: View
    lateinit var dsIdDivider: View

    /**
     * Builds the view tree through m_2.a and assigns every lateinit view field. The other methods
     * of this class read those fields without checks, so they rely on this having inflated a view.
     * When the context is null, the Fragment view property is returned instead, and the Fragment
     * API keeps that null until onCreateView returns.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored so that onViewCreated, the click handlers and bindPreferenceCenter can reuse the
        // same context.
        appContext = context
        appContext?.let { context ->
            uiHelper = m_2()
            // If inflation gives null, none of the lookups below run and the lateinit fields stay
            // unassigned.
            var view: View? = m_2.a(
                context, inflater, container, zf.e_2.fragment_ot_pc
            )
            view?.let {
                recyclerView = it.findViewById(zf.d_2.preferences_list)
                recyclerView.apply {
                    // The list gets a vertical LinearLayoutManager. Nested scrolling is turned
                    // off, so the list does not pass nested scroll events to a scrolling parent.
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(activity)
                    isNestedScrollingEnabled = false
                }
                this.preferenceCenter = it.findViewById(zf.d_2.pc_layout)
                footerLayout = it.findViewById(zf.d_2.footer_layout)
                topButtonLyt = it.findViewById(zf.d_2.allow_all_layout)
                mainText = it.findViewById(zf.d_2.main_text)
                preferenceCenterPreferencesText = it.findViewById(zf.d_2.preferences_header)
                btnConfirmChoices = it.findViewById(zf.d_2.btn_confirm_choices)
                mainInfoText = it.findViewById(zf.d_2.main_info_text)
                closePrefCenter = it.findViewById(zf.d_2.close_pc)
                closeTextView = it.findViewById(zf.d_2.close_pc_text)
                closeTextButtonView = it.findViewById(zf.d_2.close_pc_button)
                vendorSdkListSectionTitle =
                    it.findViewById(zf.d_2.ot_pc_vendor_sdk_list_section_header)
                showSdkList = it.findViewById(zf.d_2.view_all_sdks)
                vendorSdkListSectionLineBreak =
                    it.findViewById(zf.d_2.ot_pc_vendor_sdk_list_header_line_break)
                vendorListLinkLineBreak = it.findViewById(zf.d_2.ot_pc_vendor_list_line_break)
                showVendorsList = it.findViewById(zf.d_2.view_all_vendors)
                btnRejectAll = it.findViewById(zf.d_2.btn_reject_PC)
                btnAllowAll = it.findViewById(zf.d_2.btn_allow_all)
                cookiePolicyLink = it.findViewById(zf.d_2.cookie_policy_link)
                pcLogo = it.findViewById(zf.d_2.pc_logo)
                copyDsID = it.findViewById(zf.d_2.text_copy)
                vendorListTopDivider =
                    it.findViewById(zf.d_2.ot_pc_vendor_sdk_list_section_divider)
                dsIdDivider = it.findViewById(zf.d_2.dsId_divider)
                acceptButtonTopDivider =
                    it.findViewById(zf.d_2.ot_pc_allow_all_layout_top_divider)
                preferenceListTitleTopDivider =
                    it.findViewById(zf.d_2.ot_pc_preferences_header_top_divider)
                preferenceListTopDivider =
                    it.findViewById(zf.d_2.ot_pc_preferences_list_top_divider)

                navDivider = it.findViewById(zf.d_2.pc_title_divider)
                dsIdTitle = it.findViewById(zf.d_2.dsid_title)
                dsId = it.findViewById(zf.d_2.dsid)
                timeStamp = it.findViewById(zf.d_2.time_stamp)
                timeStampTitle = it.findViewById(zf.d_2.time_stamp_title)
                dsIdDescription = it.findViewById(zf.d_2.dsid_description)
                otPoweredByLogo = it.findViewById(zf.d_2.view_powered_by_logo)
                progressBar = it.findViewById(zf.d_2.progress_circular_pc)
                // uiHelper was assigned a few lines above, so in this flow the check passes and
                // m_2.a gets the footer.
                if (uiHelper != null) {
                    m_2.a(footerLayout, requireContext())
                }

                // All ten clickable views share this fragment as listener, and onClick tells them
                // apart by view id.
                btnAllowAll.setOnClickListener(this)
                closePrefCenter.setOnClickListener(this)
                closeTextView.setOnClickListener(this)
                closeTextButtonView.setOnClickListener(this)
                btnConfirmChoices.setOnClickListener(this)
                btnRejectAll.setOnClickListener(this)
                cookiePolicyLink.setOnClickListener(this)
                showVendorsList.setOnClickListener(this)
                showSdkList.setOnClickListener(this)
                copyDsID.setOnClickListener(this)
            }

            return view
        }
        return view
    }

    /**
     * Resolves the store for the current profile before anything is drawn. When h_2.i(context) is
     * true, content is hidden behind the progress bar until the fetch callback binds it or
     * dismisses the dialog. Otherwise it binds at once. super runs only after this work.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext?.let { context ->
            val defaultSharedPref = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
            )
            // Reads the OT_ENABLE_MULTI_PROFILE flag, with false passed alongside it. The store
            // read is chosen by h_2.a: the ".OT_CMP_DEFAULT_USER" store when it is true, the
            // "OTT_DEFAULT_USER" store when it is false.
            val multiProfileEnabled = com.lansano.otpublishers.headless.Internal.Helper.a0_2.a(
                false,
                (if (com.lansano.otpublishers.headless.cmp.h_2.a)
                    com.lansano.otpublishers.headless.Internal.Preferences.e_2(context, ".OT_CMP_DEFAULT_USER", 0)
                else
                    com.lansano.otpublishers.headless.Internal.Preferences.e_2(context, "OTT_DEFAULT_USER", 0)).b(),
                "OT_ENABLE_MULTI_PROFILE"
            )
            // Three cases pick the store. h_2.a with multi-profile goes to Preferences.a_2,
            // multi-profile alone goes to Preferences.h_2, and anything else stays on the default
            // file. A missing OT_ACTIVE_PROFILE_ID passes "" as the profile id. The same selection
            // is repeated in applyPreferenceCenterData, in the SDK list click and in a(), so a
            // change here must be copied to all four.
            val preferences: SharedPreferences = when {
                com.lansano.otpublishers.headless.cmp.h_2.a && multiProfileEnabled -> {
                    val activeProfileId =
                        defaultSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.a("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                    com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        context, defaultSharedPref,
                        activeProfileId
                    )
                }
                multiProfileEnabled -> {
                    val activeProfileId =
                        defaultSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.lansano.otpublishers.headless.Internal.Preferences.h_2(
                        context, defaultSharedPref,
                        activeProfileId
                    )
                }
                else -> {
                    defaultSharedPref
                }
            }
            // When this returns true, the data is fetched over the network before binding, and the
            // callback below finishes the work.
            if (com.lansano.otpublishers.headless.cmp.h_2.i(context)) {
                val callback = object : OTCallback {
                    override fun onFailure(otErrorResponse: OTResponse) {
                        // On failure the spinner is hidden and the dialog dismissed, and this
                        // fragment is then handed to h_2.a with the stored context.
                        progressBar.visibility = View.GONE
                        dismiss()
                        appContext?.let { com.lansano.otpublishers.headless.cmp.h_2.a(it, this@a0_2) }
                    }

                    override fun onSuccess(otSuccessResponse: OTResponse) {
                        progressBar.visibility = View.GONE
                        preferenceCenter.visibility = View.VISIBLE
                        // Writes false for OT_CMP_PC_DATA_FETCH_REQUIRED with apply, which commits
                        // in the background, then binds with the same store.
                        preferences.edit()
                            .putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false).apply()
                        bindPreferenceCenter(preferences, view)
                    }
                }
                // The content layout stays hidden while the request runs, so the user sees only
                // the spinner.
                progressBar.visibility = View.VISIBLE
                preferenceCenter.visibility = View.GONE
                // The request is tied to viewLifecycleOwner, so its work follows the view's
                // lifecycle rather than the fragment's.
                val api = com.lansano.otpublishers.headless.cmp.api.m_2(context)
                api.a(
                    context,
                    viewLifecycleOwner,
                    com.lansano.otpublishers.headless.cmp.api.i_2(
                        api,
                        com.lansano.otpublishers.headless.cmp.h_2.b,
                        otSdk,
                        callback
                    )
                )
            } else {
                progressBar.visibility = View.GONE
                preferenceCenter.visibility = View.VISIBLE
                bindPreferenceCenter(preferences, view)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the logger stops the event calls that follow from logging after the fragment
        // is destroyed; m_2.a receives null from then on.
        eventLogger = null
    }

    /**
     * Creates the vendor and SDK list fragments on every call. Only when d_2.a(appContext,
     * "OT_PC") is true and cached data exists does it parse the data and set pcDataObj,
     * preferenceCenterData and linkStyle, then style the screen through applyPreferenceCenterData.
     * It returns the view it was given.
     */
    fun bindPreferenceCenter(
        preferences: SharedPreferences, view: View
    ): View {
        progressBar.visibility = View.GONE
        preferenceCenter.visibility = View.VISIBLE

        // display vendor list fragment initial setup
        vendorListFragment = u.a_2.a(eventLogger, otConfiguration)
        otSdk?.let { vendorListFragment?.g = it }

        // display SDK list fragment initial setup
        val bundle = bundleOf("FRAGMENT_TAG" to "OT_SDK_LIST")
        sdkListFragment = k_2()
        sdkListFragment?.arguments = bundle
        sdkListFragment?.d = otConfiguration
        // Registers this fragment as callback target, so the SDK list fragment's results arrive in
        // a(res) and a().
        sdkListFragment?.f = this
        otSdk?.let { sdkListFragment?.c = it }

        val isTV = com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.a(appContext, "OT_PC")
        if (isTV) {
            layoutMode = m_2.a(requireContext(), otConfiguration)
            // An empty or missing OT_CMP_PC_DATA string skips all styling, and the screen is left
            // as inflated.
            val cachedPcData = preferences.getString("OT_CMP_PC_DATA", "")
            if (!cachedPcData.isNullOrEmpty()) {
                // org.json throws JSONException if the cached string is not a valid object.
                pcJson = JSONObject(cachedPcData)
                // tvUIProps is the e_2 built from the context. Its d() supplies the preference
                // center UI property and its b() the link style, both used below.
                val tvUIProps = requireContext().run {
                    com.lansano.otpublishers.headless.UI.UIProperty.e_2(this).apply {
                        com.lansano.otpublishers.headless.UI.UIProperty.t_2(this@run)
                    }
                }
                val pcUiProperty = tvUIProps.d()
                // Parses pcJson with true as the second argument. Field a of the result is handed
                // to the UI helper below, and field k holds the preference center data.
                pcDataObj = com.lansano.otpublishers.headless.cmp.e_2(layoutMode, appContext).a(pcJson, true)
                // Merges the UI property, the parsed data and the link style. The result is
                // written back into pcDataObj.k, so pcDataObj.k and preferenceCenterData are the
                // same object.
                val modifiedPcData = com.lansano.otpublishers.headless.UI.UIProperty.k_2.a(
                    pcUiProperty,
                    pcDataObj.k,
                    tvUIProps.b()
                )
                pcDataObj.k = modifiedPcData
                preferenceCenterData = pcDataObj.k
                com.lansano.otpublishers.headless.cmp.ui.a_2.a("OTCMPPC", pcDataObj.a, view)
                linkStyle = tvUIProps.b()
                // Must run after preferenceCenterData and linkStyle are assigned, because it reads
                // both.
                applyPreferenceCenterData()
            }
        }

        return view
    }

    /**
     * Applies the Preference Center UI properties
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun applyPreferenceCenterData() {
        // A null preferenceCenterData skips every step of this method.
        preferenceCenterData?.let {

            // The colour is used only when d() is non-empty. Otherwise the three views keep their
            // layout backgrounds. b_2.a also gets Color.WHITE along with the configured string.
            if (!it.d()
                    .isNullOrEmpty()
            ) {
                val pcBgColor = it.d()
                preferenceCenter.setBackgroundColor(
                    com.lansano.otpublishers.headless.cmp.ui.b_2.a(Color.WHITE, pcBgColor)
                )
                recyclerView.setBackgroundColor(
                    com.lansano.otpublishers.headless.cmp.ui.b_2.a(Color.WHITE, pcBgColor)
                )
                footerLayout.setBackgroundColor(
                    com.lansano.otpublishers.headless.cmp.ui.b_2.a(
                        Color.WHITE,
                        pcBgColor
                    )
                )
                OTLogger.a("OT_Automation", "BG color PC: $pcBgColor")
            }

            // applyTextProperty hides a view whose text is empty and marks its data as GONE. Later
            // steps read those results.
            val preferenceCenterTitle = it.E()
            applyTextProperty(mainText, preferenceCenterTitle)
            ViewCompat.setAccessibilityHeading(mainText, true)
            val preferenceCenterDescription = it.D()
            applyTextProperty(mainInfoText, preferenceCenterDescription)

            val cookiePolicyLinkTitle = it.v().b()
            applyTextProperty(cookiePolicyLink, cookiePolicyLinkTitle)
            com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.a(it.v().a(), cookiePolicyLink)
            // The description joins three parts with ". ". For example, title "Policy", q() "A"
            // and t() "B" give "Policy. A. B".
            if (!it.q().isNullOrEmpty()) {
                cookiePolicyLink.contentDescription =
                    it.v().b().b().toString() + ". " + it.q() + ". " + it.t()
            }
            // Underlined unless a non-null linkStyle has its flag a set to false.
            a_2.applyUnderline(cookiePolicyLink, linkStyle)

            val vendorsListSectionTitle = it.L()
            applyTextProperty(vendorSdkListSectionTitle, vendorsListSectionTitle)
            ViewCompat.setAccessibilityHeading(vendorSdkListSectionTitle, true)

            val showVendorsListLink = it.K().b()
            applyTextProperty(showVendorsList, showVendorsListLink)

            val showSdkListLink = it.C().b()
            applyTextProperty(showSdkList, showSdkListLink)

            val preferencesHeaderTitle = it.x()
            applyTextProperty(preferenceCenterPreferencesText, preferencesHeaderTitle)
            // Follows f, which applyTextProperty on the line above may have set to GONE for empty
            // text. In that case the divider hides with the header.
            preferenceListTopDivider.visibility = preferencesHeaderTitle.f
            ViewCompat.setAccessibilityHeading(preferenceCenterPreferencesText, true)

            com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.a(it.u(), showVendorsList)
            com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.a(it.u(), showSdkList)

            // Only a non-empty A() value is passed to the two list links and to the copy icon.
            val dsIdToCopy = it.A()
            if (!dsIdToCopy.isNullOrEmpty()) {
                com.lansano.otpublishers.headless.UI.Helper.j_2.a(showVendorsList, dsIdToCopy)
                com.lansano.otpublishers.headless.UI.Helper.j_2.a(showSdkList, dsIdToCopy)
                m_2.a(copyDsID, dsIdToCopy)
            }

            // Reads preferenceCenterData itself and can return early, so nothing after it depends
            // on the logo outcome.
            loadPcLogo()

            // a(), z() and f() style Allow All, Reject All and Confirm. reorderButtons gets them
            // in the same order, so first is Allow All, second Reject All and third Confirm.
            applyButtonProperty(it.a(), btnAllowAll)
            applyButtonProperty(it.z(), btnRejectAll)
            applyButtonProperty(it.f(), btnConfirmChoices)
            reorderButtons(it.a(), it.z(), it.f())

            // h describes the close icon, i the close text button, and g selects a text link.
            val closeButton = it.e()
            // The icon's visibility and description come straight from h, so the icon can show
            // together with a text variant below.
            closePrefCenter.visibility = closeButton.h.c
            closePrefCenter.contentDescription = closeButton.h.b()

            // The text button's visibility comes from i.f() before any branch is taken. The last
            // branch then restyles it only when it is VISIBLE.
            closeTextButtonView.visibility = closeButton.i.f()
            // Tried in order: a visible icon with a colour string gets tinted; otherwise g shows
            // the text link; otherwise the text button is styled. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (closeButton.h.c == View.VISIBLE && !closeButton.h.a.isNullOrEmpty()) {
                closePrefCenter.drawable.setTint(Color.parseColor(closeButton.h.a))
            } else if (closeButton.g) {
                closeTextView.visibility = View.VISIBLE
                closeTextView.text = closeButton.i.d()
                // The text color is parsed only when one is set, as in the button branch below.
                if (!closeButton.i.e().isNullOrEmpty()) {
                    closeTextView.setTextColor(Color.parseColor(closeButton.i.e()))
                }
                a_2.applyUnderline(closeTextView, linkStyle)
                // The link's description comes from the accessibility helper, built from the close
                // text and preferenceCenterData's d0.
                closeTextView.contentDescription = com.lansano.otpublishers.headless.accessibility.d_2.a(
                    closeButton.i.d(),
                    preferenceCenterData?.d0
                )
            } else {
                if (closeButton.i.f() == View.VISIBLE) {
                    closeTextButtonView.visibility = closeButton.i.f()
                    closeTextButtonView.text = closeButton.i.d()

                    if (!closeButton.i.e().isNullOrEmpty()) {
                        closeTextButtonView.setTextColor(Color.parseColor(closeButton.i.e()))
                    }

                    // The size is applied only when Internal.d_2.d returns false, and it falls
                    // back to 16 when the value is null.
                    if (!com.lansano.otpublishers.headless.Internal.d_2.d(closeButton.i.a.b)) {
                        closeTextButtonView.textSize =
                            closeButton.i.a.b?.toFloat() ?: 16.toFloat()
                    }

                    if (uiHelper != null) {
                        m_2.a(closeTextButtonView, closeButton.i.a, otConfiguration)
                    }
                    m_2.a(
                        requireContext(),
                        closeTextButtonView,
                        closeButton.i,
                        closeButton.i.b,
                        closeButton.i.d
                    )
                }
            }

            // Visible if any close variant may show. For example, g false, f GONE and i.f() GONE
            // give GONE, while g true alone gives VISIBLE.
            navDivider.visibility =
                if (closeButton.g || closeButton.f != View.GONE || closeButton.i.f() != View.GONE)
                    View.VISIBLE else View.GONE

            // With a null otSdk the adapter is null and the list gets no adapter. a() then returns
            // early.
            appContext?.let { context ->
                val pcAdapter = otSdk?.let { otSdk ->
                    com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.n_2(
                        context,
                        otSdk,
                        eventLogger,
                        this,
                        otConfiguration,
                        com.lansano.otpublishers.headless.cmp.a_2(context).d(), pcDataObj
                    )
                }
                // The adapter companion receives pcJson before the adapter is attached to the
                // list.
                com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.n_2.a_2.a(pcJson)
                recyclerView.adapter = pcAdapter
            }

            applySectionDividerColor()

            preferenceCenterData?.let {
                // When a0 is true, m_2.a gets four of the dividers. navDivider,
                // vendorSdkListSectionLineBreak and the others are not passed.
                if (it.a0) {
                    m_2.a(dsIdDivider)
                    m_2.a(vendorListTopDivider)
                    m_2.a(acceptButtonTopDivider)
                    m_2.a(preferenceListTitleTopDivider)
                }
            }
            // These checks read the visibility set by the text styling above, so they must run
            // after it. When both list links are gone, the section title, its line break and the
            // divider above the title are hidden too.
            if (showVendorsList.visibility != View.VISIBLE) {
                vendorListLinkLineBreak.visibility = View.GONE
            }

            if (vendorSdkListSectionTitle.visibility == View.GONE) {
                vendorSdkListSectionLineBreak.visibility = View.GONE
            }

            if (showSdkList.visibility == View.GONE) {
                vendorListLinkLineBreak.visibility = View.GONE
                if (showVendorsList.visibility != View.VISIBLE) {
                    // hide group section title if both list links are gone
                    vendorSdkListSectionTitle.visibility = View.GONE
                    vendorSdkListSectionLineBreak.visibility = View.GONE
                    preferenceListTitleTopDivider.visibility = View.GONE
                }
            }

            // requireContext throws IllegalStateException if the fragment is no longer attached.
            // The profile store selection is repeated here with that context.
            val appContext = requireContext()

            val defaultSharedPref = appContext.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
            )
            val multiProfileEnabled = com.lansano.otpublishers.headless.Internal.Helper.a0_2.a(
                false,
                (if (com.lansano.otpublishers.headless.cmp.h_2.a)
                    com.lansano.otpublishers.headless.Internal.Preferences.e_2(appContext, ".OT_CMP_DEFAULT_USER", 0)
                else
                    com.lansano.otpublishers.headless.Internal.Preferences.e_2(appContext, "OTT_DEFAULT_USER", 0)).b(),
                "OT_ENABLE_MULTI_PROFILE"
            )
            val preferences: SharedPreferences = when {
                com.lansano.otpublishers.headless.cmp.h_2.a && multiProfileEnabled -> {
                    val activeProfileId =
                        defaultSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.a("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                    com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        appContext, defaultSharedPref,
                        activeProfileId
                    )
                }
                multiProfileEnabled -> {
                    val activeProfileId =
                        defaultSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.lansano.otpublishers.headless.Internal.Preferences.h_2(
                        appContext, defaultSharedPref,
                        activeProfileId
                    )
                }
                else -> {
                    defaultSharedPref
                }
            }


            val consentStatusActiveMap = com.lansano.otpublishers.headless.Internal.c_2.a(
                preferences, "OT_CMP_CONSENT_STATUS_MAP", null, preferences
            )
            val liStatusActiveMap = preferences.getString("OT_CMP_LI_STATUS_MAP", null)

            val consentStatusJsonObject = when {
                consentStatusActiveMap.isNullOrEmpty() -> null
                else -> JSONObject(consentStatusActiveMap)
            }

            val activeLiStatusObjectJson = when {
                liStatusActiveMap.isNullOrEmpty() -> null
                else -> JSONObject(liStatusActiveMap)
            }

            // A missing or empty OT_CMP_PC_GROUPS value leaves an empty array. Malformed JSON
            // throws JSONException.
            var groupsJsonArray = JSONArray()
            val groupsList = preferences.getString("OT_CMP_PC_GROUPS", "")
            if (!groupsList.isNullOrEmpty()) {
                groupsJsonArray = JSONArray(groupsList)
            }

            // With no groups, the SDK list link is hidden. This runs after the visibility checks
            // above, so the title and line-break rules do not see this change.
            if (groupsJsonArray.length() == 0) {
                showSdkList.visibility = View.GONE
            }
            // The powered-by logo view is set up from otConfiguration and the preference center
            // data.
            com.lansano.otpublishers.headless.cmp.ui.a_2.b(otPoweredByLogo, otConfiguration, preferenceCenterData)
            // X is compared with "true" ignoring case, so "TRUE" shows the three data-subject id
            // rows. Any other value hides those rows, the copy icon and its divider.
            if (it.X.equals(
                    "true", true
                )
            ) {
                applyTextByView(it, dsIdTitle)
                applyTextByView(it, dsIdDescription)
                applyTextByView(it, dsId)
            } else {
                dsIdTitle.visibility = View.GONE
                dsId.visibility = View.GONE
                dsIdDescription.visibility = View.GONE
                copyDsID.visibility = View.GONE
                dsIdDivider.visibility = View.GONE
            }
            // The timestamp rows are styled whatever X holds.
            applyTextByView(it, timeStampTitle)
            applyTextByView(it, timeStamp)
        }
    }

    /**
     * Hands the logo view, both URLs, the built-in ic_ot drawable, the fixed value 10000 and the
     * label "Preference Center" to g_2.a, which loads the logo.
     */
    private fun applyDefaultLogo(logoUrl: String?, proxyUrl: String?) {
        g_2.a(
            zf.c_2.ic_ot,
            10000,
            pcLogo,
            proxyUrl,
            logoUrl,
            "Preference Center"
        )
    }

    /**
     * Visibility comes from the logo data's c(), or GONE when there is none. Only a VISIBLE logo
     * is sized and loaded.
     */
    fun loadPcLogo() {
        val logoData = preferenceCenterData?.r()
        pcLogo.visibility = logoData?.c() ?: View.GONE
        pcLogo.contentDescription = preferenceCenterData?.r()?.a()
        if (logoData?.c() == View.VISIBLE) {

            // The logo may extend up to half of the PC dialog width
            val screenHeight = m_2.a(requireActivity(), true)
            val width = m_2.a(requireActivity(), false) / 2
            val height = screenHeight / 9
            val ot8dp = resources.getDimensionPixelSize(zf.b_2.ot_margin_very_small)
            val layoutParams = RelativeLayout.LayoutParams(
                width,
                height
            )

            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams.setMargins(0, ot8dp, 0, 0)
            pcLogo.layoutParams = layoutParams

            // When j_2.b is true, a new params object replaces the centred one. It is aligned to
            // the start and gets an end margin of ot_logo_margin, and CENTER_HORIZONTAL no longer
            // applies.
            if (j_2.b(requireContext())) {
                val layoutParamsExpand = RelativeLayout.LayoutParams(
                    width,
                    height
                )
                layoutParamsExpand.addRule(RelativeLayout.ALIGN_START)
                layoutParamsExpand.setMargins(
                    0,
                    ot8dp,
                    resources.getDimensionPixelSize(zf.b_2.ot_logo_margin), 0
                )
                pcLogo.layoutParams = layoutParamsExpand
            }
            // There are three sources. If n_2.a is true, or n_2.b is true while Network.m_2.a is
            // false, the drawable from otConfiguration.pcLogo is used. If that drawable is null,
            // no image is set. Any other case loads the remote URL.
            if (n_2.a(requireContext())) {
                otConfiguration?.pcLogo?.let {
                    OTLogger.a("OTCMPPC", "Loading offline logo for PC.")
                    pcLogo.setImageDrawable(it)
                    return
                }
            } else if (n_2.b(requireContext()) &&
                !com.lansano.otpublishers.headless.Internal.Network.m_2.a(requireContext())
            ) {
                otConfiguration?.pcLogo?.let {
                    OTLogger.a("OTCMPPC", "Loading offline set logo for PC.")
                    pcLogo.setImageDrawable(it)
                    return
                }
            } else {
                val logoUrl = logoData?.b()
                var proxyUrl: String? = null
                // If the URL cannot be parsed, the error is logged, proxyUrl stays null, and the
                // raw logoUrl is still handed to applyDefaultLogo.
                try {
                    proxyUrl =
                        OTCustomConfigurator.getProxyDomainURLString(
                            OTProxyType.PCLogo(URL(logoUrl))
                        )
                } catch (ex: MalformedURLException) {
                    OTLogger.c("OTCMPPC", "Error while fetching PC Logo using proxy" + ex.message)
                }
                applyDefaultLogo(logoUrl, proxyUrl)
                return
            }
        }
    }

    /**
     * Gives seven dividers the one p() value. navDivider is not among them and keeps its layout
     * colour.
     */
    fun applySectionDividerColor() {
        val divider = preferenceCenterData?.p()
        OTLogger.a("OT_Automation", "setSectionDividerColor PC: $divider")
        com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.b(divider, vendorListTopDivider)
        com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.b(divider, acceptButtonTopDivider)
        com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.b(divider, vendorSdkListSectionLineBreak)
        com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.b(divider, vendorListLinkLineBreak)
        com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.b(divider, preferenceListTitleTopDivider)
        com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.b(divider, preferenceListTopDivider)
        com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.b(divider, dsIdDivider)
    }

    /**
     * Allow All, Confirm and Reject All each save consent with their label, log an event (types 8,
     * 10 and 9), send the same label through sendPcEvent and dismiss with result 1. The three
     * close views reset updated consent, log type 6 and dismiss with result 2. The list links open
     * child fragments.
     */
    override fun onClick(view: View) {
        when (view.id) {
            zf.d_2.btn_allow_all -> {
                otSdk?.saveConsent("Preference Center - Allow All")
                if (uiHelper != null) {
                    m_2.a(
                        com.lansano.otpublishers.headless.Internal.Event.b_2(8),
                        eventLogger
                    )
                }
                sendPcEvent("Preference Center - Allow All")
                dismissWithResult(1, false)
            }
            zf.d_2.btn_confirm_choices -> {
                otSdk?.saveConsent("Preference Center - Confirm")
                if (uiHelper != null) {
                    m_2.a(
                        com.lansano.otpublishers.headless.Internal.Event.b_2(10),
                        eventLogger
                    )
                }
                sendPcEvent("Preference Center - Confirm")
                dismissWithResult(1, false)
            }

            zf.d_2.cookie_policy_link -> {
                preferenceCenterData?.let {
                    // Nothing happens when S or its b URL is null. Otherwise Internal.d_2.a gets
                    // the URL with the context.
                    it.S?.b?.let { url ->
                        com.lansano.otpublishers.headless.Internal.d_2.a(requireContext(), url)
                    }
                }
            }

            zf.d_2.btn_reject_PC -> {
                otSdk?.saveConsent("Preference Center - Reject All")
                if (uiHelper != null) {
                    m_2.a(
                        com.lansano.otpublishers.headless.Internal.Event.b_2(9),
                        eventLogger
                    )
                }
                sendPcEvent("Preference Center - Reject All")
                dismissWithResult(1, false)
            }

            zf.d_2.view_all_vendors -> {
                // isAdded == true is false for a null fragment. With no activity, or a fragment
                // already added, only an error is logged.
                if (vendorListFragment?.isAdded == true || activity == null) {
                    OTLogger.a(
                        "OTCMPPC",
                        Log.ERROR,
                        "Show Vendors: Fragment already added or getActivity() returned null"
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_FILTERED_VENDOR_LIST", false)
                    vendorListFragment?.arguments = bundle
                    vendorListFragment?.f = this@a0_2
                    // The transaction removes the fragment first and is then passed to show, which
                    // commits it under the tag OT_VENDOR_LIST. The type 12 event is logged after
                    // that.
                    vendorListFragment?.show(
                        requireActivity().supportFragmentManager.beginTransaction()
                            .remove(
                                vendorListFragment!!
                            ),
                        "OT_VENDOR_LIST"
                    )
                    if (uiHelper != null) {
                        m_2.a(
                            com.lansano.otpublishers.headless.Internal.Event.b_2(12),
                            eventLogger
                        )
                    }
                }
            }

            zf.d_2.close_pc, zf.d_2.close_pc_text, zf.d_2.close_pc_button -> {
                otSdk?.resetUpdatedConsent()
                if (uiHelper != null) {
                    m_2.a(
                        com.lansano.otpublishers.headless.Internal.Event.b_2(6),
                        eventLogger
                    )
                }
                dismissWithResult(2, true)
            }
            zf.d_2.text_copy -> {
                // m_2.a gets the context, the dsId view and preferenceCenterData's s value.
                m_2.a(requireContext(), dsId, preferenceCenterData?.s)
            }

            zf.d_2.view_all_sdks -> {
                if (sdkListFragment?.isAdded == true || activity == null) {
                    OTLogger.a(
                        "OTCMPPC",
                        Log.ERROR,
                        "renderSDKListFragment: Fragment already added or getActivity() returned null"
                    )
                } else {

                    // If appContext is null, OT_GROUP_ID_LIST is left out, but the opt-out and
                    // always-active keys are still put.
                    val bundle = Bundle()
                    appContext?.let {
                        val defaultSharedPref = it.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        )
                        val multiProfileEnabled = com.lansano.otpublishers.headless.Internal.Helper.a0_2.a(
                            false,
                            (if (com.lansano.otpublishers.headless.cmp.h_2.a)
                                com.lansano.otpublishers.headless.Internal.Preferences.e_2(it, ".OT_CMP_DEFAULT_USER", 0)
                            else
                                com.lansano.otpublishers.headless.Internal.Preferences.e_2(it, "OTT_DEFAULT_USER", 0)).b(),
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                        val preferences: SharedPreferences = when {
                            com.lansano.otpublishers.headless.cmp.h_2.a && multiProfileEnabled -> {
                                val activeProfileId =
                                    defaultSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                                OTLogger.a("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                                com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                                    it, defaultSharedPref,
                                    activeProfileId
                                )
                            }
                            multiProfileEnabled -> {
                                val activeProfileId =
                                    defaultSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                                com.lansano.otpublishers.headless.Internal.Preferences.h_2(
                                    it, defaultSharedPref,
                                    activeProfileId
                                )
                            }
                            else -> {
                                defaultSharedPref
                            }
                        }
                        val consentStatusActiveMap = com.lansano.otpublishers.headless.Internal.c_2.a(
                            preferences, "OT_CMP_CONSENT_STATUS_MAP", null, preferences
                        )
                        val liStatusActiveMap = preferences.getString("OT_CMP_LI_STATUS_MAP", null)
                        if (!consentStatusActiveMap.isNullOrEmpty()) {
                            JSONObject(consentStatusActiveMap)
                        }
                        if (!liStatusActiveMap.isNullOrEmpty()) {
                            JSONObject(liStatusActiveMap)
                        }
                        var groups = JSONArray()
                        val groupsList = preferences.getString("OT_CMP_PC_GROUPS", "")
                        if (!groupsList.isNullOrEmpty()) {
                            groups = JSONArray(groupsList)
                        }
                        // The stored groups are passed through g_2.a, and the result is stored as
                        // a JSON string under OT_GROUP_ID_LIST.
                        val groupsJsonArray =
                            com.lansano.otpublishers.headless.UI.mobiledatautils.g_2.a(groups)
                        bundle.putString(
                            "OT_GROUP_ID_LIST",
                            groupsJsonArray.toString()
                        )
                    }
                    bundle.putString(
                        "sdkLevelOptOutShow",
                        preferenceCenterData?.i
                    )
                    // Both values come from J. A null J puts null strings into the bundle.
                    bundle.putString("ALWAYS_ACTIVE_TEXT", preferenceCenterData?.J?.e)
                    bundle.putString("ALWAYS_ACTIVE_TEXT_COLOR", preferenceCenterData?.J?.c)
                    sdkListFragment?.arguments = bundle
                    // As with the vendor list, the fragment is removed from the transaction and
                    // then shown under the tag OT_SDK_LIST.
                    sdkListFragment?.show(
                        requireActivity().supportFragmentManager.beginTransaction()
                            .remove(
                                sdkListFragment!!
                            ),
                        "OT_SDK_LIST"
                    )
                }
            }
        }
    }

    /**
     * Passes the activity and the dialog to m_2.a again after a configuration change. This reads
     * bottomSheetDialog, so the dialog must already have been shown.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (uiHelper != null) {
            m_2.a(activity, bottomSheetDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this fragment instance across activity re-creation, so fields such
        // as otSdk and the data survive a rotation.
        retainInstance = true
        val isTvContext =
            com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.a(context, "OT_PC")
        // The SDK is created from the application context, and only when d_2.a(context, "OT_PC")
        // is true and no instance was set earlier.
        if (isTvContext) {
            val ctx: Context? = requireContext().applicationContext

            if (null != ctx && null == otSdk) otSdk = OTPublishersHeadlessSDK(ctx)
        }
        com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.a(this, activity, "OT_PC")
    }

    /**
     * The setup waits for the show listener, because the BottomSheetDialog and its
     * design_bottom_sheet view are reached through the shown dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Creates and returns the new instance of bottom sheet dialog
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di: DialogInterface ->
            this.bottomSheetDialog = di as BottomSheetDialog

            // m_2.a gets the activity and dialog only when d_2.a with "OT_PConCreateDialog" is
            // true and uiHelper exists.
            if (com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.a(activity, "OT_PConCreateDialog") &&
                uiHelper != null
            ) {
                m_2.a(requireActivity(), this.bottomSheetDialog)
            }

            // Back presses and outside touches do not dismiss the dialog on their own. The key
            // listener below sends back presses through dismissWithResult instead.
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            // The title uses preferenceCenterData's l, so it is applied only when data was bound
            // before the dialog was shown.
            preferenceCenterData?.let {
                bottomSheetDialog.setTitle(it.l)
            }

            // The cast fails if the Material sheet container is missing or is not a FrameLayout.
            val designBottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            val frameLayout = designBottomSheet as FrameLayout
            // A fully transparent container lets the inflated layout's own background show.
            frameLayout.setBackgroundColor(Color.parseColor("#00000000"))

            // Set listener along with the on dialog show
            // Send PC dismissal analytics
            // Manually intercept the press of the back button to trigger close button action
            bottomSheetDialog.setOnKeyListener { di: DialogInterface?, i: Int, keyEvent: KeyEvent ->
                if (i == KeyEvent.KEYCODE_BACK &&
                    keyEvent.action == KeyEvent.ACTION_UP
                ) {
                    if (uiHelper != null) {
                        m_2.a(
                            com.lansano.otpublishers.headless.Internal.Event.b_2(6),
                            eventLogger
                        )
                    }
                    dismissWithResult(2, true)
                    return@setOnKeyListener true
                } else {
                    false
                }
            }
        }
        return dialog
    }

    /**
     * Sets text and visibility from the h_2 data, applies the colour only when one is set, and
     * applies the size only when Internal.d_2.d returns false (16 if the value is null). Font
     * styling through m_2.a comes next, then the final m_2.a call with the context, the button,
     * its data and fields b and d.
     */
    fun applyButtonProperty(button: h_2, buttonObj: Button) {
        buttonObj.text = button.d()
        buttonObj.visibility = button.f()

        if (!button.e().isNullOrEmpty()) {
            buttonObj.setTextColor(com.lansano.otpublishers.headless.cmp.ui.b_2.a(Color.GRAY, button.e()))
        }

        if (!com.lansano.otpublishers.headless.Internal.d_2.d(button.a.b)) {
            buttonObj.textSize = button.a.b?.toFloat() ?: 16.toFloat()
        }
        if (uiHelper != null) {
            m_2.a(buttonObj, button.a, otConfiguration)
        }
        m_2.a(
            requireContext(),
            buttonObj,
            button,
            button.b,
            button.d
        )
    }

    /**
     * Changes its argument: empty text sets f to GONE, which later callers read, as the preference
     * header divider does. Only a VISIBLE result is styled. The colour goes through b_2.a with
     * GRAY, and the size falls back to 12 when the value is null.
     */
    fun applyTextProperty(textView: TextView, textDetails: c_2) {
        textDetails.let {
            textView.visibility = it.f
            if (it.e.isNullOrEmpty()) {
                textView.visibility = View.GONE
                it.f = View.GONE
            }

            if (it.f == View.VISIBLE) {
                if (uiHelper != null) {
                    m_2.b(requireContext(), textView, it.e)
                }
                if (!it.c.isNullOrEmpty()) {
                    textView.setTextColor(com.lansano.otpublishers.headless.cmp.ui.b_2.a(Color.GRAY, it.c))
                }
                m_2.a(textView, it.b)
                if (!com.lansano.otpublishers.headless.Internal.d_2.d(it.a.b)) {
                    textView.textSize = it.a.b?.toFloat() ?: 12.toFloat()
                }
                if (uiHelper != null) {
                    m_2.a(textView, it.a, otConfiguration)
                }
            }
        }
    }

    /**
     * Picks the data field by comparing references, so only the five bound view fields match. Any
     * other view gets no text styling. dsId's text is replaced by the SDK's current active profile
     * after styling. The copy icon's description is set from V on every call.
     */
    fun applyTextByView(pcData: z_2, view: TextView) {
        if (view === dsIdTitle) {
            applyTextProperty(view, pcData.B)
        } else if (view === dsIdDescription) {
            applyTextProperty(view, pcData.G)
        } else if (view === dsId) {
            applyTextProperty(view, pcData.C)
            dsId.text = otSdk?.currentActiveProfile
        } else if (view === timeStampTitle) {
            applyTextProperty(view, pcData.D)
        } else if (view === timeStamp) {
            applyTextProperty(view, pcData.E)
        }
        copyDsID.setContentDescription(pcData.V.b())
    }

    /**
     * The one static helper here is used for the cookie policy link and the close text link.
     */
    class a_2 {

        companion object {
            @JvmStatic
            fun applyUnderline(textView: TextView, linkStyle: x?) {
                // A null linkStyle always adds the underline. A non-null style adds it only when a
                // is true, and with a false it leaves the existing paint flags as they are.
                linkStyle?.let {
                    if (it.a) {
                        textView.setPaintFlags(textView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                    }
                } ?: run {
                    textView.setPaintFlags(textView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                }
            }
        }
    }

    /**
     * Dismisses the dialog and passes the result to the dismiss listener, if any;
     * otherwise reports a close event when the close action was used
     */
    fun dismissWithResult(res: Int, isCloseButtonPressed: Boolean) {
        // The dialog is dismissed before any callback. For example, a close press with a listener
        // set calls it.a(2) and returns. The same press without a listener sends the "Preference
        // Center - Close" event.
        dismiss()
        dismissListener?.let {
            it.a(res)
            return
        }
        if (isCloseButtonPressed) {
            sendPcEvent("Preference Center - Close")
        }
    }

    /**
     * Builds a type 17 event carrying the description. It is sent only when uiHelper exists.
     */
    fun sendPcEvent(description: String){
        val event = com.lansano.otpublishers.headless.Internal.Event.b_2(17)
        event.d = description
        if (uiHelper != null) {
            m_2.a(event, eventLogger)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun reorderButtons(
        first: h_2,
        second: h_2,
        third: h_2
    ) {
        // Reordering runs only if at least one button has a position other than 0 or -1. For
        // example, positions 0, 0 and -1 keep the layout as inflated.
        if ((first.b() != 0 && first.b() != -1) ||
            (second.b() != 0 && second.b() != -1) ||
            (third.b() != 0 && third.b() != -1)
        ) {
            try {
                OTLogger.a("OTCMPPC", "Reordering PC buttons as per admin configuration")

                // The map is keyed by position, so two buttons with the same position keep only
                // the later one, and the other is left out after the containers are cleared. For
                // example, Allow 1, Reject 2 and Confirm 11 put Allow and Reject on top and
                // Confirm in the footer.
                val reorderedBtnMap = mutableMapOf<Int, Button>()
                reorderedBtnMap[first.b()] = btnAllowAll
                reorderedBtnMap[second.b()] = btnRejectAll
                reorderedBtnMap[third.b()] = btnConfirmChoices

                reorderedBtnMap.toSortedMap().apply {
                    // Both containers are emptied first, because a View can have only one parent.
                    topButtonLyt.removeAllViews()
                    footerLayout.removeAllViews()
                    entries.forEach { (position, button) ->
                        // Add button to view based on position
                        if (position <= 10) topButtonLyt.addView(button)
                        else footerLayout.addView(button)
                    }
                    // If no position is above 10, hide the footer layout
                    if (first.b() <= 10 && second.b() <= 10 && third.b() <= 10) {
                        footerLayout.visibility = View.INVISIBLE
                        footerLayout.elevation = 0f
                        footerLayout.setBackgroundColor(Color.TRANSPARENT)
                        footerLayout.setPaddingRelative(0, 0, 0, 0)
                    }
                }
            } catch (e: Exception) {
                // Re-adding buttons to default layout in case of any exception
                OTLogger.c("OTCMPPC", "Reordering PC buttons failed, falling back to default:$e")
                // The fallback puts Allow All and Reject All on top and Confirm in a visible
                // footer.
                topButtonLyt.removeAllViews()
                footerLayout.removeAllViews()
                topButtonLyt.addView(btnAllowAll)
                topButtonLyt.addView(btnRejectAll)
                footerLayout.addView(btnConfirmChoices)
                footerLayout.visibility = View.VISIBLE
            }
        } else {
            OTLogger.a("OTCMPPC", "Reordering PC buttons not required")
        }
    }

    /**
     * Optional callback implementation for SDK list and vendor list
     *
     */
    override fun a(res: Int) {
        // Result 1 from a child fragment closes this dialog with the same result. Result 3 only
        // rebuilds the vendor list fragment for its next showing. Other values are ignored.
        if (res == 1) {
            dismissWithResult(res, false)
        }
        if (res == 3) {
            vendorListFragment = u.a_2.a(eventLogger, otConfiguration)
            otSdk?.let { vendorListFragment?.g = it }
        }
    }

    /**
     * Reloads the stored preference groups into the list adapter
     *
     */
    override fun a() {

        // No adapter is set when otSdk was null at binding, and then there is nothing to refresh.
        if (recyclerView.adapter == null) {
            return
        }

        // The cast throws ClassCastException if the list holds a different adapter type.
        val nAdapter: com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.n_2? =
            recyclerView.adapter as com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.n_2?

        nAdapter?.let {
            // The adapter's own context field a is used to open the stores, not the fragment's
            // context.
            val ot = it.a

            val map = ot.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
            )
            val multiProfileEnabled = com.lansano.otpublishers.headless.Internal.Helper.a0_2.a(
                false,
                (if (com.lansano.otpublishers.headless.cmp.h_2.a)
                    com.lansano.otpublishers.headless.Internal.Preferences.e_2(ot, ".OT_CMP_DEFAULT_USER", 0)
                else
                    com.lansano.otpublishers.headless.Internal.Preferences.e_2(ot, "OTT_DEFAULT_USER", 0)).b(),
                "OT_ENABLE_MULTI_PROFILE"
            )

            val preferences: SharedPreferences = when {
                com.lansano.otpublishers.headless.cmp.h_2.a && multiProfileEnabled -> {
                    val activeProfileId =
                        map.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.a("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                    com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        ot, map,
                        activeProfileId
                    )
                }
                multiProfileEnabled -> {
                    val activeProfileId =
                        map.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.lansano.otpublishers.headless.Internal.Preferences.h_2(
                        ot, map,
                        activeProfileId
                    )
                }
                else -> {
                    map
                }
            }

            val previousDomainConsentsJsonObj =

                com.lansano.otpublishers.headless.Internal.c_2.a(
                    preferences, "OT_CMP_CONSENT_STATUS_MAP", null, preferences
                )

            val previousDomainLIStatusJsonObj =
                preferences.getString("OT_CMP_LI_STATUS_MAP", null)

            val consentStatusMap: JSONObject?
            val liStatusMap: JSONObject?

            if (previousDomainConsentsJsonObj.isNullOrEmpty()) {
                consentStatusMap = null
            } else {
                consentStatusMap =
                    JSONObject(previousDomainConsentsJsonObj)
            }

            if (previousDomainLIStatusJsonObj.isNullOrEmpty()) {
                liStatusMap = null
            } else {
                liStatusMap = JSONObject(previousDomainLIStatusJsonObj)
            }

            var groups = JSONArray()
            val groupsObj = preferences.getString("OT_CMP_PC_GROUPS", "")
            if (!groupsObj.isNullOrEmpty()) {
                groups = JSONArray(groupsObj)
            }

            // The adapter's f field gets the newly read groups, and that many rows are marked
            // changed from index 0. For example, four stored groups give notifyItemRangeChanged(0,
            // 4).
            it.f = groups
            it.notifyItemRangeChanged(0, groups.length())
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
