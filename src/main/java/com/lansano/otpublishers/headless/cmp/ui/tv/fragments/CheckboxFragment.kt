/*
 * Shows one consent purpose group as a right-docked sheet on TV, where D-pad left flips its
 * consent and legitimate-interest choices and opens its partner, policy and SDK lists. The caller
 * supplies group JSON, PCData, SDK and action listener through setters before the view exists.
 * onCreateView binds the views, and bindGroupDetails parses the group into PurposeData and decides
 * which cards and toggles show. Toggles write to the SDK at once and fold their source into
 * consentState. Back, by key or button, ends in saveAndDismiss, which passes the stored choices
 * and consentState to the request manager's callback.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.Helper.GroupSdkLookup
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.FocusHelper
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtil
import com.lansano.otpublishers.headless.cmp.PurposeParser
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils2
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeData
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.SubgroupAdapter
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.SubgroupAdapter.SubgroupActionListener
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.SubgroupAdapter.SubgroupSelectionCallback

import app.resources4.DimenIds
import app.resources4.LayoutIds
import app.resources4.ThemeStyles as StyleIds
import ui.resource.ids.ViewIds

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the shared key and focus listener for the back button, the legal text and the three
 * link buttons. The two consent cards get their own key lambdas instead, while still using this
 * class as their focus listener.
 */
class CheckboxFragment : BottomSheetDialogFragment(), SubgroupSelectionCallback, View.OnKeyListener,
    View.OnFocusChangeListener {
    /**
     * Set through setSdk and read with !! in bindGroupDetails, onResume, saveAndDismiss and the
     * toggle paths, so it must be set before the view is created.
     */
    private var sdk: OTPublishersHeadlessSDK? = null
    private var actionListener: SubgroupActionListener? = null
    /**
     * Captured in onCreate; the methods below call requireContext instead of reading it.
     */
    private var context: Context? = null
    /**
     * Group JSON read by key: groupId, groupName, type, children, parent, legIntStatus,
     * descriptionLegal, groupDescription, vendorsLinkedInfo, consentToggleStatus and isIabPurpose.
     * Only setGroupDetails writes it.
     */
    var groupData: JSONObject? = null
        private set
    /**
     * Once markChildrenLoaded sets this, bindGroupDetails no longer builds a SubgroupAdapter, so
     * later rebinds keep whatever adapter the list already holds.
     */
    private var childrenLoaded = false
    var subgroupAdapter: SubgroupAdapter? = null
        private set
    private var pcData: PCData? = null
    /**
     * Rebuilt from groupData on each bindGroupDetails. It is null when groupData is null, and
     * bindGroupDetails then throws at its first purposeData!!.
     */
    var purposeData: PurposeData? = null

    var categoryTitle: TextView? = null
    var categoryDesc: TextView? = null
    var subgroupList: RecyclerView? = null
    var subgroupListTitle: TextView? = null
    var divider: View? = null
    var groupDetailLayout: LinearLayout? = null
    var consentOnCard: LinearLayout? = null
    var consentOffCard: LinearLayout? = null
    var consentOnCheckBox: CheckBox? = null
    var consentOffCheckBox: CheckBox? = null
    var statusOnText: TextView? = null
    var statusOffText: TextView? = null
    var legalDescText: TextView? = null
    var alwaysActiveText: TextView? = null
    var consentCheckBox: CheckBox? = null
    var legIntCheckBox: CheckBox? = null
    var backButton: ImageButton? = null
    var vendorCountText: TextView? = null
    var partnersButton: Button? = null
    var policyLinkButton: Button? = null
    var sdkListCard: LinearLayout? = null
    var sdkListButton: Button? = null
    /**
     * Derived in bindGroupDetails from pcUIProperty.a through FocusHelper.b, then painted on
     * groupDetailLayout.
     */
    var backgroundColor: String? = null
    var partnersArrow: ImageView? = null
    var policyArrow: ImageView? = null
    var sdkArrow: ImageView? = null
    var partnersCard: LinearLayout? = null
    var policyLinkCard: LinearLayout? = null

    /**
     * 0 -> no change
     * 1 -> changed from the consent toggle
     * 2 -> changed from the legitimate interest toggle
     * 3 -> changed from both toggles
     */
    var consentState = INITIAL_VALUE
    /**
     * ARGB string with alpha 00, so a card painted with it shows whatever lies behind. Used as the
     * background of an unfocused consent card.
     */
    val transparentColor = "#00FFFFFF"
    /**
     * When true, the on-card holds one consent checkbox and the off-card holds the
     * legitimate-interest checkbox. When false, paired on/off checkboxes act as a radio pair for
     * consent only. bindGroupDetails recomputes it, so this default lasts only until the first
     * bind.
     */
    var useSingleToggle = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, or the style is not
        // applied.
        setStyle(STYLE_NORMAL, StyleIds.OTRightSlideSheetStyle)
        context = getContext()
    }

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di -> onDialogShow(di) }
        // A dialog's key listener sees each key before the focused view does, so onDialogKey runs
        // ahead of the per-view listeners set in bindViews and can consume the key.
        dialog.setOnKeyListener { _, keyCode, event -> onDialogKey(keyCode, event) }
        return dialog
    }

    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layoutId = LayoutIds.ot_pc_subgroupdetail_tv

        // When ContextUtils.i returns true, the inflater is cloned with an AppCompat light theme
        // before inflating; otherwise the fragment's own inflater is used.
        val view = if (ContextUtils.i(context)) {
            inflater.cloneInContext(ContextThemeWrapper(context, StyleIds.Theme_AppCompat_Light_NoActionBar))
                .inflate(layoutId, container, false)
        } else {
            inflater.inflate(layoutId, container, false)
        }

        // bindViews must come first, because bindGroupDetails dereferences every view field with
        // !!. bindGroupDetails also needs groupData, pcData and sdk already set.
        bindViews(view)
        bindGroupDetails()

        val accessibilityManager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Headings and delegates are only set up while accessibility is enabled
        if (!accessibilityManager.isEnabled) {
            return view
        }
        ViewCompat.setAccessibilityHeading(categoryTitle!!, true)
        ViewCompat.setAccessibilityHeading(subgroupListTitle!!, true)
        // Throws if PCData lacks this back-button value, but only when accessibility is enabled,
        // since the early return above comes first.
        val backDescriptionForA11y = pcData?.pcUIProperty?.b0?.b()!!
        backButton!!.contentDescription = backDescriptionForA11y

        // Each delegate receives this fragment. They are attached only if accessibility was
        // enabled when the view was created, so turning it on later leaves them unset.
        ViewCompat.setAccessibilityDelegate(
            consentOnCard!!,
            SelectAllCheckBoxAccessibilityDelegate(this)
        )
        consentOffCard!!.accessibilityDelegate =
            ToggleAccessibilityDelegate(
                this
            )
        policyLinkButton!!.accessibilityDelegate =
            ScreenDismissDelegate(this)
        partnersButton!!.accessibilityDelegate =
            TvFragmentPrimaryActionDelegate(this)
        sdkListButton!!.accessibilityDelegate =
            TvFragmentSecondaryActionDelegate(this)

        return view
    }

    /**
     * The three SubgroupSelectionCallback overrides are empty here. saveAndDismiss instead casts
     * the request manager to this interface and calls onConsentChanged on it.
     */
    override fun onSubgroupsChanged() {
        // Do Nothing here
    }

    override fun onSubgroupSelected(selectedIndex: Int) {
        // Do Nothing here
    }

    override fun onConsentChanged(consentState: Int, hasConsent: Boolean, hasLegInt: Boolean) {
        // Do Nothing here
    }

    /**
     * Looks up every view and wires listeners, assigning only fields. The back button, legal text
     * and three link buttons share onKey; the consent cards use dedicated lambdas; both cards, the
     * back button and the link buttons share onFocusChange.
     */
    fun bindViews(view: View) {
        categoryTitle = view.findViewById(ViewIds.tv_category_title)
        categoryDesc = view.findViewById(ViewIds.tv_category_desc)
        subgroupList = view.findViewById(ViewIds.tv_subgroup_list)
        subgroupListTitle = view.findViewById(ViewIds.subgroup_list_title)
        divider = view.findViewById(ViewIds.ot_grp_dtl_sg_div)

        groupDetailLayout = view.findViewById(ViewIds.tv_grp_detail_lyt)
        consentOnCard = view.findViewById(ViewIds.tv_sg_card_on)
        consentOffCard = view.findViewById(ViewIds.tv_sg_card_off)
        consentOnCheckBox = view.findViewById(ViewIds.tv_consent_on_sg_cb)
        consentOffCheckBox = view.findViewById(ViewIds.tv_consent_off_sg_cb)
        statusOnText = view.findViewById(ViewIds.group_status_on_tv)
        statusOffText = view.findViewById(ViewIds.group_status_off_tv)
        legalDescText = view.findViewById(ViewIds.ot_iab_legal_desc_tv)
        alwaysActiveText = view.findViewById(ViewIds.always_active_status_iab)

        consentCheckBox = view.findViewById(ViewIds.tv_consent_cb)
        legIntCheckBox = view.findViewById(ViewIds.tv_li_cb)
        backButton = view.findViewById(ViewIds.tv_sub_grp_back)

        vendorCountText = view.findViewById(ViewIds.sg_tv_vendor_count)

        // The list's size does not depend on its content, so item changes such as
        // notifyDataSetChanged do not force the list to re-measure itself.
        subgroupList!!.setHasFixedSize(true)
        subgroupList!!.layoutManager = LinearLayoutManager(activity)

        // Focus changes on the cards drive their recolouring in onFocusChange.
        consentOnCard!!.onFocusChangeListener = this
        consentOffCard!!.onFocusChangeListener = this
        backButton!!.setOnKeyListener(this)
        // onKey consumes D-pad down on this text, so focus cannot leave it downwards.
        legalDescText!!.setOnKeyListener(this)
        backButton!!.onFocusChangeListener = this

        sdkListCard = view.findViewById(ViewIds.card_list_of_sdks_sg)
        sdkListButton = view.findViewById(ViewIds.list_of_sdks_sg_tv)
        partnersArrow = view.findViewById(ViewIds.ot_list_of_partners_arrow)
        policyArrow = view.findViewById(ViewIds.ot_list_of_policy_arrow)
        sdkArrow = view.findViewById(ViewIds.ot_sdk_list_arrow)

        // Check changes from the toggles write legitimate interest to the SDK; updateConsentState
        // sets the box from storage without writing.
        legIntCheckBox!!.setOnCheckedChangeListener { _, isChecked ->
            onLegIntToggled(isChecked)
        }

        partnersCard = view.findViewById(ViewIds.card_list_of_partners)
        partnersButton = view.findViewById(ViewIds.list_of_partners_tv)
        policyLinkCard = view.findViewById(ViewIds.card_list_of_policy_link)
        policyLinkButton = view.findViewById(ViewIds.list_of_policy_link_tv)
        partnersButton!!.setOnKeyListener(this)
        partnersButton!!.onFocusChangeListener = this
        policyLinkButton!!.setOnKeyListener(this)
        policyLinkButton!!.onFocusChangeListener = this
        sdkListButton!!.setOnKeyListener(this)
        sdkListButton!!.onFocusChangeListener = this

        // Each card lambda acts only on D-pad left; every other key returns false and keeps
        // travelling.
        consentOnCard!!.setOnKeyListener { _, keyCode, event -> onConsentOnKey(keyCode, event) }
        consentOffCard!!.setOnKeyListener { _, keyCode, event -> onToggleKeyDown(keyCode, event) }
        backButton!!.setOnClickListener { onBackClicked(it) }
    }

    /**
     * Returns true only when FocusHelper.a reports D-pad left, after toggleConsentOn has run.
     */
    private fun onConsentOnKey(keyCode: Int, event: KeyEvent): Boolean {
        if (FocusHelper.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            toggleConsentOn()
            return true
        }
        return false
    }

    /**
     * Same pattern as onConsentOnKey, routed to toggleConsentOff.
     */
    private fun onToggleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (FocusHelper.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            toggleConsentOff()
            return true
        }
        return false
    }

    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    fun showGroupDetails() {
        val fragmentManager = childFragmentManager
        val existingGroupDetails: Fragment? = fragmentManager.findFragmentByTag("right_docked_dialog")
        if (null != existingGroupDetails && existingGroupDetails.isAdded) return
        var illustrationFragment: IllustrationDialog? = null
        if (groupData != null) {
            illustrationFragment = IllustrationDialog.newInstance("GroupDetails")
            illustrationFragment.setGroupData(groupData!!)
        }
        illustrationFragment?.setResources(pcData)
        illustrationFragment?.show(fragmentManager, "right_docked_dialog")
    }


    /**
     * Opens the SDK list filtered to this group's id. optString never returns null, so whenever
     * groupData is set the list holds exactly one id. Without sdk no dialog is built.
     */
    fun showSdkList() {
        val vendorIds = ArrayList<String>()
        if (groupData != null && groupData?.optString("groupId") != null) {
            vendorIds.add(groupData?.optString("groupId")!!)
        }

        var sdkList: FilterSelectionListener? = null
        if (sdk != null)
            sdkList = FilterSelectionListener.Companion.newInstance(
                null, vendorIds, sdk!!, true,
                true,
                "OT_SDK_LIST"
            )

        // These are class-level fields, assigned on every call even when sdk is null. Each call
        // overwrites what any earlier caller set.
        FilterSelectionListener.mPCUiProperty = pcData?.pcUIProperty
        FilterSelectionListener.mIsIabTemplate = pcData?.isIabV2Template == true

        sdkList?.show(childFragmentManager, "OT_SDK_LIST")
    }

    /**
     * Opens the vendor list with a one-entry map from this group's id to its type. As with the SDK
     * list, nothing is shown unless sdk is set.
     */
    fun showVendorList() {
        val vendorIds = HashMap<String, String>()
        if (groupData != null && groupData?.optString("groupId") != null && groupData?.optString("type") != null) {
            vendorIds[groupData?.optString("groupId")!!] = groupData?.optString("type")!!
        }
        var vendorList: VendorListFragment? = null
        if (sdk != null) vendorList = VendorListFragment.Companion.newInstance(
            null, true,
            sdk!!, sdk!!.otVendorUtils, true, vendorIds,
            "iab", true, "OT_VENDOR_LIST"
        )


        vendorList?.show(childFragmentManager, "OT_VENDOR_LIST")
    }

    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    fun bindGroupDetails() {
        this.purposeData = if (groupData != null) PurposeParser.parsePurpose(
            groupData!!
        ) else null
        // Example: a non-IAB template whose pcDetailProperty.h() is null or empty gives false,
        // which switches to the paired checkbox layout.
        useSingleToggle = if (pcData?.isIabV2Template == true) {
            true
        } else {
            !pcData?.pcDetailProperty?.h().isNullOrEmpty()
        }
        TextAlignHelper.b(this.requireContext(), categoryTitle!!, groupData?.optString("groupName"))
        statusOnText!!.text = pcData?.pcDetailProperty?.a()
        statusOffText!!.text = pcData?.pcDetailProperty?.g()
        // Exactly one description ends up visible. The legal text shows for an IAB purpose when
        // ContextUtils.d rejects descriptionLegal; otherwise the group description shows.
        legalDescText!!.visibility = View.GONE
        categoryDesc!!.visibility = View.GONE

        if (purposeData!!.isIabPurpose && !ContextUtils.d(groupData!!.optString("descriptionLegal"))) {
            legalDescText!!.visibility = View.VISIBLE
            TextAlignHelper.b(
                this.requireContext(),
                legalDescText!!,
                groupData?.optString("descriptionLegal")
            )
        } else {
            categoryDesc!!.visibility = View.VISIBLE
            TextAlignHelper.b(
                this.requireContext(),
                categoryDesc!!,
                groupData?.optString("groupDescription")
            )
        }

        partnersButton!!.text = pcData?.pcDetailProperty?.p()?.b()?.b()
        policyLinkButton!!.text = pcData?.pcDetailProperty?.f()?.b()?.b()
        partnersCard!!.visibility = View.GONE
        policyLinkCard!!.visibility = View.GONE

        if (purposeData!!.isIabPurpose) {
            val list = pcData?.pcDetailProperty?.p()?.b()?.b()
            if (!list.isNullOrEmpty()) partnersCard!!.visibility = View.VISIBLE
        }

        if (purposeData!!.hasIllustrations) {
            val illustration = pcData?.pcDetailProperty?.f()?.b()?.b()
            if (!illustration.isNullOrEmpty()) policyLinkCard!!.visibility = View.VISIBLE
        }

        backButton!!.visibility = View.VISIBLE

        // vendorsLinkedInfo is shown as given when ContextUtils.d rejects it. Its colour comes
        // from pcDetailProperty.n().c(), which must then be non-null.
        try {
            val vendorCount = groupData?.optString("vendorsLinkedInfo")
            if (!ContextUtils.d(vendorCount)) {
                TextAlignHelper.b(this.requireContext(), vendorCountText!!, vendorCount)
                vendorCountText!!.visibility = View.VISIBLE
                vendorCountText!!.setTextColor(Color.parseColor(pcData?.pcDetailProperty?.n()?.c()!!))
            } else {
                vendorCountText!!.visibility = View.GONE
            }
        } catch (e: JSONException) {
            OTLogger.c("TVPCDetail", "json exception on vendor count calculation" + e.message)
        }

        // From here on PCData must carry pcUIProperty; the !! throws otherwise.
        val pcUIProperty = pcData?.pcUIProperty!!

        backgroundColor =
            FocusHelper.b(pcUIProperty.a!!)

        // When the payload colour is null or empty, grey "#696969" is used for all body text, the
        // divider and the arrows.
        val textColorFromPayLoad = pcUIProperty.A.c
        val textColor =
            if (!textColorFromPayLoad.isNullOrEmpty()) {
                textColorFromPayLoad
            } else {
                "#696969"
            }

        // Each string given to Color.parseColor must be #RRGGBB, #AARRGGBB or a named colour, or
        // it throws IllegalArgumentException, which nothing here catches.
        categoryDesc!!.setTextColor(Color.parseColor(textColor))
        categoryTitle!!.setTextColor(Color.parseColor(textColor))
        groupDetailLayout!!.setBackgroundColor(Color.parseColor(backgroundColor))
        divider!!.setBackgroundColor(Color.parseColor(textColor))
        subgroupListTitle!!.setTextColor(Color.parseColor(textColor))
        legalDescText!!.setTextColor(Color.parseColor(textColor))

        var buttonColor = pcUIProperty.N
        // The buttons get false as the flag that onFocusChange passes as the real focus state, so
        // they start in the look they have after losing focus.
        FocusHelper.b(false, partnersButton, buttonColor)
        FocusHelper.b(false, policyLinkButton, buttonColor)
        FocusHelper.b(false, sdkListButton, buttonColor)

        // Both cards start in the unfocused scheme: text colour on a transparent background.
        // onFocusChange swaps in the N colours while a card holds focus.
        applyOnFocusColors(textColor, transparentColor)
        applyOffFocusColors(textColor, transparentColor)

        partnersArrow!!.drawable.setTint(Color.parseColor(textColor))
        sdkArrow!!.drawable.setTint(Color.parseColor(textColor))
        policyArrow!!.drawable.setTint(Color.parseColor(textColor))

        val backTextColor =
            if (!pcUIProperty.A.c.isNullOrEmpty()) pcUIProperty.A.c!! else "#696969"

        buttonColor = pcUIProperty.N
        FocusHelper.a(false, buttonColor, backButton!!, backTextColor)

        // The on-card shows for always-active purposes or those with consent opt-out. The off-card
        // shows only for IAB purposes with legitimate-interest opt-out. The single-toggle and
        // paired branches below may change both again.
        consentOnCard!!.visibility = View.GONE
        consentOffCard!!.visibility = View.GONE

        if (purposeData!!.isAlwaysActive || purposeData!!.hasConsentOptOut) {
            consentOnCard!!.visibility = View.VISIBLE
        }

        if (purposeData!!.isIabPurpose) {
            if (purposeData!!.hasConsentOptOut) {
                consentOnCard!!.visibility = View.VISIBLE
            }
            if (purposeData!!.hasLegIntOptOut) {
                consentOffCard!!.visibility = View.VISIBLE
            }
        }

        // D-pad down from the back button lands on the on-card when it is visible, otherwise on
        // the description.
        if (consentOnCard!!.visibility == View.VISIBLE)
            backButton!!.nextFocusDownId = ViewIds.tv_sg_card_on
        else
            backButton!!.nextFocusDownId = ViewIds.tv_category_desc

        if (purposeData!!.isIabPurpose) {
            if (!pcData?.pcDetailProperty?.r?.a?.e.isNullOrEmpty()) {
                partnersCard!!.visibility = View.VISIBLE
            }
        }

        if (purposeData!!.hasIllustrations) {
            policyLinkCard!!.visibility = View.VISIBLE
        }

        // The SDK link needs both flags; either one false hides the card.
        sdkListCard!!.visibility =
            if (purposeData!!.showSDKListLink && purposeData!!.hasFirstPartyCookies) View.VISIBLE else View.GONE
        sdkListButton!!.text = pcData?.pcDetailProperty?.q?.a?.e

        // There are three cases. Always active shows a status text and leaves the toggles alone.
        // Single toggle shows the consent box and, when allowed, the legitimate-interest box.
        // Anything else shows the paired boxes.
        if (purposeData!!.isAlwaysActive) {
            val iabText = pcUIProperty.J.e
            if (!ContextUtils.d(iabText)) {
                alwaysActiveText!!.visibility = View.VISIBLE
                alwaysActiveText!!.text = iabText
                alwaysActiveText!!.setTextColor(
                    ColorUtils2.a(
                        Color.GRAY,
                        pcUIProperty.A.c
                    )
                )
            }
        } else if (useSingleToggle) {
            // Single mode hides the paired boxes and relabels the cards: consent text on the
            // on-card, legitimate-interest text on the off-card.
            consentOnCheckBox!!.visibility = View.GONE
            consentOffCheckBox!!.visibility = View.GONE
            if (purposeData!!.isIabPurpose) {
                statusOnText!!.text = pcData?.consentText
            } else {
                statusOnText!!.text = pcData?.pcDetailProperty?.h
            }
            statusOffText!!.text = pcData!!.legIntText
            val legIntConsent = sdk!!.getPurposeLegitInterestLocal(groupData!!.optString("groupId"))
            // The off-card and its box show only when the purpose has legitimate-interest opt-out
            // and the JSON carries legIntStatus. Example: opt-out true but no legIntStatus key
            // gives GONE, and updateConsentState then leaves the box untouched.
            val legToggleVisibility =
                if (!purposeData!!.hasLegIntOptOut || !groupData!!.has("legIntStatus")) View.GONE else View.VISIBLE
            consentOffCard!!.visibility = legToggleVisibility
            legIntCheckBox!!.visibility = legToggleVisibility
            consentCheckBox!!.visibility = View.VISIBLE
            updateConsentState(legToggleVisibility, legIntConsent)
        } else {
            consentOnCheckBox?.visibility = View.VISIBLE
            consentOffCheckBox?.visibility = View.VISIBLE
            consentCheckBox?.visibility = View.GONE
            legIntCheckBox?.visibility = View.GONE
            // A consentToggleStatus of -1 hides both cards. A missing key makes optInt return 0,
            // so the cards stay visible.
            val consentStatus = if ((groupData != null && groupData?.optInt("consentToggleStatus") == -1)
            ) View.GONE else View.VISIBLE

            if (!useSingleToggle && !purposeData!!.isAlwaysActive) {
                consentOnCard?.visibility = consentStatus
                consentOffCard?.visibility = consentStatus
            }
        }

        // The subgroup title shows only when an adapter is built below. The divider ends GONE
        // unless that happens, in which case it follows the off-card's visibility; the early
        // return keeps the final GONE from undoing that.
        subgroupListTitle!!.visibility = View.GONE
        divider!!.visibility = partnersCard!!.visibility
        divider!!.visibility = policyLinkCard!!.visibility
        if (!childrenLoaded) {
            if (pcData?.purposeData?.hasSubgroups == true) {
                // When hasSubgroups is true, the group must hold a children array, or
                // requireNonNull throws.
                val childrenArray: JSONArray = Objects.requireNonNull(groupData!!.optJSONArray("children"))
                // The adapter receives this fragment as its SubgroupSelectionCallback.
                subgroupAdapter =
                    SubgroupAdapter(childrenArray, requireContext(), sdk!!, this, pcData!!)
                subgroupList!!.adapter = subgroupAdapter
                subgroupListTitle!!.text = pcData?.pcDetailProperty?.l()
                subgroupListTitle!!.visibility = View.VISIBLE
                divider!!.visibility = consentOffCard!!.visibility
                return
            }
        }
        divider!!.visibility = View.GONE
    }

    /**
     * Focuses the first visible of on-card, off-card and description. For a card, accessibility
     * focus follows 100 ms later through a Handler bound to the calling thread's looper, so this
     * must run on a looper thread such as the main thread. The description instead gets an
     * accessibility-focused event at once.
     */
    fun requestInitialFocus() {
        if (consentOnCard != null && consentOnCard!!.visibility == View.VISIBLE) {
            consentOnCard!!.requestFocus()
            Handler().postDelayed(Runnable { focusConsentOn() }, 100)
        } else if (consentOffCard != null && consentOffCard!!.visibility == View.VISIBLE) {
            consentOffCard!!.requestFocus()
            Handler().postDelayed(Runnable { focusConsentOff() }, 100)
        } else if (categoryDesc != null) {
            categoryDesc!!.requestFocus()
            categoryDesc!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    private fun focusConsentOn() {
        consentOnCard!!.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    private fun focusConsentOff() {
        consentOffCard!!.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * Call before the view is created (or before a rebind) to stop bindGroupDetails from building
     * its own SubgroupAdapter.
     */
    fun markChildrenLoaded() {
        childrenLoaded = true
    }

    fun setSdk(sdk: OTPublishersHeadlessSDK) {
        this.sdk = sdk
    }

    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    fun setGroupDetails(groupData: JSONObject) {
        // The first call only stores the group, since onCreateView binds it later. A call while a
        // group is already held rebinds at once, so the views must exist by then.
        val isGroupChanged = this.groupData != null
        this.groupData = groupData
        if (isGroupChanged) {
            bindGroupDetails()
        }
    }

    /**
     * Reads back what the SDK holds rather than the checkbox states; 1 counts as given and any
     * other value as not given. actionListener must be set and its request manager must implement
     * SubgroupSelectionCallback, or the cast throws before dismiss runs.
     */
    fun saveAndDismiss() {
        val hasConsent =
            sdk!!.getPurposeConsentLocal(groupData!!.optString("groupId")) == 1
        val hasLegInt = sdk!!.getPurposeLegitInterestLocal(groupData!!.optString("groupId")) == 1
        (actionListener!!.getRequestManager() as SubgroupSelectionCallback).onConsentChanged(
            consentState,
            hasConsent,
            hasLegInt
        )
        dismiss()
    }

    fun setActionListener(actionListener: SubgroupActionListener) {
        this.actionListener = actionListener
    }

    fun setPcData(pcData: PCData) {
        this.pcData = pcData
    }

    @Suppress("deprecation")
    fun applyOnFocusColors(textColor: String, colorCode: String) {
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_checked)
        states[1] = intArrayOf()
        val color = intArrayOf(
            Color.parseColor(textColor),
            Color.parseColor(textColor)
        )

        CompoundButtonCompat.setButtonTintList(consentCheckBox!!, ColorStateList(states, color))
        CompoundButtonCompat.setButtonTintList(consentOnCheckBox!!, ColorStateList(states, color))
        alwaysActiveText!!.setTextColor(Color.parseColor(textColor))
        statusOnText!!.setTextColor(Color.parseColor(textColor))
        consentOnCard!!.setBackgroundColor(Color.parseColor(colorCode))
        FocusHelper.a(statusOnText!!, textColor)
    }

    @Suppress("deprecation")
    fun applyOffFocusColors(textColor: String, colorCode: String) {
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_checked)
        states[1] = intArrayOf()
        val color = intArrayOf(
            Color.parseColor(textColor),
            Color.parseColor(textColor)
        )
        CompoundButtonCompat.setButtonTintList(legIntCheckBox!!, ColorStateList(states, color))
        CompoundButtonCompat.setButtonTintList(consentOffCheckBox!!, ColorStateList(states, color))
        statusOffText!!.setTextColor(Color.parseColor(textColor))
        consentOffCard!!.setBackgroundColor(Color.parseColor(colorCode))
        FocusHelper.a(statusOffText!!, textColor)
    }

    /**
     * Re-syncs the checkboxes with the SDK's stored values on every resume.
     */
    override fun onResume() {
        super.onResume()
        val legIntStatus = sdk!!.getPurposeLegitInterestLocal(groupData!!.optString("groupId"))
        // A stored value of -1 marks no legitimate-interest entry, and updateConsentState then
        // leaves that box untouched.
        val consentToggleVisibility = if (legIntStatus != -1) View.VISIBLE else View.GONE

        // IAB v2 templates go through updateConsentState. Other templates set only consent: either
        // the single box, or the paired boxes, where exactly one ends up checked.
        if (pcData != null && pcData!!.isIabV2Template) {
            updateConsentState(consentToggleVisibility, legIntStatus)
        } else {
            val consentStatus =
                sdk?.getPurposeConsentLocal(groupData!!.optString("groupId"))
            val hasConsent = (consentStatus == 1)
            if (useSingleToggle) {
                consentCheckBox?.isChecked = hasConsent
            } else if (hasConsent) {
                consentOnCheckBox?.isChecked = true
                consentOffCheckBox?.isChecked = false
            } else {
                consentOffCheckBox?.isChecked = true
                consentOnCheckBox?.isChecked = false
            }
        }
    }

    /**
     * Writes consent for the group to the SDK at once. When the group's isIabPurpose flag is false
     * or missing, GroupSdkLookup.a is also called with the same id and status.
     */
    fun updateConsent(status: Boolean) {
        val purposeId: String = groupData!!.optString("groupId")
        OTLogger.a(
            "OneTrust", Log.ERROR,
            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
        )
        sdk!!.updatePurposeConsent(purposeId, status)
        if (!groupData!!.optBoolean("isIabPurpose")) {
            val groupSdkLookup = GroupSdkLookup(requireContext())
            groupSdkLookup.a(sdk!!, purposeId, status)
        }
    }

    /**
     * The listener is detached around the assignment so that seeding the box from storage does not
     * run onLegIntToggled and write the value back. consentToggleVisibility only decides whether
     * that box is touched; it sets no visibility. The consent box is always set from storage, with
     * 1 meaning checked.
     */
    fun updateConsentState(consentToggleVisibility: Int, legIntStatus: Int) {
        if (consentToggleVisibility == View.VISIBLE) {
            legIntCheckBox!!.setOnCheckedChangeListener(null)
            legIntCheckBox!!.isChecked = legIntStatus == 1
            legIntCheckBox!!.setOnCheckedChangeListener { _, isChecked ->
                onLegIntToggled(isChecked)
            }
        }
        val consentStatus =
            sdk?.getPurposeConsentLocal(groupData!!.optString("groupId"))
        consentCheckBox!!.isChecked = consentStatus == 1
    }

    /**
     * Docks the window to the end edge at a fixed dimension width and full height, then paints the
     * decor view. This repeats on every start.
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                params.gravity = Gravity.END
                params.width = getResources().getDimensionPixelSize(DimenIds.ot_detail_dialog_width)
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setWindowAnimations(StyleIds.OTRightDialogAnimation)
                window.getDecorView()
                    .setBackgroundColor(Color.parseColor(FocusHelper.b(pcData?.pcUIProperty?.a!!)))
            }
        }
    }

    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    override fun onFocusChange(view: View, b: Boolean) {
        val pcUIProperty = pcData!!.pcUIProperty
        val textColorFromPayLoad = pcUIProperty!!.A.c
        val textColor =
            if (!textColorFromPayLoad.isNullOrEmpty()) {
                textColorFromPayLoad
            } else {
                "#696969"
            }
        if (view.id == ViewIds.tv_sg_card_on) {
            if (b) applyOnFocusColors(pcUIProperty.N.j!!, pcUIProperty.N.i!!)
            else {
                applyOnFocusColors(textColor, transparentColor)
            }
        }
        if (view.id == ViewIds.tv_sg_card_off) {
            if (b) applyOffFocusColors(pcUIProperty.N.j!!, pcUIProperty.N.i!!)
            else {
                applyOffFocusColors(textColor, transparentColor)
            }
        }
        if (view.id == ViewIds.list_of_partners_tv) FocusHelper.b(b, partnersButton, pcUIProperty.N)
        if (view.id == ViewIds.list_of_policy_link_tv) FocusHelper.b(b, policyLinkButton, pcUIProperty.N)
        if (view.id == ViewIds.list_of_sdks_sg_tv) FocusHelper.b(b, sdkListButton, pcUIProperty.N)

        if (view.id == ViewIds.tv_sub_grp_back) {
            val backTextColor =
                if (!pcUIProperty.A.c.isNullOrEmpty()) pcUIProperty.A.c!! else "#696969"
            FocusHelper.a(
                b,
                pcUIProperty.N,
                backButton!!,
                backTextColor
            )
        }
    }

    /**
     * In single mode this flips consent. In paired mode it acts only while the on box is
     * unchecked, so pressing again on consent already given does nothing.
     */
    fun toggleConsentOn() {
        if (useSingleToggle) {
            val consentApplied = !consentCheckBox!!.isChecked
            consentCheckBox!!.isChecked = consentApplied
            updateConsent(consentApplied)
            // Example: after a legitimate-interest change consentState is 2, so this makes it 3;
            // from 0 or 1 it becomes 1.
            consentState = if (consentState > 1) 3 else 1
        } else if (consentOnCheckBox?.isChecked == false) {
            updateConsent(true)
            consentOnCheckBox!!.isChecked = true
            consentOffCheckBox?.isChecked = false
            consentState = 1
        }
    }

    /**
     * In single mode, flipping legIntCheckBox fires its listener, which writes legitimate interest
     * and updates consentState. In paired mode this withdraws consent, mirroring toggleConsentOn.
     */
    fun toggleConsentOff() {
        if (useSingleToggle) {
            legIntCheckBox?.let { it.isChecked = !it.isChecked }
        } else if (consentOffCheckBox?.isChecked == false) {
            updateConsent(false)
            consentOnCheckBox?.isChecked = false
            consentOffCheckBox!!.isChecked = true
            consentState = 1
        }
    }

    private fun onBackClicked(v: View) {
        saveAndDismiss()
    }

    /**
     * The dialog cannot be cancelled by back press or outside touch. Closing therefore goes
     * through onDialogKey or the back button, and both call saveAndDismiss to report choices
     * first.
     */
    private fun onDialogShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        if (MobileDataUtils.a(activity, "OT_PConCreateDialog")) {
            TextAlignHelper.a(this.requireActivity(), dialog)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        if (groupData != null) {
            dialog.setTitle(groupData!!.optString("groupName"))
        }
    }

    /**
     * Back is handled on key up only. D-pad left on the policy link, a consent card or the
     * partners button opens a screen or toggles, then consumes the key. The first three also need
     * AccessibilityUtil to return a manager; when it returns null, the key falls through to the
     * view's own listener.
     */
    private fun onDialogKey(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            saveAndDismiss()
            return true
        }
        if (FocusHelper.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (policyLinkButton!!.hasFocus()) {
                val am = AccessibilityUtil.getAccessibilityManager(requireContext())
                if (am != null) {
                    showGroupDetails()
                    return true
                }
            }
            if (consentOnCard!!.hasFocus()) {
                val am = AccessibilityUtil.getAccessibilityManager(requireContext())
                if (am != null) {
                    toggleConsentOn()
                    return true
                }
            }
            if (consentOffCard!!.hasFocus()) {
                val am = AccessibilityUtil.getAccessibilityManager(requireContext())
                if (am != null) {
                    toggleConsentOff()
                    return true
                }
            }
            if (partnersButton!!.hasFocus()) {
                showVendorList()
                return true
            }
        }
        return false
    }

    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {

        if (!useSingleToggle) {
            if (v.id == ViewIds.tv_sg_card_on && FocusHelper.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (!consentOnCheckBox!!.isChecked) {
                    updateConsent(true)
                    consentOnCheckBox!!.isChecked = true
                    consentOffCheckBox!!.isChecked = false
                    consentState = 1
                }
            } else if (v.id == ViewIds.tv_sg_card_off && FocusHelper.a(
                    keyCode,
                    event
                ) == KeyEvent.KEYCODE_DPAD_LEFT
            ) {
                if (!consentOffCheckBox!!.isChecked) {
                    updateConsent(false)
                    consentOnCheckBox!!.isChecked = false
                    consentOffCheckBox!!.isChecked = true
                    consentState = 1
                }
            }
            ViewCompat.setAccessibilityDelegate(
                statusOnText!!,
                PurposeSwitchStateDelegate(this)
            )
            ViewCompat.setAccessibilityDelegate(
                statusOffText!!,
                InvertCheckboxDelegate(this)
            )
            statusOnText!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        } else {
            if (v.id == ViewIds.tv_sg_card_on && FocusHelper.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                val consentApplied = !consentCheckBox!!.isChecked
                consentCheckBox!!.isChecked = consentApplied
                updateConsent(consentApplied)
            } else if (v.id == ViewIds.tv_sg_card_off && FocusHelper.a(
                    keyCode,
                    event
                ) == KeyEvent.KEYCODE_DPAD_LEFT
            ) {
                legIntCheckBox!!.isChecked = !legIntCheckBox!!.isChecked
            }
        }

        if (v.id == ViewIds.list_of_partners_tv && FocusHelper.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            showVendorList()
            return true
        }
        if (v.id == ViewIds.list_of_policy_link_tv && FocusHelper.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            showGroupDetails()
            return true
        }
        // D-pad left on the back button saves and closes, the same as Back.
        if (v.id == ViewIds.tv_sub_grp_back && FocusHelper.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            saveAndDismiss()
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            saveAndDismiss()
        }
        if (v.id == ViewIds.ot_iab_legal_desc_tv) {
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) return true
        }
        if (v.id == ViewIds.list_of_sdks_sg_tv && FocusHelper.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            showSdkList()
            return true
        }
        return false
    }

    /**
     * Writes a child's legitimate-interest value to its parent group. A false value is written
     * directly; a true one is written inside a try that logs any JSONException.
     */
    fun updateParentLegInt(parentId: String, isLegIntGiven: Boolean) {
        if (!isLegIntGiven) {
            sdk!!.updatePurposeLegitInterest(parentId, false)
            return
        }
        try {
            sdk!!.updatePurposeLegitInterest(parentId, true)
        } catch (e: JSONException) {
            OTLogger.c("TVPCDetail", "error while updating parent LI status on TV, err: " + e.message)
        }
    }

    /**
     * Runs when legIntCheckBox changes through the user or toggleConsentOff, never through
     * updateConsentState seeding. After writing the value, a group with children whose parent
     * value ContextUtils.d accepts pushes it to every child. A leaf whose parent value
     * ContextUtils.d rejects pushes it to that parent. The adapter is then notified so subgroup
     * rows are rebound.
     */
    private fun onLegIntToggled(isChecked: Boolean) {
        val consentApplied = isChecked
        val purposeId: String = groupData!!.optString("groupId")
        sdk!!.updatePurposeLegitInterest(purposeId, consentApplied)
        OTLogger.a(
            "OneTrust", Log.ERROR,
            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
        )
        if (groupData!!.has("children") && ContextUtils.d(groupData!!.optString("parent"))) {
            updateChildrenLegInt(sdk!!, groupData!!, consentApplied)
        } else if (!groupData!!.has("children") && !ContextUtils.d(groupData!!.optString("parent"))
        ) {
            updateParentLegInt(groupData!!.optString("parent"), consentApplied)
        }
        subgroupAdapter?.notifyDataSetChanged()
        // Example: 0 or 2 becomes 2, while 1 or 3 becomes 3, which marks that both toggles
        // changed.
        consentState = if (consentState != 0 && consentState != 2) 3 else 2
    }

    companion object {
        const val INITIAL_VALUE = 0
        /**
         * Writes the same legitimate-interest value to each child's groupId, in order. Any
         * exception, including a missing children array, is logged and stops the loop, so children
         * before the failing one keep the new value. With three children and a bad second entry,
         * only the first is written.
         */
        fun updateChildrenLegInt(
            sdk: OTPublishersHeadlessSDK,
            groupData: JSONObject,
            isChecked: Boolean
        ) {
            try {
                for (i in 0 until groupData.getJSONArray("children").length()) {
                    sdk.updatePurposeLegitInterest(
                        groupData.getJSONArray("children").getJSONObject(i).optString("groupId"),
                        isChecked
                    )
                }
            } catch (e: Exception) {
                OTLogger.c(
                    "TVPCDetail",
                    "error while updating subgroup LI status on TV, err : " + e.message
                )
            }
        }
    }
}
