/*
 * Shows a bottom sheet listing a consent group's IAB illustrations, styled from vendor UI
 * configuration stored in shared preferences. A caller builds the fragment with create(), which
 * stores the group JSON and configuration on the instance and the PCData in the companion object.
 * The caller must then pass the SDK with setSdk() before onCreate runs, or the sheet dismisses
 * itself. onCreateView picks the active profile's preferences, parses the stored vendor data into
 * illustration styling, inflates the layout, applies colours and fonts, and fills a RecyclerView
 * from the group's "iabIllustrations" array. onCreateDialog and onConfigurationChanged keep the
 * sheet fitted, and both the back key and the back icon lead to dismiss().
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceFlagHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonLinkParser
import com.lansano.otpublishers.headless.UI.UIProperty.DetailUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.IllustrationsUiPropertyBuilder
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertyFactory
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.ConsentUiConfigParser
import com.lansano.otpublishers.headless.cmp.CmpUtils
import com.lansano.otpublishers.headless.cmp.ui.ViewTracker
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.IllustrationDetailsAdapter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import app.resources4.LayoutIds
import app.resources4.ThemeStyles as StyleIds
import ui.resource.ids.ViewIds

internal class IabIllustrationDetailsFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var vdLinearLyt: LinearLayout
    private lateinit var pcUIProperty: FilterUIProperty
    private lateinit var vendorDetailHeader: RelativeLayout
    private lateinit var vendorDetailContent: RelativeLayout
    private lateinit var illustrationDetailBack: ImageView
    /**
     * Assigned only inside the show listener set up by onCreateDialog, because adjustBottomSheet
     * needs the shown BottomSheetDialog instance.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var iabIllustrationTitle: TextView
    private lateinit var iabIllustrationGroupName: TextView
    private lateinit var illustrationDetails: RecyclerView
    /**
     * Filled by applyStyles from the summary description text colour; when it stays null the
     * adapter receives "#000000" instead.
     */
    private var descriptionColor: String? = null
    private var groupJson: JSONObject? = null
    /**
     * Stays null when no vendor data is stored, which makes applyStyles do nothing and prevents
     * the adapter from being built.
     */
    private var illustrationUIProperty: DetailUIProperty? = null
    private var otConfiguration: OTConfiguration? = null
    private var context: Context? = null
    private var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    /**
     * Created in onCreateView; until then the null checks in onConfigurationChanged and the show
     * listener skip the bottom-sheet adjustment.
     */
    private var uiHelper: TextAlignHelper? = null

    companion object Factory {
        private var pcData: PCData? = null
        fun create (
            otConfiguration: OTConfiguration?,
            groupJson: JSONObject,
            pcData: PCData,
        ): IabIllustrationDetailsFragment {
            val args = Bundle()
            val fragment = IabIllustrationDetailsFragment()
            args.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG")
            fragment.arguments = args
            fragment.otConfiguration = otConfiguration
            fragment.groupJson = groupJson
            // pcData lives in the companion object, so every instance shares it and the most
            // recent create() call wins.
            Factory.pcData = pcData
            return fragment
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance survives configuration changes, so fields set by create() and
        // setSdk(), which are not saved in the arguments Bundle, are kept.
        retainInstance = true

        // An instance without an SDK is dismissed here, though onCreate still runs to the end and
        // initFragment is still called.
        if (otPublishersHeadlessSDK == null) {
            dismiss()
        }

        MobileDataUtils.initFragment(this, activity, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
    }

    @RequiresApi(api = 21)
    override fun onCreateView (
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context = getContext()
        val themeMode = TextAlignHelper.getThemeMode(requireContext(), otConfiguration)

        // Starts as the default-user store; when multi-profile is on it is replaced below by a
        // profile-scoped store that answers getString the same way.
        var sharedPreferences =
            requireContext().getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )

        // The flag is read from ".OT_CMP_DEFAULT_USER" when CMP is enabled and from
        // "OTT_DEFAULT_USER" otherwise, and defaults to false when absent.
        val isMultiProfile =
            if (CmpUtils.getCmpEnabled()) PreferenceFlagHelper.getBooleanFlag(
                false,
                PreferencesProvider(
                    requireContext(),
                    if (CmpUtils.getCmpEnabled()) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                ).preferences,
                "OT_ENABLE_MULTI_PROFILE"
            ) else PreferenceFlagHelper.getBooleanFlag(
                false,
                PreferencesProvider(
                    requireContext(),
                    if (CmpUtils.getCmpEnabled()) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                ).preferences,
                "OT_ENABLE_MULTI_PROFILE"
            )

        // With multi-profile enabled, data is read from the active profile's preferences
        var multiProfilePreferences: MultiProfilePreferences? = null
        var profilePreferences: ProfilePreferences? = null
        // With CMP enabled the active profile gets a MultiProfilePreferences wrapper, and without
        // CMP it gets ProfilePreferences; both are keyed by OT_ACTIVE_PROFILE_ID from the default
        // store.
        if (CmpUtils.getCmpEnabled() && isMultiProfile) {
            val activProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "") ?: ""
            OTLogger.log("OTCMP", 3, "activeprofileId = $activProfileId")
            multiProfilePreferences =
                MultiProfilePreferences(requireContext(), sharedPreferences, activProfileId)
        } else if (isMultiProfile) {
            val activProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "") ?: ""
            profilePreferences =
                ProfilePreferences(requireContext(), sharedPreferences, activProfileId)
        }
        // The non-null assertions hold because each condition matches the one above that created
        // the wrapper; for example, CMP on with multi-profile on always set
        // multiProfilePreferences.
        if (CmpUtils.getCmpEnabled() && isMultiProfile) sharedPreferences = multiProfilePreferences!!
        else if (isMultiProfile) sharedPreferences = profilePreferences!!

        // When this string is null or empty the whole block is skipped, so illustrationUIProperty
        // stays null and pcUIProperty stays uninitialised.
        val vendorData = sharedPreferences.getString("OT_CMP_VENDOR_DATA", "")

            if (!vendorData.isNullOrEmpty()) {
                val data = JSONObject(vendorData)
                val uiPropertyFactory = UIPropertyFactory(requireContext())
                val textAlign = ButtonLinkParser(themeMode, requireContext())
                // This is skipped if create() was never called in the process, because pcData would
                // still be null.
                pcData?.let {
                    // The stored vendor JSON is parsed in illustrations mode and is given the
                    // current shared pcData.
                    it.illustrationsUIProperty = ConsentUiConfigParser(themeMode, context).parseDetailUIProperty(
                        data,
                        isFromIabIllustrations = true,
                        pcData = it
                    )
                    // The parsed styling is merged with the factory's detail and common defaults,
                    // and the merged result is written to the shared pcData as well as to this
                    // instance.
                    it.illustrationsUIProperty = IllustrationsUiPropertyBuilder.getIllustrationsUIProperty(
                        uiPropertyFactory.detailUIProperty,
                        it.illustrationsUIProperty,
                        uiPropertyFactory.commonUIProperty
                    )
                    illustrationUIProperty = it.illustrationsUIProperty
                }
                // If pcData has no uiProperty the lateinit is left unset, so the title and group
                // name keep the styling from the layout.
                pcData?.let {
                    it.uiProperty?.let { property ->
                        pcUIProperty = property
                    }
                }

            }

            (if (ContextUtils.shouldUseAppCompatTheme( requireContext())) inflater.cloneInContext(
                ContextThemeWrapper(
                    requireContext(),
                    StyleIds.Theme_AppCompat_Light_NoActionBar
                )
            ) else inflater).inflate( LayoutIds.ot_iab_illustrations_details_fragment, container, false)
                .apply {


                    // Views must be bound before applyStyles runs, because it writes backgrounds,
                    // tints and text styles straight onto these lateinit fields.
                    iabIllustrationTitle = findViewById(ViewIds.iab_illustration_title)
                    iabIllustrationGroupName = findViewById(ViewIds.iab_group_name)
                    vendorDetailHeader = findViewById(ViewIds.iab_illustration_detail_header)
                    vendorDetailContent = findViewById(ViewIds.iab_illustration_detail_RL)
                    illustrationDetailBack = findViewById(ViewIds.iab_illustration_detail_back)
                    vdLinearLyt = findViewById(ViewIds.iab_illustration_linearLyt)
                    illustrationDetails = findViewById(ViewIds.iab_illustration_details_list)


                    pcData?.let {
                        ViewTracker.addViewContentDescription(
                            "IabIllustrations",
                            it.accessibilityData,
                            this
                        )
                    }

                    // uiHelper must exist before applyStyles because applyTextStyle applies fonts
                    // only when it is non-null. applyStyles must precede building the adapter
                    // because it sets descriptionColor.
                    uiHelper = TextAlignHelper()
                    applyStyles()

                    groupJson?.let {

                        // optString yields an empty string when the group has no "groupName".
                        iabIllustrationGroupName.text = it.optString("groupName")
                        ViewCompat.setAccessibilityHeading(iabIllustrationGroupName, true)

                        val illustrationsJsonArray =
                            if (it.has("iabIllustrations"))
                                it.getJSONArray("iabIllustrations")
                            else null
                        // The sheet title comes from pcData, not from the group JSON; without it,
                        // the layout's own title text stays.
                        pcData?.illustrationsTitle?.let { groupName ->
                            iabIllustrationTitle.text = groupName
                            ViewCompat.setAccessibilityHeading(iabIllustrationTitle, true)
                        }

                        // A group with two illustration entries always gets an adapter. When the
                        // array is absent or empty, the list is built only if
                        // alwaysShowIllustrations is true, and an empty JSONArray is passed
                        // instead.
                        if (!JsonUtils.isNullOrEmpty(illustrationsJsonArray) || pcData?.alwaysShowIllustrations == true) {
                            val jsonArray = illustrationsJsonArray ?: JSONArray()
                            // The adapter is created only when the context, the illustration
                            // styling and pcData are all present; otherwise the RecyclerView gets
                            // neither a layout manager nor an adapter.
                            this@IabIllustrationDetailsFragment.context?.let { ctx ->
                                illustrationUIProperty?.let { uiproperty ->
                                    pcData?.let { pcData ->
                                        illustrationDetails.layoutManager = LinearLayoutManager(ctx)
                                        illustrationDetails.adapter =
                                            IllustrationDetailsAdapter(
                                                ctx,
                                                jsonArray,
                                                descriptionColor?: "#000000",
                                                illustrationUIProperty,
                                                otConfiguration,
                                                uiproperty,
                                                pcData,
                                            )
                                    }
                                }
                            }
                        }
                    }

                    // The back icon is the only view routed to onClick.
                    illustrationDetailBack.setOnClickListener(this@IabIllustrationDetailsFragment)
        }



        // The inflated view is not attached to container, so the title's rootView is the top of
        // the inflated layout, and it becomes the fragment's view.
        return iabIllustrationTitle.rootView
    }

    /**
     * pcUIProperty is read only inside the illustrationUIProperty block, and only once the
     * lateinit has been initialised.
     */
    private fun applyStyles() {
        // Only JSONException is caught; it is logged, and any styles applied before the failure
        // remain in place.
        try {
            illustrationUIProperty?.let { uiProperty ->
                uiProperty.detailsSummaryDescriptionTextProperty.getTextColor()?.let {
                    descriptionColor = it
                }
                uiProperty.backgroundColor?.let{
                    // One parsed colour is shared by the content, header and linear container, so
                    // the whole sheet has a single background.
                    val bgColor =Color.parseColor(it)
                    vendorDetailContent.setBackgroundColor(bgColor)
                    vendorDetailHeader.setBackgroundColor(bgColor)
                    vdLinearLyt.setBackgroundColor(bgColor)
                }
                uiProperty.accessibilityProperty?.let { a11yProperty ->
                    a11yProperty.color?.let {
                        // The accessibility colour tints the back icon, and its content
                        // description is assigned even when no colour is given.
                        illustrationDetailBack.setColorFilter(Color.parseColor(it))
                    }
                    illustrationDetailBack.contentDescription = a11yProperty.contentDescription
                }
                if (this::pcUIProperty.isInitialized) {
                    applyTextStyle(iabIllustrationTitle, pcUIProperty.summaryTitleTextProperty)
                    applyTextStyle(iabIllustrationGroupName, pcUIProperty.purposeItemTextProperty)
                }
            }
        } catch (e: JSONException) {
            OTLogger.logError( "OneTrust", "Error while applying styles to Illustration details, err : " + e.message)
        }
    }

    /**
     * Colour, alignment, size and font are applied only when textColor is non-empty; a null or
     * empty colour leaves the view untouched. A size string such as "16" becomes 16f, which
     * setTextSize reads as scaled pixels.
     */
    private fun applyTextStyle(view: TextView?, textProperty: TextProperty) {

        view?.apply {
            textProperty.textColor?.let {
                if (it.isNotEmpty()) {
                    setTextColor(Color.parseColor(it))
                    TextAlignHelper.setTextAlignment(this, textProperty.textAlignment)
                    textProperty.fontProperty.fontSize?.let { textFontSize ->
                        if (textFontSize.isNotEmpty()) setTextSize(textFontSize.toFloat())
                    }
                    uiHelper?.let {
                        TextAlignHelper.applyFont(this, textProperty.fontProperty, otConfiguration)
                    }
                }
            }
        }
    }

    override fun onClick (view: View) {
        when (view.id) {
            // Only the back icon is registered with this listener, and pressing it closes the
            // sheet.
            ViewIds.iab_illustration_detail_back -> dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-fits the sheet after rotation or resizing, using the dialog captured in the show
        // listener.
        uiHelper?.let {
            TextAlignHelper.adjustBottomSheet(activity, bottomSheetDialog)
        }
    }

    override fun onCreateDialog (savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                bottomSheetDialog = it as BottomSheetDialog
                uiHelper?.let {
                    TextAlignHelper.adjustBottomSheet(activity, bottomSheetDialog)
                }
                // With cancelling disabled, a back press does not cancel the dialog on its own;
                // the key listener below and the back icon close it through the fragment.
                bottomSheetDialog.setCancelable(false)
                pcData?.illustrationsTitle?.let {
                    bottomSheetDialog.setTitle(it)
                }
                // MobileDataUtils.isBackKeyEvent decides what counts as a back press; on a match
                // the fragment is dismissed rather than the dialog cancelled.
                setOnKeyListener { _, keyCode, event ->
                    if (MobileDataUtils.isBackKeyEvent(
                            keyCode,
                            event
                        )
                    ) {
                        this@IabIllustrationDetailsFragment.dismiss()
                    }
                    // false leaves the key event unhandled
                    return@setOnKeyListener false
                }
            }
        }
    }

    /**
     * Must be called before the fragment's onCreate, because create() does not set the SDK and
     * onCreate dismisses any instance still lacking it.
     */
    fun setSdk(otPublishersHeadlessSDK: OTPublishersHeadlessSDK) {
        this.otPublishersHeadlessSDK = otPublishersHeadlessSDK
    }
}
