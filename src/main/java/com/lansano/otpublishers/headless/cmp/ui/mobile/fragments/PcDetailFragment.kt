/*
 * Shows one consent category of the preference center in a bottom sheet and lets the user change
 * its consent and legitimate-interest choices. The PCData given to newInstance and the category
 * JSON read from the arguments feed onCreateView. onCreateView builds a PCDetailProperty, inflates
 * the layout and binds every view. It then calls setupPurposeViews, which styles the texts, picks
 * which toggles and links are visible and attaches the toggle listeners. A toggle click writes
 * through the headless SDK and posts OTEvent objects through eventSetter, and a parent toggle also
 * passes its state down to the subgroups. Link clicks open vendor list, SDK list or illustration
 * sheets, and onResume and refresh read stored consent back into the toggles each time.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.Event.EventListenerSetter
import com.lansano.otpublishers.headless.Internal.Event.OTEvent
import com.lansano.otpublishers.headless.Internal.Helper.GroupSdkLookup
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceBundleUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.OTFragmentCallback
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.Helper.TypefaceHelper
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import com.lansano.otpublishers.headless.UI.UIProperty.IllustrationsUiPropertyBuilder
import com.lansano.otpublishers.headless.UI.UIProperty.PCDetailProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertyFactory
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertyParser
import com.lansano.otpublishers.headless.UI.adapter.ContentBeltFeatureAdapter
import com.lansano.otpublishers.headless.UI.fragment.SdkListFragment
import com.lansano.otpublishers.headless.UI.fragment.VendorListFragment
import com.lansano.otpublishers.headless.UI.mobiledatautils.AccessibilityLabelDelegate
import com.lansano.otpublishers.headless.UI.mobiledatautils.GroupFilterUtils
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtil
import com.lansano.otpublishers.headless.cmp.CmpUtils
import com.lansano.otpublishers.headless.cmp.ConsentUiConfigParser
import com.lansano.otpublishers.headless.cmp.consent.ConsentStatusStore
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils2
import com.lansano.otpublishers.headless.cmp.ui.ViewTracker
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeData
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.PcDetailListener
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.SubGroupAdapter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import app.resources4.LayoutIds
import ui.resource.ids.ViewIds

/**
 * Acts as the click listener for the back icon and every link view. It is also the
 * OTFragmentCallback given to the vendor and SDK list fragments, whose onAction and refresh calls
 * close this sheet or resync its toggles. Most view fields are lateinit and can only be used after
 * onCreateView has bound them.
 */
class PcDetailFragment : BottomSheetDialogFragment(), View.OnClickListener,
    OTFragmentCallback, ContentBeltFeatureAdapter {
    private lateinit var showSDKListBelow: TextView
    private lateinit var alwaysActiveTextNonIab: TextView
    private lateinit var parentAlwaysActiveTextNonIab: TextView
    private lateinit var nestedScrollView: NestedScrollView
    /**
     * Set from the show listener in onCreateDialog and passed to configureBottomSheet on
     * configuration changes; it is null until the dialog has been shown.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Created only by showSubGroupList, and only when the context, pcData, the SDK and the
     * category JSON are all present. For a category without subgroups it stays null, so refresh
     * and applySubGroupConsent skip the list redraw.
     */
    private var subGroupAdapter: SubGroupAdapter? = null
    private var fragmentContext: Context? = null
    /**
     * Either injected with setSdk or, if still null when onCreate runs, created from the
     * application context. Most reads and writes skip while it is null, but onAction event 3 and
     * the non-IAB branch of updateGroupConsent need it to be non-null.
     */
    private var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    /**
     * Receives onAction(4) when the user leaves through the back icon or the back key, and
     * receives a forwarded event 1. It is cleared in onDestroy.
     */
    private var listener: PcDetailListener? = null
    private lateinit var parentGroupConsentToggle: SwitchCompat
    private lateinit var parentGroupLegitIntToggle: SwitchCompat
    private lateinit var groupConsentToggle: SwitchCompat
    private lateinit var groupLegIntToggle: SwitchCompat
    private lateinit var groupConsentToggleNonIab: SwitchCompat
    private lateinit var parentGroupConsentToggleNonIab: SwitchCompat
    private lateinit var subGroupRv: RecyclerView
    private lateinit var parentLayout: RelativeLayout
    private lateinit var singleItemLayout: RelativeLayout
    private var groupDescriptionText: String? = null
    /**
     * Starts as "bottom". setupPurposeViews overwrites it with the category's value and falls back
     * to "bottom" when that value is null or empty. Only "top" and "bottom" are matched, so any
     * other value leaves the position-dependent links as they were.
     */
    private var groupDescriptionPosition: String? = "bottom"
    private lateinit var groupLayout: FrameLayout
    /**
     * Read from PARENT_POSITION in the arguments, 0 when absent, and passed on to SubGroupAdapter.
     */
    private var parentPosition = 0
    private lateinit var back: ImageView
    private lateinit var otPoweredByLogo: TextView
    private var vendorListFragment: VendorListFragment? = null
    private var sdkListFragment: SdkListFragment? = null
    private var pcJson: JSONObject? = null
    /**
     * Copied from pcData in setupPurposeViews. It decides whether the IAB toggle set (consent plus
     * legitimate interest) or the non-IAB consent toggles are shown and synced.
     */
    private var isIabV2Template = false
    /**
     * Set once from purposeData in onCreateView, while hasLegIntOptOut is set again from the same
     * source in setupPurposeViews and showSubGroupList. The legitimate-interest toggle needs both
     * flags true and a group type of IAB2_PURPOSE or IAB2V2_PURPOSE.
     */
    private var purposeHasLegIntOptOut = false
    private var hasLegIntOptOut = false
    private var hasConsentOptOut = false
    private var showSdkListLink = false
    /**
     * Holds the category JSON parsed from the SUBGROUP_ARRAY argument; its children array holds
     * the subgroups. It stays null when that argument is missing.
     */
    private var subGroupJson: JSONObject? = null
    private var uiHelper: TextAlignHelper? = null
    /**
     * Maps group id to group type for the vendor list filter. buildVendorListBundle and
     * collectChildPurposes add to it and nothing here clears it, so entries from earlier link
     * clicks remain, and a repeated id keeps its last type.
     */
    private val purposeMap = HashMap<String, String>()
    private var descriptionType: String? = null
    private var pcDetailProperty: PCDetailProperty? = null
    private var otConfiguration: OTConfiguration? = null
    private var pcData: PCData? = null
    /**
     * The PCData value kept as text so showSdkList can put it into the SDK list arguments.
     */
    private var sdkLevelOptOutShow: String? = null
    private lateinit var groupType: String
    private lateinit var groupId: String
    /**
     * groupType, groupId and purposeData are assigned only in onCreateView, and only when pcData
     * carries purposeData. If it does not, the first read of any of them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var purposeData: PurposeData
    /**
     * Starts as a new EventListenerSetter, is replaced by the one passed to newInstance, and is
     * set to null in onDestroy. Every postEvent call passes its current value.
     */
    private var eventSetter: EventListenerSetter? = EventListenerSetter()

    private lateinit var groupName: TextView
    private lateinit var parentConsentText: TextView
    private lateinit var consentText: TextView
    private lateinit var legitIntText: TextView
    private lateinit var subGroupName: TextView
    private lateinit var parentGroupDesc: TextView
    private lateinit var groupDesc: TextView
    private lateinit var showVendorsList: TextView
    private lateinit var parentLegitIntText: TextView
    private lateinit var showLegalText: TextView
    private lateinit var alwaysActiveText: TextView
    private lateinit var parentAlwaysActiveText: TextView
    private lateinit var showVendorListBottom: TextView
    private lateinit var showLegalTextBottom: TextView
    private lateinit var iabIllustration: TextView
    private lateinit var illustrationLinkParent: TextView
    private lateinit var showVendorListParent: TextView
    private lateinit var showLegalTextParent: TextView
    private lateinit var showLegalTextParentBottom: TextView
    private lateinit var showSDKListParent: TextView
    private lateinit var showSDKList: TextView
    private lateinit var showVendorListParentBottomCombined: TextView
    private lateinit var showLegalTextParentBottomCombined: TextView
    private lateinit var showSDKListParentBelow: TextView

    /**
     * Copies one TextProperty onto a view: text, color, typeface, size and alignment. The typeface
     * is chosen in this order: a typeface registered in OTConfiguration under otFontName, then
     * Typeface.create with fontFamily and the resolved style, then only the style on the current
     * typeface. fontSize is parsed as a float in sp, so "14" gives 14sp. A non-numeric size throws
     * NumberFormatException, which applyStyles catches as an IllegalArgumentException, and the
     * remaining views are then not styled.
     */
    private fun applyTextStyle(
        textView: TextView,
        textProperty: TextProperty
    ) {
        // A property that is not VISIBLE returns at once and leaves the view's text and style
        // untouched.
        if (textProperty.visibility != View.VISIBLE) return
        uiHelper?.let {
            TextAlignHelper.setAlignedText(
                requireContext(), textView, textProperty.text
            )
        }
        if (!textProperty.textColor.isNullOrEmpty()) {
            // Color.GRAY is the fallback handed to resolveColor alongside the configured color
            // string.
            textView.setTextColor(
                ColorUtils2.resolveColor(Color.GRAY, textProperty.textColor)
            )
        }
        val fontProp = textProperty.fontProperty
        val config = otConfiguration

        // Use the typeface mapped in OTConfiguration when present.
        val otFontName = fontProp.otFontName
        // Needs both a non-empty name and a configuration. If the lookup returns null, the code
        // falls through to the fontFamily path below.
        val otFontTypeface = if (!ContextUtils.isNullOrEmpty(otFontName) && config != null) {
            config.getOtTypeFaceMap(otFontName)
        } else {
            null
        }
        if (otFontTypeface != null) {
            textView.typeface = otFontTypeface
        } else {
            val style: Int = FontProperty.resolveStyle(textView, fontProp.fontStyle)
            if (!ContextUtils.isNullOrEmpty(fontProp.fontFamily)) {
                textView.typeface = Typeface.create(fontProp.fontFamily, style)
            } else {
                TypefaceHelper.applyTypefaceStyle(textView, style)
            }
        }
        val fontSize = fontProp.fontSize
        // A null or empty size keeps the view's current text size.
        if (fontSize != null && fontSize.length > 0) textView.textSize = fontSize.toFloat()
        TextAlignHelper.applyAlignment(textView, textProperty.alignment)
    }

    /**
     * Shows the general vendor link for a category that is not an IAB purpose, passes
     * GroupFilterUtils.isValidGroup and has non-empty generalVendorLinkText. A position of "top",
     * in any letter case, uses linkViewTop; every other value uses linkViewBottom. It only ever
     * makes a view visible and never hides one. getBoolean throws JSONException when isIabPurpose
     * is missing, and the exception reaches the caller.
     */
    @Throws(JSONException::class)
    private fun updateLinkText(
        groupData: JSONObject,
        linkViewBottom: TextView,
        linkViewTop: TextView,
        linkPosition: String
    ) {
        if (!groupData.getBoolean("isIabPurpose")) {
            val text = purposeData.generalVendorLinkText
            if (!text.isNullOrEmpty() && GroupFilterUtils.isValidGroup(groupData)) {
                if ("top".equals(linkPosition, ignoreCase = true)) {
                    linkViewTop.visibility = View.VISIBLE
                    linkViewTop.text = purposeData.generalVendorLinkText
                } else {
                    linkViewBottom.visibility = View.VISIBLE
                    linkViewBottom.text = purposeData.generalVendorLinkText
                }
            }
        }
    }

    /**
     * On the IAB v2 template the given legal-text link is hidden. For an IAB purpose the
     * illustration link is shown, and the parent illustration link too when the category has a
     * non-empty children array. On any other template the given link is made visible.
     */
    private fun updateLegalTextVisibility(view: TextView) {
        val data = pcData
        if (data?.isIabV2Template == true) {
            view.visibility = View.GONE
            if (purposeData.isIabPurpose) {
                iabIllustration.visibility = View.VISIBLE

                val jsonArrayChild = subGroupJson?.optJSONArray("children")
                if (!JsonUtils.isNullOrEmpty(jsonArrayChild)) {
                    illustrationLinkParent.visibility = View.VISIBLE
                }
            }
        } else {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Call this before onCreate for the injected instance to be used, because onCreate creates its
     * own SDK only while this field is still null.
     */
    fun setSdk(sdk: OTPublishersHeadlessSDK) {
        otPublishersHeadlessSDK = sdk
    }

    /*Interface to receive update that back button has been pressed*/
    fun setListener(onClickListener: OTFragmentCallback) {
        // The argument is cast to PcDetailListener, so passing any other OTFragmentCallback throws
        // ClassCastException.
        listener = onClickListener as PcDetailListener
    }

    /**
     * Event 1 closes this sheet and forwards the event to the listener. Event 3 replaces
     * vendorListFragment with a new one bound to the current SDK, which must be non-null here.
     * Other event types are ignored.
     */
    override fun onAction(eventType: Int) {
        if (eventType == 1) {
            dismiss()
            listener?.onAction(eventType)
        }
        if (eventType == 3) {
            val fragment = VendorListFragment.newInstance(eventSetter, otConfiguration)
            vendorListFragment = fragment
            // always reinitialized with the current sdk instance
            fragment.sdk = otPublishersHeadlessSDK!!
        }
    }

    /**
     * Reads stored consent back into the toggles and redraws the subgroup rows. The redraw does
     * nothing when no adapter was created.
     */
    override fun refresh() {
        updateConsentToggles()
        subGroupAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets a parent toggle, writes the choice to the SDK and updates the toggle's label. isLi
     * selects the parent legitimate-interest toggle; otherwise isIabV2Template picks the IAB or
     * the non-IAB parent consent toggle. setChecked does not fire the OnClickListeners set in
     * setupToggleListeners, so this call neither passes the choice to subgroups nor posts events.
     * A null groupId still changes the toggle and its label but writes nothing to the SDK.
     */
    internal fun updateGroupConsent(
        groupId: String?,
        consent: Boolean,
        isLi: Boolean
    ) {
        if (!isLi) {
            if (isIabV2Template) {
                parentGroupConsentToggle.setChecked(consent)
                groupId?.let { otPublishersHeadlessSDK?.updatePurposeConsent(it, consent) }
                applyToggleState(parentGroupConsentToggle, consent)
            } else {
                parentGroupConsentToggleNonIab.setChecked(consent)
                groupId?.let {
                    otPublishersHeadlessSDK!!.updatePurposeConsent(it, consent)
                }
                applyToggleState(parentGroupConsentToggleNonIab, consent)
            }
        } else {
            parentGroupLegitIntToggle.setChecked(consent)
            groupId?.let { otPublishersHeadlessSDK?.updatePurposeLegitInterest(it, consent) }
            applyToggleState(parentGroupLegitIntToggle, consent)
        }
    }

    /**
     * Pushes the toggle's checked state to every child of the category through ConsentStatusStore,
     * then redraws the subgroup rows. The whole method is skipped when the category has no
     * subgroups, and only the store step is skipped while the SDK is null. The empty-array
     * fallback covers only a null category: a category without a children key makes getJSONArray
     * throw JSONException.
     */
    @Throws(JSONException::class)
    internal fun applySubGroupConsent(
        toggle: SwitchCompat,
        isLegitInterest: Boolean
    ) {
        if (purposeData.hasSubgroups) {
            otPublishersHeadlessSDK?.let { sdk ->
                val consentStatusStore = ConsentStatusStore(requireContext())
                consentStatusStore.updateSubGroupsConsent(
                    subGroupJson?.getJSONArray("children") ?: JSONArray(),
                    toggle.isChecked,
                    isLegitInterest,
                    sdk,
                )
            }
            subGroupAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Routes clicks by view id. The back icon closes the sheet and reports event 4. Vendor links
     * open the vendor list, SDK links open the SDK list, and both illustration links open the
     * illustration details. Legal-text link ids, including view_legal_text, fall through every
     * branch and do nothing here.
     */
    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == ViewIds.back_to_pc) {
            dismiss()
            listener?.onAction(4)
        } else if (isVendorListLink(viewId)) {
            // Skips a second open while the vendor list is already added, and also when no
            // activity is attached to host it.
            if (vendorListFragment?.isAdded != true && activity != null) {
                try {
                    val json = subGroupJson
                    // A category that is not an IAB purpose and passes isValidGroup gets a general
                    // vendor list built from the category itself; any other category gets the
                    // filtered list from buildVendorListBundle. optBoolean returns false when
                    // isIabPurpose is missing, so such a category counts as not IAB here.
                    val isGeneralVendors = json != null && !json.optBoolean("isIabPurpose") &&
                        GroupFilterUtils.isValidGroup(json)
                    val bundle: Bundle = if (isGeneralVendors) {
                        // createBundle must return a bundle here, because the result is unwrapped
                        // with !!.
                        PreferenceBundleUtils.createBundle(purposeMap, subGroupJson)!!
                    } else {
                        buildVendorListBundle()
                    }
                    // Added to whichever bundle was built, so the vendor list arguments carry
                    // generalVendors in both cases.
                    bundle.putBoolean("generalVendors", isGeneralVendors)
                    vendorListFragment?.let { fragment ->
                        fragment.arguments = bundle
                        fragment.setListener(this)
                        activity?.let { activity -> MobileDataUtils.showFragment(activity, fragment, "OT_VENDOR_LIST") }
                    }

                    uiHelper?.let {
                        // Posts event 12 after the vendor list has been handed to showFragment.
                        TextAlignHelper.postEvent(OTEvent(12), eventSetter)
                    }
                } catch (e: JSONException) {
                    OTLogger.logError(TAG, "error thrown onClick: Vendor list link $e")
                }
            }
        } else if (viewId != ViewIds.view_legal_text && !isLegalTextLink(viewId)) {
            if (isSdkListLink(viewId)) {
                showSdkList()
                return
            }
            // Each click builds a new illustration fragment. It needs the category, pcData and the
            // SDK, and returns without showing anything when any of them is null.
            if (viewId == ViewIds.view_iab_illustration || viewId == ViewIds.illustration_link_parent) {
                val child = subGroupJson ?: return
                val data = pcData ?: return
                val sdk = otPublishersHeadlessSDK ?: return
                val fragment = IabIllustrationDetailsFragment.newInstance(otConfiguration, child, data)
                fragment.setSdk(sdk)
                if (!fragment.isAdded) {
                    MobileDataUtils.showFragment(
                        requireActivity(),
                        fragment,
                        "OT_IAB_ILLUSTRATION_DETAILS_TAG"
                    )
                }
            }
        }
    }

    /**
     * Re-applies the bottom sheet setup for the new configuration, using the dialog captured when
     * it was shown.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        uiHelper?.let {
            TextAlignHelper.configureBottomSheet(activity, bottomSheetDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this instance across configuration changes. pcData, eventSetter,
        // otConfiguration and the SDK are set on fields rather than in the arguments, so they
        // survive such a change only because the instance is retained.
        retainInstance = true
        val appContext = requireContext().applicationContext
        // Creates an SDK from the application context only when setSdk was not called first.
        if (appContext != null && otPublishersHeadlessSDK == null) otPublishersHeadlessSDK = OTPublishersHeadlessSDK(appContext)
        // Registers under the same "OT_PC_DETAILS" tag that newInstance stores as FRAGMENT_TAG.
        MobileDataUtils.registerFragment(this, activity, "OT_PC_DETAILS")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The dialog is cast to BottomSheetDialog inside the show listener. If the cast fails,
        // bottomSheetDialog stays null and all of the setup below is skipped.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            bottomSheetDialog = dialogInterface as? BottomSheetDialog
            bottomSheetDialog?.let { sheetDialog ->
                uiHelper?.let { TextAlignHelper.configureBottomSheet(activity, sheetDialog) }
                // Non-cancelable, so the back key and outside taps no longer cancel the dialog by
                // themselves; the key listener below handles back instead.
                sheetDialog.setCancelable(false)

                // The title comes from the category's groupName; nothing is set while the category
                // JSON is null.
                subGroupJson?.optString("groupName")?.let { sheetDialog.setTitle(it) }

                // Back key closes the details sheet
                sheetDialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss()
                        listener?.onAction(4)
                    }
                    false
                }
            }
        }

        return dialog
    }

    /**
     * Builds the sheet in a fixed order. It creates the child list fragments, reads the arguments,
     * builds the style properties and copies the purpose fields. It then inflates and binds the
     * views, attaches click listeners, runs setupPurposeViews, and finally adjusts layout rules
     * that depend on the visibility setupPurposeViews chose. Each step relies on the earlier ones,
     * because setupPurposeViews reads the lateinit views and the purpose fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentContext = requireContext()
        // A vendor list fragment is created every time, but the SDK list fragment only when an SDK
        // is present. Without an SDK, sdkListFragment stays null and SDK list links open nothing.
        val vendorList = VendorListFragment.newInstance(eventSetter, otConfiguration)
        vendorListFragment = vendorList
        otPublishersHeadlessSDK?.let { sdk ->
            vendorList.sdk = sdk
            val sdkList = SdkListFragment()
            sdkList.arguments = bundleOf("FRAGMENT_TAG" to "OT_SDK_LIST")
            sdkList.otConfiguration = otConfiguration
            sdkListFragment = sdkList
            sdkList.listener = this
            sdkList.sdk = sdk
        }
        // uiHelper is assigned only here and never cleared. Every uiHelper?.let block that runs
        // after this point executes, and any that runs before onCreateView is skipped.
        uiHelper = TextAlignHelper()
        // get the pc details from argument and display accordingly
        arguments?.let {
            // SUBGROUP_ARRAY holds a single JSON object as text and must parse as one.
            // PARENT_POSITION defaults to 0 when absent.
            val subGroupArray = it.getString("SUBGROUP_ARRAY")
            parentPosition = it.getInt("PARENT_POSITION")
            subGroupJson = subGroupArray?.let { json -> JSONObject(json) }
        }
        val themeId = TextAlignHelper.resolveThemeId(requireContext(), otConfiguration)
        val baseContext = requireContext()
        val uiFactory = UIPropertyFactory(baseContext)
        UIPropertyParser(baseContext)
        // pcData is set only by newInstance, so the fragment must be created through it or the !!
        // throws here.
        val data = pcData!!
        // Combines the text and font properties with the category-specific property parsed from
        // pcJson, the category JSON and pcData. The result is the detail style used by applyStyles
        // and by the link and toggle labels.
        val detailProperty = IllustrationsUiPropertyBuilder.build(
            uiFactory.textUiProperty(),
            ConsentUiConfigParser(themeId, baseContext).buildCategoryPcData(
                pcJson,
                subGroupJson,
                data,
                true
            ).pcProperty,
            uiFactory.fontUiProperty()
        )
        data.pcDetailProperty = detailProperty
        pcData = data

        pcDetailProperty = detailProperty
        // Copies the purpose fields into lateinit properties that the rest of the class reads
        // without null checks.
        data.purposeData?.let { purposeDataLocal ->
            purposeData = purposeDataLocal
            purposeHasLegIntOptOut = purposeDataLocal.hasLegIntOptOut
            groupType = purposeDataLocal.type
            groupId = purposeDataLocal.groupId
        }
        sdkLevelOptOutShow = data.sdkLevelOptOutShow.toString()

        // Returns no view when the inflation helper produces none.
        val view: View = uiHelper?.let {
            TextAlignHelper.inflateView(requireContext(), inflater, container, LayoutIds.ot_preference_center_details_fragment)
        } ?: return null

        // Every id below must exist in the inflated layout. A missing id yields null, and
        // assigning null to a non-null lateinit property throws.
        singleItemLayout = view.findViewById(ViewIds.main_sub_layout)
        groupName = view.findViewById(ViewIds.parent_group_name)
        parentGroupDesc = view.findViewById(ViewIds.parent_group_desc)
        subGroupName = view.findViewById(ViewIds.sub_group_name)
        groupDesc = view.findViewById(ViewIds.sub_group_desc)
        groupLayout = view.findViewById(ViewIds.group_layout)
        parentLayout = view.findViewById(ViewIds.pc_details_main_layout)
        consentText = view.findViewById(ViewIds.tv_consent)
        legitIntText = view.findViewById(ViewIds.tv_legit_Int)
        parentGroupConsentToggle = view.findViewById(ViewIds.parent_group_consent_toggle)
        groupConsentToggle = view.findViewById(ViewIds.consent_toggle)
        groupLegIntToggle = view.findViewById(ViewIds.legitInt_toggle)
        back = view.findViewById(ViewIds.back_to_pc)
        showVendorsList = view.findViewById(ViewIds.vendors_list_link)
        showLegalText = view.findViewById(ViewIds.view_legal_text)
        parentConsentText = view.findViewById(ViewIds.parent_tv_consent)
        parentLegitIntText = view.findViewById(ViewIds.parent_tv_legit_Int)
        parentGroupLegitIntToggle = view.findViewById(ViewIds.parent_group_li_toggle)
        groupConsentToggleNonIab = view.findViewById(ViewIds.consent_toggle_non_iab)
        parentGroupConsentToggleNonIab = view.findViewById(ViewIds.parent_consent_toggle_non_iab)
        subGroupRv = view.findViewById(ViewIds.rv_pc_details)
        parentAlwaysActiveText = view.findViewById(ViewIds.alwaysActiveText)
        alwaysActiveText = view.findViewById(ViewIds.alwaysActiveTextChild)
        alwaysActiveTextNonIab = view.findViewById(ViewIds.alwaysActiveText_non_iab)
        showVendorListBottom = view.findViewById(ViewIds.vendors_list_link_below)
        showLegalTextBottom = view.findViewById(ViewIds.view_legal_text_below)
        showVendorListParent = view.findViewById(ViewIds.vendors_list_link_parent)
        showLegalTextParent = view.findViewById(ViewIds.view_legal_text_parent)
        showLegalTextParentBottom = view.findViewById(ViewIds.view_legal_text_parent_below)
        showSDKListParent = view.findViewById(ViewIds.sdk_list_link)
        showSDKList = view.findViewById(ViewIds.sdk_list_link_child)
        showSDKListParentBelow = view.findViewById(ViewIds.sdk_list_link_parent_below_combined)
        showSDKListBelow = view.findViewById(ViewIds.sdk_list_link_child_below)
        showVendorListParentBottomCombined = view.findViewById(ViewIds.vendors_list_link_parent_below_combined)
        showLegalTextParentBottomCombined = view.findViewById(ViewIds.view_legal_text_parent_below_combined)
        parentAlwaysActiveTextNonIab = view.findViewById(ViewIds.parent_alwaysActiveText_non_iab)
        otPoweredByLogo = view.findViewById(ViewIds.view_powered_by_logo)
        iabIllustration = view.findViewById(ViewIds.view_iab_illustration)
        illustrationLinkParent = view.findViewById(ViewIds.illustration_link_parent)
        nestedScrollView = view.findViewById(ViewIds.ot_pc_detail_scroll_view)

        /*setting up the recyclerView*/
        subGroupRv.setHasFixedSize(true)
        subGroupRv.setLayoutManager(LinearLayoutManager(activity))
        /*setting up the click listeners*/
        back.setOnClickListener(this)
        showVendorsList.setOnClickListener(this)

        showLegalText.setOnClickListener(this)
        showLegalTextBottom.setOnClickListener(this)
        iabIllustration.setOnClickListener(this)
        illustrationLinkParent.setOnClickListener(this)
        showVendorListBottom.setOnClickListener(this)
        showVendorListParent.setOnClickListener(this)
        showLegalTextParent.setOnClickListener(this)
        showVendorListParentBottomCombined.setOnClickListener(this)
        showLegalTextParentBottomCombined.setOnClickListener(this)
        showLegalTextParentBottom.setOnClickListener(this)
        showSDKListParent.setOnClickListener(this)
        showSDKList.setOnClickListener(this)
        showSDKListParentBelow.setOnClickListener(this)
        showSDKListBelow.setOnClickListener(this)

        ViewTracker.trackView("OTPCDetail", data.useRTL, view)
        // Runs after every view is bound and before the layout rules below, which read the
        // visibility it sets.
        setupPurposeViews()
        // When the child always-active text shows and the description is not at the top, the
        // description is anchored under the taller of two texts: the consent label or the
        // always-active text, compared by text size in pixels. For example, a 48px consent label
        // against a 42px always-active text anchors the description below tv_consent. Equal sizes,
        // or a hidden consent label, anchor it below alwaysActiveTextChild.
        if (alwaysActiveText.visibility == View.VISIBLE) {
            if (groupDesc.visibility == View.VISIBLE && "top" != groupDescriptionPosition) {
                val layoutParams =
                    groupDesc.layoutParams as RelativeLayout.LayoutParams
                if (consentText.visibility == View.VISIBLE) {
                    if (consentText.textSize > alwaysActiveText.textSize) {
                        layoutParams.addRule(RelativeLayout.BELOW, ViewIds.tv_consent)
                    } else {
                        layoutParams.addRule(RelativeLayout.BELOW, ViewIds.alwaysActiveTextChild)
                    }
                } else {
                    layoutParams.addRule(RelativeLayout.BELOW, ViewIds.alwaysActiveTextChild)
                }
                groupDesc.layoutParams = layoutParams
            }
        }
        // Same rule for the parent group, except that the nested scroll view is anchored, below
        // parent_tv_consent or alwaysActiveText.
        if (parentAlwaysActiveText.visibility == View.VISIBLE) {

            if (parentGroupDesc.visibility == View.VISIBLE && "top" != groupDescriptionPosition) {
                val layoutParams =
                    nestedScrollView.layoutParams as RelativeLayout.LayoutParams
                if (parentConsentText.visibility == View.VISIBLE) {
                    if (parentConsentText.textSize > parentAlwaysActiveText.textSize) {
                        layoutParams.addRule(RelativeLayout.BELOW, ViewIds.parent_tv_consent)
                    } else {
                        layoutParams.addRule(RelativeLayout.BELOW, ViewIds.alwaysActiveText)
                    }
                } else {
                    layoutParams.addRule(RelativeLayout.BELOW, ViewIds.alwaysActiveText)
                }
                nestedScrollView.layoutParams = layoutParams
            }
        }
        ViewCompat.setAccessibilityHeading(groupName, true)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once the fragment is destroyed, events posted through eventSetter, such as from a toggle
        // callback still in flight, are dropped.
        eventSetter = null
        // After this, back handling and onAction no longer notify the host.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Reads stored consent again each time the sheet resumes, so values written to the SDK
        // while it was paused show on the toggles.
        updateConsentToggles()
    }

    /**
     * Decides what the sheet shows. It copies template and purpose flags, styles every text and
     * normalises the description position. It then sets link visibility by subgroups and
     * first-party cookies, and lays out either the subgroup list or the single-item toggles. After
     * that it hides consent texts for status 2, tints the toggles, and attaches toggle listeners
     * last. Later steps overwrite visibility set by earlier ones, so moving a step changes what
     * the user sees.
     */
    @Throws(JSONException::class)
    private fun setupPurposeViews() {
        isIabV2Template = pcData?.isIabV2Template == true
        // Styling runs early; setContentDescriptions, called from it, reads the link texts that
        // applyTextStyle has just set.
        applyStyles()
        descriptionType = purposeData.descriptionType
        showSdkListLink = purposeData.showSdkListLink

        var position = purposeData.groupDescriptionPosition
        groupDescriptionPosition = position
        // For example, a null or empty position becomes "bottom", while "top" and "bottom" pass
        // through unchanged.
        if (position.isNullOrEmpty()) {
            position = "bottom"
            groupDescriptionPosition = position
        }

        // With subgroups and the SDK link enabled, "bottom" shows the combined link below the
        // parent, and "top" shows the parent link above instead.
        if (purposeData.hasSubgroups) {
            if (purposeData.showSdkListLink) {
                if (groupDescriptionPosition != null) {
                    if (groupDescriptionPosition == "bottom") {
                        showSDKListParentBelow.visibility = View.VISIBLE
                    } else if (groupDescriptionPosition == "top") {
                        showSDKListParentBelow.visibility = View.GONE
                        showSDKListParent.visibility = View.VISIBLE
                    }
                }
            }

            subGroupJson?.let { updateLinkText(it, showVendorListParentBottomCombined, showVendorListParent, position) }

        } else {
            // Without subgroups, the SDK link and the general vendor link are set up only when the
            // category has no first-party cookies.
            if (!purposeData.hasFirstPartyCookies) {
                updateSdkListVisibility()
                subGroupJson?.let {
                    updateLinkText(
                        it, showVendorListBottom,
                        showVendorsList, position
                    )
                }

            }
        }
        // Sets a default bottom padding in pixels; showSubGroupList may later change it to 0, 80
        // or 100.
        parentLayout.setPadding(0, 0, 0, 80)

        // The IAB v2 template with first-party cookies and a non-null position shows the vendor
        // and legal links in the top or bottom slot, together with both legitimate-interest
        // labels. When any of those three conditions fails, the else branch hides the top vendor
        // and legal links and both labels.
        if (pcData?.isIabV2Template == true && purposeData.hasFirstPartyCookies && groupDescriptionPosition != null) {
            if (groupDescriptionPosition == "bottom") {
                showVendorListBottom.visibility = View.VISIBLE
                legitIntText.visibility = View.VISIBLE
                parentLegitIntText.visibility = View.VISIBLE
                showVendorsList.visibility = View.GONE
                updateLegalTextVisibility(showLegalTextBottom)
                showLegalText.visibility = View.GONE
            } else if (groupDescriptionPosition == "top") {
                showVendorsList.visibility = View.VISIBLE
                legitIntText.visibility = View.VISIBLE
                parentLegitIntText.visibility = View.VISIBLE
                updateLegalTextVisibility(showLegalText)
                showVendorListBottom.visibility = View.GONE
                showLegalTextBottom.visibility = View.GONE
            }
        } else {
            showVendorsList.visibility = View.GONE
            legitIntText.visibility = View.GONE
            parentLegitIntText.visibility = View.GONE
            showLegalText.visibility = View.GONE
            if (!purposeData.hasFirstPartyCookies) {
                updateSdkListVisibility()
            }
        }

        // The description text comes from the built property rather than straight from the JSON.
        // Both showSubGroupList and the single-item branch use this value.
        groupDescriptionText = pcDetailProperty?.descriptionProperty?.text
        if (purposeData.hasSubgroups) showSubGroupList()
        else {
            //show only specific groups with single items

            singleItemLayout.setPadding(0, 0, 0, 0)
            showSDKListParent.visibility = View.GONE
            groupLayout.visibility = View.VISIBLE
            subGroupRv.visibility = View.GONE
            groupName.visibility = View.GONE

            if (!ContextUtils.isNullOrEmpty(groupDescriptionText)) groupDesc.visibility = View.VISIBLE
            else groupDesc.visibility = View.GONE
            parentGroupDesc.visibility = View.GONE

            parentGroupConsentToggle.visibility = View.GONE
            parentGroupLegitIntToggle.visibility = View.GONE
            parentConsentText.visibility = View.GONE
            parentLegitIntText.visibility = View.GONE

            subGroupName.text = pcDetailProperty?.subGroupTitleProperty?.text

            ViewCompat.setAccessibilityHeading(subGroupName, true)
            ViewCompat.setAccessibilityHeading(groupName, true)

            uiHelper?.let { TextAlignHelper.setAlignedText(requireContext(), groupDesc, groupDescriptionText) }
            uiHelper?.let { TextAlignHelper.setAlignedText(requireContext(), parentGroupDesc, groupDescriptionText) }

            // A legal description on any group type other than COOKIE hides all four legal-text
            // links and keeps the description text.
            if (descriptionType.equals("legal", ignoreCase = true) && groupType != "COOKIE") {
                uiHelper?.let { TextAlignHelper.setAlignedText(requireContext(), groupDesc, groupDescriptionText) }
                showLegalTextBottom.visibility = View.GONE
                showLegalTextParent.visibility = View.GONE
                showLegalText.visibility = View.GONE
                showLegalTextParentBottom.visibility = View.GONE
            }

            //when an item has only consent optOut
            hasLegIntOptOut = purposeData.hasLegIntOptOut
            hasConsentOptOut = purposeData.hasConsentOptOut

            // An always-active purpose has no toggles. The IAB v2 template shows the consent label
            // with the child always-active text; any other template shows only the non-IAB
            // always-active text.
            if (purposeData.isAlwaysActive) {
                //only show text for required purpose
                groupConsentToggle.visibility = View.GONE
                parentGroupConsentToggle.visibility = View.GONE
                groupLegIntToggle.visibility = View.GONE
                parentGroupLegitIntToggle.visibility = View.GONE
                parentLegitIntText.visibility = View.GONE
                legitIntText.visibility = View.GONE

                if (isIabV2Template) {
                    parentConsentText.visibility = View.GONE
                    parentAlwaysActiveText.visibility = View.GONE
                    alwaysActiveTextNonIab.visibility = View.GONE
                    consentText.visibility = View.VISIBLE
                    alwaysActiveText.visibility = View.VISIBLE

                } else {
                    consentText.visibility = View.GONE
                    alwaysActiveText.visibility = View.GONE
                    alwaysActiveTextNonIab.visibility = View.VISIBLE

                }
            } else {
                // In the else branch groupLegIntToggle becomes INVISIBLE rather than GONE, so it
                // keeps its space in the layout, while the labels and the parent toggle are
                // removed.
                if (hasLegIntOptOut && (groupType == "IAB2_PURPOSE" || groupType == "IAB2V2_PURPOSE") && purposeHasLegIntOptOut) {
                    //(only for IAB template)
                    groupLegIntToggle.visibility = View.VISIBLE
                    legitIntText.visibility = View.VISIBLE
                } else {
                    groupLegIntToggle.visibility = View.INVISIBLE
                    legitIntText.visibility = View.GONE
                    parentGroupLegitIntToggle.visibility = View.GONE
                    parentLegitIntText.visibility = View.GONE
                }

                // A consent opt-out shows the IAB toggle and label on the IAB v2 template, or the
                // non-IAB child toggle on other templates. Without an opt-out, the IAB consent
                // toggles and labels are hidden.
                if (hasConsentOptOut) {
                    if (isIabV2Template) {
                        groupConsentToggle.visibility = View.VISIBLE
                        consentText.visibility = View.VISIBLE
                    } else {
                        groupConsentToggle.visibility = View.GONE
                        consentText.visibility = View.GONE
                        groupConsentToggleNonIab.visibility = View.VISIBLE
                        parentGroupConsentToggleNonIab.visibility = View.GONE
                    }
                } else {
                    groupConsentToggle.visibility = View.GONE
                    consentText.visibility = View.GONE
                    parentGroupConsentToggle.visibility = View.GONE
                    parentConsentText.visibility = View.GONE
                }
            }
        }

        // optInt returns 0 when consentToggleStatus is missing, so only an explicit 2 combined
        // with no configured status text hides the consent texts.
        val consentStatusProperty = pcDetailProperty?.consentStatusProperty
        if (consentStatusProperty != null) {
            val json = subGroupJson
            // Hides the consent texts when the toggle status is 2 and no status text is configured
            if (json != null && json.optInt("consentToggleStatus") == 2 &&
                ContextUtils.isNullOrEmpty(consentStatusProperty.text)
            ) {
                parentConsentText.visibility = View.GONE
                parentAlwaysActiveText.visibility = View.GONE
                alwaysActiveText.visibility = View.GONE
                consentText.visibility = View.GONE
            }
        }

        //component color
        if (MobileDataUtils.isDataEnabled(requireContext())) {
            pcDetailProperty?.subGroupTitleProperty?.text?.let { subGroupTitle ->
                MobileDataUtils.applyColorToView(requireContext(), subGroupTitle, parentLayout, ViewIds.parent_group_consent_toggle)
                MobileDataUtils.applyColorToView(requireContext(), subGroupTitle, parentLayout, ViewIds.parent_group_li_toggle)
                MobileDataUtils.applyColorToView(requireContext(), subGroupTitle, parentLayout, ViewIds.consent_toggle)
                MobileDataUtils.applyColorToView(requireContext(), subGroupTitle, parentLayout, ViewIds.legitInt_toggle)
                MobileDataUtils.applyColorToView(requireContext(), subGroupTitle, parentLayout, ViewIds.consent_toggle_non_iab)
                MobileDataUtils.applyColorToView(requireContext(), subGroupTitle, parentLayout, ViewIds.parent_consent_toggle_non_iab)
            }
        }

        ViewTracker.applyLogo(otPoweredByLogo, otConfiguration, pcData?.pcUIProperty)
        // Listeners are attached last, after the toggles' visibility has been settled.
        setupToggleListeners()
    }

    /**
     * Collects the IAB purposes of the category's children into the purpose map.
     */
    @Throws(JSONException::class)
    private fun collectChildPurposes() {
        val json = subGroupJson
        // Only a category with a non-empty children array is walked. Each child must have
        // isIabPurpose, and IAB children must also have groupId and type, or getBoolean and
        // getString throw JSONException. A repeated groupId overwrites the earlier type.
        if (json != null &&
            json.has("children") &&
            json.getJSONArray("children").length() > 0
        ) {
            val jsonArray = json.getJSONArray("children")
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)

                val isIabPurpose = jsonObject.getBoolean("isIabPurpose")
                if (isIabPurpose) {
                    val childGroupId = jsonObject.getString("groupId")
                    val childGroupType = jsonObject.getString("type")
                    purposeMap.put(childGroupId, childGroupType)
                }
            }
        }
    }

    /**
     * Shows the full list of SDKs in a separate bottom sheet
     */
    private fun showSdkList() {
        // Guard against duplicate SDK list fragment creation
        if (sdkListFragment?.isAdded == true || activity == null) return

        // The bundle is filled inside the try, so a JSONException leaves it partly filled and the
        // SDK list still opens with whatever was set.
        val bundle = Bundle()
        try {
            val list = ArrayList<String>()
            // The list starts with the category's own id, subject to addGroupId's skip rule. This
            // line requires the category JSON to be present.
            addGroupId(list, subGroupJson!!)
            var showSubgroup: Boolean? = subGroupJson?.optBoolean("ShowSubgroup", false)
            // Under the CMP schema the ShowSubgroup flag is ignored, and subgroups count as shown
            // whenever the category has a non-empty children array.
            if (CmpUtils.isCmpSchema()) {
                showSubgroup = subGroupJson?.has("children") == true &&
                    (subGroupJson?.getJSONArray("children")?.length() ?: 0) > 0
            }
            // resolveKey picks between the two key names it is given, and each child that passes
            // addGroupId adds its id. For example, parent "g1" with children "g2" and "g3" gives
            // the string "[g1, g2, g3]", in the ArrayList toString format.
            if (subGroupJson?.has(CmpUtils.resolveKey("SubGroups", "children")) == true && showSubgroup == true) {
                val jsonArraySubGroup = subGroupJson?.getJSONArray(CmpUtils.resolveKey("SubGroups", "children"))
                if (jsonArraySubGroup != null) {
                    for (j in 0 until jsonArraySubGroup.length()) {
                        val childObj = jsonArraySubGroup.getJSONObject(j)
                        addGroupId(list, childObj)
                    }
                }
            }

            bundle.putString("OT_GROUP_ID_LIST", list.toString())
            // getString throws JSONException when the resolved key is missing, which ends the try
            // before the later strings are added.
            bundle.putString("GroupName", subGroupJson?.getString(CmpUtils.resolveKey("GroupName", "groupName")))
            bundle.putString("CustomGroupId", subGroupJson?.getString(CmpUtils.resolveKey("CustomGroupId", "groupId")))
            bundle.putString("sdkLevelOptOutShow", sdkLevelOptOutShow)
            // The SDK list gets its title, always-active text and always-active color from the
            // detail property; each value is null when the property is missing.
            bundle.putString(
                "SDK_LIST_VIEW_TITLE", pcDetailProperty?.sdkListLinkProperty()
                    ?.linkTextProperty?.titleText()
            )
            bundle.putString(
                "ALWAYS_ACTIVE_TEXT", pcDetailProperty?.alwaysActiveTextProperty?.titleText()
            )
            bundle.putString(
                "ALWAYS_ACTIVE_TEXT_COLOR", pcDetailProperty?.alwaysActiveTextProperty?.textColorValue()
            )
        } catch (e: JSONException) {
            OTLogger.logError(TAG, "error in passing sdklist : " + e.message)
        }
        // Assigned even when the try failed, replacing any earlier arguments of the SDK list
        // fragment.
        sdkListFragment?.arguments = bundle
        sdkListFragment?.let {
            MobileDataUtils.showFragment(requireActivity(), it, "OT_SDK_LIST")
        }
    }

    /**
     * Apply accessibility delegates into the link text views
     */
    private fun setAccessibilityDelegates() {
        // All ten vendor, SDK and illustration links share one accessibility delegate label, and
        // the legal-text links get none. Nothing is set when the label is missing or empty.
        val label = pcData?.pcUIProperty?.illustrationLabel
        if (label != null && label.isNotEmpty()) {
            ViewCompat.setAccessibilityDelegate(iabIllustration, AccessibilityLabelDelegate(label))
            ViewCompat.setAccessibilityDelegate(illustrationLinkParent, AccessibilityLabelDelegate(label))
            ViewCompat.setAccessibilityDelegate(showSDKListParentBelow, AccessibilityLabelDelegate(label))
            ViewCompat.setAccessibilityDelegate(showSDKListBelow, AccessibilityLabelDelegate(label))
            ViewCompat.setAccessibilityDelegate(showSDKListParent, AccessibilityLabelDelegate(label))
            ViewCompat.setAccessibilityDelegate(showSDKList, AccessibilityLabelDelegate(label))
            ViewCompat.setAccessibilityDelegate(showVendorListParentBottomCombined, AccessibilityLabelDelegate(label))
            ViewCompat.setAccessibilityDelegate(showVendorListParent, AccessibilityLabelDelegate(label))
            ViewCompat.setAccessibilityDelegate(showVendorListBottom, AccessibilityLabelDelegate(label))
            ViewCompat.setAccessibilityDelegate(showVendorsList, AccessibilityLabelDelegate(label))
        }
    }

    /**
     * Sets the click listeners of the consent and legitimate interest toggles
     */
    private fun setupToggleListeners() {
        // Parent consent toggles write consent, post event 7 and update their label. They update
        // the group's SDKs only when firstPartyCookies is non-empty, and finally pass the new
        // state to every subgroup. The parent legitimate-interest toggle writes the choice, posts
        // event 11 with 1 or 0, updates its label and passes the state down with isLegitInterest
        // true. Child consent toggles update the group's SDKs without the cookie check. isChecked
        // is read inside the click handler, so it already holds the new state.
        parentGroupConsentToggle.setOnClickListener {
            try {
                updateParentConsent(groupId, parentGroupConsentToggle.isChecked, parentGroupConsentToggle)
                val firstPartyCookies = subGroupJson?.optJSONArray("firstPartyCookies")
                if (firstPartyCookies != null && firstPartyCookies.length() > 0) {
                    updateSdkConsent(groupId, parentGroupConsentToggle.isChecked)
                }
                applySubGroupConsent(parentGroupConsentToggle, false)
            } catch (e: JSONException) {
                OTLogger.logError(
                    "OneTrust",
                    "Error in setting subgroup consent parent for parentGroupConsentToggle " + e.message
                )
            }
        }
        parentGroupConsentToggleNonIab.setOnClickListener {
            try {
                updateParentConsent(groupId, parentGroupConsentToggleNonIab.isChecked, parentGroupConsentToggleNonIab)
                val firstPartyCookies = subGroupJson?.optJSONArray("firstPartyCookies")
                if (firstPartyCookies != null && firstPartyCookies.length() > 0) {
                    updateSdkConsent(groupId, parentGroupConsentToggleNonIab.isChecked)
                }
                applySubGroupConsent(parentGroupConsentToggleNonIab, false)
            } catch (e: JSONException) {
                OTLogger.logError(
                    "OneTrust",
                    "Error in setting subgroup consent parent for parentGroupConsentToggleNonIab " + e.message
                )
            }
        }
        parentGroupLegitIntToggle.setOnClickListener {
            try {
                val toggleGroupId = groupId
                // Converted to 1 or 0 because the event carries an integer value, while the SDK
                // call takes the boolean.
                val liStatus = if (parentGroupLegitIntToggle.isChecked) 1 else 0
                otPublishersHeadlessSDK?.updatePurposeLegitInterest(toggleGroupId, liStatus != 0)

                val event = OTEvent(11)
                event.groupId = toggleGroupId
                event.value = liStatus
                uiHelper?.let {
                    TextAlignHelper.postEvent(event, eventSetter)
                }

                applyToggleState(parentGroupLegitIntToggle, liStatus != 0)
                applySubGroupConsent(parentGroupLegitIntToggle, true)
            } catch (e: JSONException) {
                OTLogger.logError(
                    "OneTrust",
                    "Error in setting subgroup consent parent for parentGroupLegitIntToggle " + e.message
                )
            }
        }
        groupConsentToggle.setOnClickListener {
            updateParentConsent(groupId, groupConsentToggle.isChecked, groupConsentToggle)
            updateSdkConsent(groupId, groupConsentToggle.isChecked)
        }
        groupConsentToggleNonIab.setOnClickListener {
            updateParentConsent(groupId, groupConsentToggleNonIab.isChecked, groupConsentToggleNonIab)
            updateSdkConsent(groupId, groupConsentToggleNonIab.isChecked)
        }
        setupLegIntToggle()
    }

    /**
     * Sets the content descriptions of the link text views
     */
    private fun setContentDescriptions() {
        // Each content description is built from the view's text at the time of the call, so it
        // reflects whatever text was set before this runs.
        val linkRoleDescription = pcData?.pcUIProperty?.linkRoleDescription
        for (view in listOf(
            showVendorsList, showVendorListBottom, showVendorListParent, showVendorListParentBottomCombined,
            showSDKList, showSDKListParent, showSDKListBelow, showSDKListParentBelow,
            showLegalTextParentBottom, showLegalTextParent, showLegalText, showLegalTextBottom,
            showLegalTextParentBottomCombined, iabIllustration, illustrationLinkParent
        )) {
            view.contentDescription = AccessibilityUtil.buildContentDescription(view.text.toString(), linkRoleDescription)
        }
    }

    /**
     * The child legitimate-interest toggle starts checked only when the stored value is exactly 1,
     * and gets the matching on or off label. The click listener is attached only when an SDK
     * exists; without one the toggle has no click handler.
     */
    private fun setupLegIntToggle() {
        otPublishersHeadlessSDK?.let { sdk ->
            val liStatus = sdk.getPurposeLegitInterestLocal(groupId)
            groupLegIntToggle.isChecked = liStatus == 1
            pcDetailProperty?.let { uiProperty ->
                if (liStatus == 1) {
                    fragmentContext?.let {
                        uiHelper?.let { _ -> TextAlignHelper.applyToggleLabel(it, groupLegIntToggle, uiProperty.toggleLabel, uiProperty.toggleOnLabel) }
                    }
                } else {
                    fragmentContext?.let {
                        uiHelper?.let { _ -> TextAlignHelper.applyToggleLabel(it, groupLegIntToggle, uiProperty.toggleLabel, uiProperty.toggleOffLabel) }
                    }
                }
            }
            groupLegIntToggle.setOnClickListener {
                val toggleGroupId = groupId
                val checkedStatus = if (groupLegIntToggle.isChecked) 1 else 0

                otPublishersHeadlessSDK?.updatePurposeLegitInterest(toggleGroupId, checkedStatus != 0)

                val event = OTEvent(11)
                event.groupId = toggleGroupId
                event.value = checkedStatus

                uiHelper?.let {
                    TextAlignHelper.postEvent(event, eventSetter)
                }

                applyToggleState(groupLegIntToggle, checkedStatus != 0)
            }
        }
    }

    /**
     * Underlines the link text views
     */
    private fun underlineLinks() {
        // OR-ing the flag keeps any paint flags already set on each view.
        showLegalText.paintFlags = showLegalText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showLegalTextBottom.paintFlags = showLegalTextBottom.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        iabIllustration.paintFlags = iabIllustration.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        illustrationLinkParent.paintFlags = illustrationLinkParent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showLegalTextParent.paintFlags = showLegalTextParent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showLegalTextParentBottom.paintFlags = showLegalTextParentBottom.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showLegalTextParentBottomCombined.paintFlags = showLegalTextParentBottom.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showVendorsList.paintFlags = showVendorsList.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showVendorListBottom.paintFlags = showVendorListBottom.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showVendorListParent.paintFlags = showVendorListParent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showVendorListParentBottomCombined.paintFlags =
            showVendorListParentBottomCombined.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showSDKList.paintFlags = showSDKList.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showSDKListParent.paintFlags = showSDKListParent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showSDKListParentBelow.paintFlags = showSDKListParentBelow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showSDKListBelow.paintFlags = showSDKListBelow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * All four consent toggles share the consent label, and both legitimate-interest toggles share
     * the legitimate-interest label. With no detail property, both become null.
     */
    fun updateAccessibilityLabels() {
        val liLabel = pcDetailProperty?.legIntToggleProperty?.text
        val consentLabel = pcDetailProperty?.consentToggleProperty?.text
        // Consent toggles
        parentGroupConsentToggle.contentDescription = consentLabel
        groupConsentToggle.contentDescription = consentLabel
        groupConsentToggleNonIab.contentDescription = consentLabel
        parentGroupConsentToggleNonIab.contentDescription = consentLabel
        // Legitimate interest toggles
        groupLegIntToggle.contentDescription = liLabel
        parentGroupLegitIntToggle.contentDescription = liLabel
    }

    /**
     * Applies the UI styles for the text elements
     */
    private fun applyStyles() {
        // The background falls back to white and the back icon to gray. An
        // IllegalArgumentException, such as a NumberFormatException from a font size, is logged
        // and stops the remaining styling steps, including underlining and content descriptions.
        try {
            pcDetailProperty?.let { property ->
                parentLayout.setBackgroundColor(ColorUtils2.resolveColor(Color.WHITE, property.backgroundColor()))
                applyTextStyle(groupName, property.summaryTitleTextProperty)
                applyTextStyle(subGroupName, property.subTitleTextProperty)
                applyTextStyle(consentText, property.consentTitleTextProperty)
                applyTextStyle(parentConsentText, property.consentTitleTextProperty)
                applyTextStyle(legitIntText, property.legitInterestTitleTextProperty)
                applyTextStyle(parentLegitIntText, property.legitInterestTitleTextProperty)
                applyTextStyle(parentGroupDesc, property.summaryTitleDescriptionTextProperty)
                applyTextStyle(groupDesc, property.summaryTitleDescriptionTextProperty)

                val alwaysActiveTextProperty = property.alwaysActiveTextProperty
                applyTextStyle(alwaysActiveText, alwaysActiveTextProperty)
                applyTextStyle(parentAlwaysActiveText, alwaysActiveTextProperty)
                applyTextStyle(alwaysActiveTextNonIab, alwaysActiveTextProperty)
                applyTextStyle(parentAlwaysActiveTextNonIab, alwaysActiveTextProperty)

                val vendorListLinkText = property.vendorListLinkProperty().linkTextProperty
                applyTextStyle(showVendorsList, vendorListLinkText)
                applyTextStyle(showVendorListBottom, vendorListLinkText)
                applyTextStyle(showVendorListParent, vendorListLinkText)
                applyTextStyle(showVendorListParentBottomCombined, vendorListLinkText)

                val sdkListLinkText = property.sdkListLinkProperty().linkTextProperty
                applyTextStyle(showSDKList, sdkListLinkText)
                applyTextStyle(showSDKListParent, sdkListLinkText)
                applyTextStyle(showSDKListBelow, sdkListLinkText)
                applyTextStyle(showSDKListParentBelow, sdkListLinkText)

                val legalTextLinkText = property.fullLegalTextLinkProperty.linkTextProperty
                applyTextStyle(showLegalTextParentBottom, legalTextLinkText)
                applyTextStyle(showLegalTextParent, legalTextLinkText)
                applyTextStyle(showLegalText, legalTextLinkText)
                applyTextStyle(showLegalTextBottom, legalTextLinkText)
                applyTextStyle(iabIllustration, legalTextLinkText)
                applyTextStyle(illustrationLinkParent, legalTextLinkText)
                applyTextStyle(showLegalTextParentBottomCombined, legalTextLinkText)
                setAccessibilityDelegates()

                val legalTextLinkProperty = property.fullLegalTextLinkProperty
                MobileDataUtils.applyLinkStyle(legalTextLinkProperty.linkStyle(), showLegalTextParentBottom)
                MobileDataUtils.applyLinkStyle(legalTextLinkProperty.linkStyle(), showLegalTextParent)
                MobileDataUtils.applyLinkStyle(legalTextLinkProperty.linkStyle(), showLegalText)
                MobileDataUtils.applyLinkStyle(legalTextLinkProperty.linkStyle(), showLegalTextBottom)
                MobileDataUtils.applyLinkStyle(legalTextLinkProperty.linkStyle(), showLegalTextParentBottomCombined)
                updateAccessibilityLabels()

                back.setColorFilter(ColorUtils2.resolveColor(Color.GRAY, property.backButtonProperty().iconColor()))
                back.contentDescription = property.backButtonProperty().contentDescription()
                underlineLinks()
                setContentDescriptions()
            }
        } catch (e: IllegalArgumentException) {
            OTLogger.logError("OneTrust", "Error while applying Styles to PC Details view, err : " + e.message)
        }
    }

    /**
     * Chooses the on or off label for the toggle; the shared toggleLabel is passed in both cases.
     */
    internal fun applyToggleState(toggle: SwitchCompat, isChecked: Boolean) {
        if (isChecked) {
            uiHelper?.let {
                TextAlignHelper.applyToggleLabel(
                    requireContext(),
                    toggle,
                    pcDetailProperty?.toggleLabel,
                    pcDetailProperty?.toggleOnLabel
                )
            }
        } else {
            uiHelper?.let {
                TextAlignHelper.applyToggleLabel(
                    requireContext(),
                    toggle,
                    pcDetailProperty?.toggleLabel,
                    pcDetailProperty?.toggleOffLabel
                )
            }
        }
    }

    /**
     * Updates the SDK list link visibility
     */
    internal fun updateSdkListVisibility() {
        // With the link enabled, "bottom" shows showSDKListBelow and hides the two upper links,
        // and "top" shows the two upper links and hides both lower ones. A position matching
        // neither returns without changes. With the link disabled or no position, all four SDK
        // links are hidden.
        if (showSdkListLink && groupDescriptionPosition != null) {
            if (groupDescriptionPosition == "bottom") {
                showSDKListBelow.visibility = View.VISIBLE
                showSDKListParent.visibility = View.GONE
                showSDKList.visibility = View.GONE
            } else if (groupDescriptionPosition == "top") {
                showSDKListParent.visibility = View.VISIBLE
                showSDKList.visibility = View.VISIBLE
                showSDKListParentBelow.visibility = View.GONE
                showSDKListBelow.visibility = View.GONE
            }
            return
        }
        showSDKListParent.visibility = View.GONE
        showSDKList.visibility = View.GONE
        showSDKListParentBelow.visibility = View.GONE
        showSDKListBelow.visibility = View.GONE
    }

    /**
     * Updates consent toggles based on current consent states in the consent manager.
     */
    internal fun updateConsentToggles() {
        // A stored value of 1 checks a toggle; any other value, or a null SDK, unchecks it. The
        // IAB v2 template syncs the parent and child consent and legitimate-interest toggles;
        // other templates sync only the two non-IAB consent toggles. setChecked does not fire the
        // click listeners, so nothing is written back to the SDK.
        val purposeId = purposeData.groupId
        val purposeConsentStatus = otPublishersHeadlessSDK?.getPurposeConsentLocal(purposeId) == 1

        if (isIabV2Template) {
            val liConsentStatus = otPublishersHeadlessSDK?.getPurposeLegitInterestLocal(purposeId) == 1

            parentGroupConsentToggle.setChecked(purposeConsentStatus)
            parentGroupLegitIntToggle.setChecked(liConsentStatus)

            applyToggleState(parentGroupConsentToggle, purposeConsentStatus)
            applyToggleState(parentGroupLegitIntToggle, liConsentStatus)

            groupConsentToggle.setChecked(purposeConsentStatus)
            applyToggleState(groupConsentToggle, purposeConsentStatus)

            groupLegIntToggle.setChecked(liConsentStatus)
            applyToggleState(groupLegIntToggle, liConsentStatus)
        } else {
            parentGroupConsentToggleNonIab.setChecked(purposeConsentStatus)
            applyToggleState(parentGroupConsentToggleNonIab, purposeConsentStatus)

            groupConsentToggleNonIab.setChecked(purposeConsentStatus)
            applyToggleState(groupConsentToggleNonIab, purposeConsentStatus)
        }
    }

    /**
     * Shows the subgroup list with its respective views
     */
    @Throws(JSONException::class)
    internal fun showSubGroupList() {
        //group elements
        subGroupRv.visibility = View.VISIBLE
        // Switches from the single-item layout to the list. The parent name, toggles and labels
        // are shown here and narrowed again by the checks further down.
        groupLayout.visibility = View.GONE
        groupName.visibility = View.VISIBLE
        if (!ContextUtils.isNullOrEmpty(groupDescriptionText)) parentGroupDesc.visibility = View.VISIBLE
        else parentGroupDesc.visibility = View.GONE
        parentGroupConsentToggle.visibility = View.VISIBLE
        parentGroupLegitIntToggle.visibility = View.VISIBLE
        parentConsentText.visibility = View.VISIBLE
        parentLegitIntText.visibility = View.VISIBLE
        singleItemLayout.setPadding(0, 0, 0, 60)

        // With first-party cookies, the description position alone picks the top vendor and legal
        // links or the bottom combined ones.
        if (purposeData.hasFirstPartyCookies) {
            if (groupDescriptionPosition != null) {
                if (groupDescriptionPosition == "bottom") {
                    // Bottom appearance: show the combined texts
                    showVendorListParentBottomCombined.visibility = View.VISIBLE
                    showLegalTextParentBottomCombined.visibility = View.VISIBLE

                    // Hide the original parent-level text
                    showVendorListParent.visibility = View.GONE
                    showLegalTextParent.visibility = View.GONE

                    parentLayout.setPadding(0, 0, 0, 80)
                } else if (groupDescriptionPosition == "top") {
                    showVendorListParent.visibility = View.VISIBLE
                    showLegalTextParent.visibility = View.VISIBLE

                    showVendorListParentBottomCombined.visibility = View.GONE
                    showLegalTextParentBottomCombined.visibility = View.GONE
                }
            }
        } else {
            // Without cookies, each child whose type contains "IAB" sets the links again, and
            // repeated children set the same values. Legal links follow descriptionType:
            // user_friendly shows one in the chosen slot, legal hides both, and any other value
            // leaves them as they are.
            var children = JSONArray()
            if (purposeData.hasSubgroups) {
                children = subGroupJson?.getJSONArray("children") ?: JSONArray()
            }
            for (i in 0 until children.length()) {
                val childType = children.getJSONObject(i).getString("type")
                if (childType.contains("IAB")) {
                    if (groupDescriptionPosition == "bottom") {

                        showVendorListParentBottomCombined.visibility = View.VISIBLE
                        showVendorListParent.visibility = View.GONE

                        if (descriptionType.equals("user_friendly", ignoreCase = true)) {
                            showLegalTextParentBottomCombined.visibility = View.VISIBLE
                            showLegalTextParent.visibility = View.GONE
                        } else if (descriptionType.equals("legal", ignoreCase = true)) {
                            showLegalTextParentBottomCombined.visibility = View.GONE
                            showLegalTextParent.visibility = View.GONE
                        }
                        parentLayout.setPadding(0, 0, 0, 80)
                    } else if (groupDescriptionPosition == "top") {
                        showVendorListParent.visibility = View.VISIBLE
                        showVendorListParentBottomCombined.visibility = View.GONE

                        if (descriptionType.equals("user_friendly", ignoreCase = true)) {
                            showLegalTextParentBottomCombined.visibility = View.GONE
                            showLegalTextParent.visibility = View.VISIBLE
                        } else if (descriptionType.equals("legal", ignoreCase = true)) {
                            showLegalTextParentBottomCombined.visibility = View.GONE
                            showLegalTextParent.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // The IAB v2 template hides both parent legal-text links, whatever was chosen above.
        if (pcData?.isIabV2Template == true) {
            showLegalTextParentBottomCombined.visibility = View.GONE
            showLegalTextParent.visibility = View.GONE
        }

        //add extra padding on top when the parent group is always active
        if (purposeData.isAlwaysActive) {
            // Adds 60 pixels of padding at the top and 100 at the bottom of the list.
            subGroupRv.setPadding(0, 60, 0, 100)
        }

        uiHelper?.let { TextAlignHelper.setAlignedText(requireContext(), parentGroupDesc, groupDescriptionText) }
        // A legal description hides the legal-text links and shows the description in the parent
        // slot. A COOKIE group differs only in leaving showLegalTextParentBottomCombined as it was
        // set above.
        if (descriptionType.equals("legal", ignoreCase = true)) {
            if (purposeData.type != "COOKIE") {
                showLegalTextBottom.visibility = View.GONE
                showLegalTextParent.visibility = View.GONE
                showLegalText.visibility = View.GONE
                showLegalTextParentBottom.visibility = View.GONE
                showLegalTextParentBottomCombined.visibility = View.GONE
                setParentGroupDesc(groupDescriptionText)
            } else {
                showLegalTextBottom.visibility = View.GONE
                showLegalTextParent.visibility = View.GONE
                showLegalText.visibility = View.GONE
                showLegalTextParentBottom.visibility = View.GONE
                setParentGroupDesc(groupDescriptionText)
            }
        }

        val context = fragmentContext
        val data = pcData
        val sdk = otPublishersHeadlessSDK
        val json = subGroupJson
        // The adapter is built only when the context, pcData, the SDK and the category JSON are
        // all present. Otherwise the list gets a null adapter and shows no rows.
        if (context != null && data != null && sdk != null && json != null) {
            subGroupAdapter = SubGroupAdapter(
                this,
                context,
                parentPosition, otConfiguration, data, sdk, json
            )
        }
        subGroupRv.adapter = subGroupAdapter
        hasLegIntOptOut = purposeData.hasLegIntOptOut
        hasConsentOptOut = purposeData.hasConsentOptOut

        // The ?. call yields null for a null category, and null differs from 2, so a missing
        // category takes the toggle branch when the group type is not IAB. The else branch runs
        // for status 2 and for every IAB or IAB v2 group type: it hides all toggles and shows only
        // the parent always-active text.
        if (subGroupJson?.optInt("consentToggleStatus") != 2 &&
            !ContextUtils.isIabType(groupType) && !ContextUtils.isIabV2Type(groupType)
        ) {
            groupName.setPadding(0, 0, 0, 25)

            if (hasLegIntOptOut && (groupType == "IAB2_PURPOSE" || groupType == "IAB2V2_PURPOSE") && purposeHasLegIntOptOut) {
                if (isIabV2Template) {
                    groupLegIntToggle.visibility = View.VISIBLE
                    legitIntText.visibility = View.VISIBLE
                } else {
                    groupLegIntToggle.visibility = View.GONE
                    legitIntText.visibility = View.GONE
                }
            } else {
                groupLegIntToggle.visibility = View.GONE
                legitIntText.visibility = View.GONE
                parentGroupLegitIntToggle.visibility = View.GONE
                parentLegitIntText.visibility = View.GONE
            }

            // On the IAB v2 template a consent opt-out shows the child IAB toggle with extra
            // bottom padding. On other templates both non-IAB consent toggles show, and the
            // padding depends on whether a description exists.
            if (hasConsentOptOut) {
                if (isIabV2Template) {
                    groupConsentToggle.visibility = View.VISIBLE
                    consentText.visibility = View.VISIBLE

                    //for only consent add extra padding
                    parentLayout.setPadding(0, 0, 0, 100)
                } else {
                    groupConsentToggle.visibility = View.GONE
                    consentText.visibility = View.GONE
                    parentGroupConsentToggle.visibility = View.GONE
                    parentConsentText.visibility = View.GONE

                    groupConsentToggleNonIab.visibility = View.VISIBLE
                    parentGroupConsentToggleNonIab.visibility = View.VISIBLE

                    if (!ContextUtils.isNullOrEmpty(groupDescriptionText)) {
                        parentGroupDesc.visibility = View.VISIBLE
                        parentLayout.setPadding(0, 0, 0, 80)
                    } else {
                        parentGroupDesc.visibility = View.GONE
                        parentLayout.setPadding(0, 0, 0, 0)
                    }
                }
            } else {
                groupConsentToggle.visibility = View.GONE
                consentText.visibility = View.GONE
                parentGroupConsentToggle.visibility = View.GONE
                parentConsentText.visibility = View.GONE
            }
        } else {
            // hides all toggles and shows the always active text of the parent
            groupConsentToggle.visibility = View.GONE
            groupConsentToggleNonIab.visibility = View.GONE
            parentGroupConsentToggle.visibility = View.GONE
            parentGroupConsentToggleNonIab.visibility = View.GONE
            groupLegIntToggle.visibility = View.GONE
            parentGroupLegitIntToggle.visibility = View.GONE
            parentLegitIntText.visibility = View.GONE
            legitIntText.visibility = View.GONE
            consentText.visibility = View.GONE

            if (isIabV2Template) {
                parentConsentText.visibility = View.VISIBLE
                parentAlwaysActiveText.visibility = View.VISIBLE
                parentAlwaysActiveTextNonIab.visibility = View.GONE
            } else {
                parentConsentText.visibility = View.GONE
                parentAlwaysActiveText.visibility = View.GONE
                parentAlwaysActiveTextNonIab.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Writes the consent to the SDK, posts event 7 with value 1 or 0, and updates the toggle's
     * label. All four consent toggle listeners share this method.
     */
    private fun updateParentConsent(groupId: String, consent: Boolean, toggle: SwitchCompat) {
        OTLogger.log(TAG, "Updating consent of parent :$consent")
        otPublishersHeadlessSDK?.updatePurposeConsent(groupId, consent)
        val event = OTEvent(7)
        event.setGroupId(groupId)
        event.setValue(if (consent) 1 else 0)
        uiHelper?.let {
            TextAlignHelper.postEvent(event, eventSetter)
        }
        applyToggleState(toggle, consent)
    }

    /**
     * Updates the consent of every SDK that belongs to the group
     */
    private fun updateSdkConsent(groupId: String, consent: Boolean) {
        // SDK ids come from GroupSdkLookup for the group. Each update has its own try, so one
        // failing id is logged and the remaining ids are still updated. An empty id array updates
        // nothing.
        val sdkIds = GroupSdkLookup(requireContext()).getSdkIdsForGroup(groupId)
        for (i in 0 until sdkIds.length()) {
            try {
                otPublishersHeadlessSDK?.updateSDKConsentStatus(sdkIds.get(i).toString(), consent)
            } catch (e: JSONException) {
                OTLogger.logError(TAG, "Error while Updating consent of SDK " + e.message)
            }
        }
    }

    /**
     * Shows the description in the parent slot only when it is non-empty; otherwise the slot is
     * hidden.
     */
    private fun setParentGroupDesc(description: String?) {
        if (description != null && !ContextUtils.isNullOrEmpty(description)) {
            uiHelper?.let { TextAlignHelper.setAlignedText(requireContext(), parentGroupDesc, description) }
            parentGroupDesc.visibility = View.VISIBLE
            return
        }
        parentGroupDesc.visibility = View.GONE
    }

    /**
     * Builds the arguments for the filtered vendor list
     */
    private fun buildVendorListBundle(): Bundle {
        // Adds the current group to purposeMap unless it is an IAB2 or IAB2V2 stack or not an IAB
        // purpose. It then adds the IAB children and serialises the map with Map.toString, for
        // example "{g1=IAB2_PURPOSE}". IS_FILTERED_VENDOR_LIST is set only when the category JSON
        // exists. A JSONException is logged, and the bundle is returned with whatever was put in
        // it before the exception.
        val bundle = Bundle()
        try {
            val json = subGroupJson
            if (json != null) {

                // Show all Iab vendors when Stack link click
                if (!json.optString("type").equals("IAB2_STACK", ignoreCase = true) &&
                    !json.optString("type").equals("IAB2V2_STACK", ignoreCase = true) &&
                    json.getBoolean("isIabPurpose")
                ) {
                    purposeMap[groupId] = groupType
                }
                collectChildPurposes()

                bundle.putBoolean("IS_FILTERED_VENDOR_LIST", true)
                bundle.putString("PURPOSE_MAP", purposeMap.toString())
            }
        } catch (e: JSONException) {
            OTLogger.logError(TAG, "error in parsing vendorlist link on setCategoriesForVendorList: " + e.message)
        }

        return bundle
    }

    companion object {
        const val TAG = "OTPCDetail"

        /**
         * The arguments hold only FRAGMENT_TAG, but onCreateView also reads SUBGROUP_ARRAY and
         * PARENT_POSITION from them. Those keys have to be added to this bundle before the view is
         * created for the category to load. eventSetter, the configuration and pcData go straight
         * into fields.
         */
        fun newInstance(
            eventSetter: EventListenerSetter?,
            otConfiguration: OTConfiguration?,
            pcDataConfig: PCData
        ): PcDetailFragment {
            val fragment = PcDetailFragment()
            val bundle = Bundle()
            bundle.putString("FRAGMENT_TAG", "OT_PC_DETAILS")
            fragment.arguments = bundle
            fragment.eventSetter = eventSetter
            fragment.otConfiguration = otConfiguration
            fragment.pcData = pcDataConfig
            return fragment
        }

        /**
         * Matches the four SDK list link ids; onClick checks this only after excluding the
         * legal-text ids.
         */
        fun isSdkListLink(viewId: Int): Boolean {
            return viewId == ViewIds.sdk_list_link || viewId == ViewIds.sdk_list_link_child ||
                viewId == ViewIds.sdk_list_link_child_below || viewId == ViewIds.sdk_list_link_parent_below_combined
        }

        /**
         * Matches the four vendor list link ids; onClick tests this right after the back icon.
         */
        fun isVendorListLink(viewId: Int): Boolean {
            return viewId == ViewIds.vendors_list_link || viewId == ViewIds.vendors_list_link_below ||
                viewId == ViewIds.vendors_list_link_parent || viewId == ViewIds.vendors_list_link_parent_below_combined
        }

        /**
         * Matches four of the legal-text link ids. view_legal_text is checked separately in
         * onClick, and clicks on any of these are ignored there.
         */
        fun isLegalTextLink(viewId: Int): Boolean {
            return viewId == ViewIds.view_legal_text_below || viewId == ViewIds.view_legal_text_parent ||
                viewId == ViewIds.view_legal_text_parent_below_combined || viewId == ViewIds.view_legal_text_parent_below
        }

        @Throws(JSONException::class)
        fun addGroupId(list: ArrayList<String>, obj: JSONObject) {
            // A group marked ShowSubgroup with an empty firstPartyCookies array is left out; any
            // other group adds its groupId. For example, ShowSubgroup false adds the id without
            // reading firstPartyCookies, ShowSubgroup true with one cookie adds it, and
            // ShowSubgroup true without a firstPartyCookies key throws JSONException.
            if (obj.optBoolean("ShowSubgroup", false) && obj.getJSONArray("firstPartyCookies").length() <= 0) return
            list.add(obj.getString("groupId"))
        }
    }
}
