/*
 * A bottom-sheet dialog fragment lists consent purposes under a header, with an optional summary
 * title and description, a powered-by label and a save button. Saving records consent through the
 * SDK and then dismisses. onCreate builds the SDK and takes its UcpHandler. onCreateView inflates
 * the layout, binds the views, loads UcPurposesData and gives that data and the handler to
 * PurposesAdapter. Once the dialog is shown, setupDialog keeps the BottomSheetDialog, aligns it
 * and blocks cancelling, so only back, the close icon, save or onDialogAction(1) can dismiss it.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.ConsentDialogListener
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.UIProperty.UcPurposesData
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.ConsentUiConfigParser
import com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.PurposesAdapter
import ui.resource.ids.ColorIds
import app.resources4.LayoutIds
import app.resources4.StringResourceIds as StringIds
import app.resources4.ThemeStyles as StyleIds
import ui.resource.ids.ViewIds

class UcPurposesFragment : BottomSheetDialogFragment(),
    View.OnClickListener,
    ConsentDialogListener {


    /**
     * Set only in setupDialog when the dialog is shown, so until then onConfigurationChanged
     * passes null to applyDialogAlignment.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Built in onCreate when a context exists; onClick dereferences it with !!, so it relies on
     * onCreate having run with a non-null context.
     */
    private var sdk: OTPublishersHeadlessSDK? = null
    private var ucpHandler: UcpHandler? = null
    /**
     * Its methods are never called; the alignment calls are static, and its non-null check only
     * decides whether they run.
     */
    private var uiHelper: TextAlignHelper? = null
    private var fragmentContext: Context? = null
    private var ucpData: UcPurposesData? = null

    private lateinit var title: TextView
    private lateinit var saveConsentPreferences: Button
    private lateinit var mainText: TextView
    private lateinit var mainInfoText: TextView
    private lateinit var otPoweredByLogo: TextView
    private lateinit var closeConsentPref: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var headerDivider: View


    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * The save button and the close icon are both routed here, because onCreateView registers this
     * fragment as their click listener.
     */
    override fun onClick(v: View) {
        when(v.id) {

            ViewIds.btn_save_consent_preferences -> {
                // Save consent preferences and close the dialog
                sdk!!.saveConsent("UC Preference Center - Confirm")
                dismiss()
            }

            ViewIds.close_cp -> dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reapply dialog alignment on configuration change
        if (uiHelper != null) {
            TextAlignHelper.applyDialogAlignment(activity, bottomSheetDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it sdk, across configuration changes, which is why the
        // null check below avoids building a second SDK.
        retainInstance = true

        context?.let {
            if (null == sdk) {
                sdk = OTPublishersHeadlessSDK(it)
            }
        }

        // If context was null, ucpHandler stays null and onCreateView sets no adapter.
        sdk?.let { ucpHandler = it.ucpHandler }

        uiHelper = TextAlignHelper()

        MobileDataUtils.initialize(this, this.activity, "OT_UC_PURPOSES")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Setup waits for the show event because only then is the dialog available to cast to
        // BottomSheetDialog.
        dialog.setOnShowListener { dialogInterface -> this.setupDialog(this, dialogInterface) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentContext = context

        fragmentContext?.let { ctx ->

            val view = if (ContextUtils.shouldUseAppCompatTheme(ctx)) {
                val wrappedContext = ContextThemeWrapper(ctx, StyleIds.Theme_AppCompat_Light_NoActionBar)
                inflater.cloneInContext(wrappedContext).inflate(LayoutIds.fragment_ot_uc_purposes, container, false)
            } else {
                inflater.inflate(LayoutIds.fragment_ot_uc_purposes, container, false)
            }

            // Initialize text alignment for the fragment
            TextAlignHelper.initTextAlignment(ctx, null)

            bindViews(view)

            // Registering this fragment replaces the lambda that bindViews just set on the close
            // icon; both of them dismiss.
            saveConsentPreferences.setOnClickListener(this)
            closeConsentPref.setOnClickListener(this)
            // Reloaded on every view creation; any field may be null, so every read below uses
            // safe calls.
            ucpData = ConsentUiConfigParser.loadUcPurposesData(ctx)

            title.text = ucpData?.pageHeader
            title.setTextColor(Color.DKGRAY)

            mainText.text = ucpData?.summaryTitle?.text
            // show is compared as text, ignoring case: "TRUE" shows the view, while null or
            // "false" hides it.
            mainText.visibility =
                if (ucpData?.summaryTitle?.show.equals("true", ignoreCase = true)
                ) View.VISIBLE else View.GONE
            mainText.setTextColor(Color.DKGRAY)
            if (uiHelper != null) {
                TextAlignHelper.applyTextAlignment(ctx, mainText, ucpData?.summaryTitle?.textAlign)
            }



            mainInfoText.text = ucpData?.summaryDescription?.text
            mainInfoText.visibility =
                if (ucpData?.summaryDescription?.show.equals("true", ignoreCase = true)
                ) View.VISIBLE else View.GONE
            mainInfoText.setTextColor(Color.DKGRAY)
            if (uiHelper != null) {
                TextAlignHelper.applyTextAlignment(ctx, mainInfoText, ucpData?.summaryDescription?.textAlign)
            }


            // showPowerBy is nullable, so both null and false hide the label.
            otPoweredByLogo.visibility =
                if (ucpData?.showPowerBy == true) View.VISIBLE else View.GONE
            otPoweredByLogo.text = requireContext().getString(StringIds.ot_powered_by_one_trust)

            // When there are no elements in purposes list, hide header rv divider
            if (ucpData?.purposes?.isEmpty() == true) headerDivider.visibility = View.GONE


            // Without a ucpHandler the adapter is null and the list stays empty; this fragment is
            // passed as the ConsentDialogListener.
            recyclerView.adapter =
                ucpHandler?.let {
                    PurposesAdapter(
                        ctx,
                        ucpData,
                        this,
                        it
                    )
                }

            // Apply SDK primary color to save button
            saveConsentPreferences.background.setTint(resources.getColor(ColorIds.colorPrimaryOT))
            saveConsentPreferences.setTextColor(resources.getColor(ColorIds.whiteOT))
            saveConsentPreferences.text = "Save My Choices"

            return view
        }
        // Reached only when context is null: the layout is inflated but never bound, so the
        // lateinit views stay uninitialized.
        return inflater.inflate(LayoutIds.fragment_ot_uc_purposes, container, false)
    }


    /**
     * Stores the shown BottomSheetDialog on the fragment, applies alignment, then locks cancelling
     * and installs back-key handling.
     */
    private fun setupDialog(dialogFragment: UcPurposesFragment, dialogInterface: DialogInterface) {

        (dialogInterface as BottomSheetDialog).also {
            dialogFragment.bottomSheetDialog = it
        }

        if (uiHelper != null) {
            TextAlignHelper.applyDialogAlignment(
                dialogFragment.activity,
                dialogFragment.bottomSheetDialog
            )
        }

        // With both cancel paths off, touching outside does nothing, and the key listener below is
        // the only way back closes the sheet.
        dialogFragment.bottomSheetDialog?.setCancelable(false)
        dialogFragment.bottomSheetDialog?.setCanceledOnTouchOutside(false)
        dialogFragment.bottomSheetDialog?.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Close the dialog on back press
                dialogFragment.dismiss()
            }
            // Returning true consumes every key, including the back ACTION_DOWN, so the default
            // back handling never runs and dismissal happens only on ACTION_UP.
            true
        }
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(ViewIds.consent_preferences_list)
        // Declares the list's own size fixed, so adapter changes do not trigger a new layout pass
        // of the RecyclerView itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)


        title = view.findViewById(ViewIds.title)
        saveConsentPreferences = view.findViewById(ViewIds.btn_save_consent_preferences)
        mainText = view.findViewById(ViewIds.consent_preferences_title)
        mainInfoText = view.findViewById(ViewIds.consent_preferences_description)
        closeConsentPref = view.findViewById(ViewIds.close_cp)
        headerDivider = view.findViewById(ViewIds.header_rv_divider)
        closeConsentPref.setOnClickListener {
            // Close the dialog on ImageView click
            dismiss()
        }
        otPoweredByLogo = view.findViewById(ViewIds.view_powered_by_logo)
    }

    /**
     * Listener callback: only action 1 dismisses the sheet; every other value is ignored.
     */
    override fun onDialogAction(dialogAction: Int) {
        if (dialogAction == 1) {
            dismiss()
        }
    }
}
