/*
 * Shows a side sheet on TV with a vendor name and a QR code built from qrCodeValue, styled from
 * the shared sharedProperties in the companion. qrCodeValue, vendorName and sharedProperties are
 * read while the view is built, so they have to be set before the dialog is shown. onCreate sets
 * the style and captures context. onCreateDialog hands show and key events to the companion's
 * static functions, and onCreateView inflates the layout and runs bindViews. onStart pins the
 * window to the end edge, and onViewCreated adds TV accessibility focus. The back button or a
 * D-pad center press dismisses the sheet.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.UI.Helper.FocusHelper
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataProvider
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUIProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtil
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils2
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import app.resources4.DimenIds
import app.resources4.LayoutIds
import app.resources4.ThemeStyles as StyleIds
import ui.resource.ids.ViewIds

class QrCodeDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreate from getContext(); onCreateView and onViewCreated read this field and fall
     * back or return early while it is null.
     */
    @JvmField var context: Context? = null
    @JvmField var qrCodeValue: String? = null
    @JvmField var vendorName: String? = null

    /**
     * Assigned only in bindViews. When onCreateView returns early on a null context they stay
     * uninitialized, and onViewCreated returns early on the same null field before touching them.
     */
    lateinit var linearLayout: LinearLayout
    lateinit var qrLayout: LinearLayout
    lateinit var subGrpBack: ImageButton
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, StyleIds.OTRightSlideSheetStyle)
        context = getContext()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Applies the cancel rules and title once the dialog is actually shown.
        dialog.setOnShowListener { dialogInterface: DialogInterface -> configureDialog(this, dialogInterface) }
        dialog.setOnKeyListener { dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent? ->
            handleDialogKey(this, dialogInterface, keyCode, event)
        }
        return dialog
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // With no context the layout is inflated bare: no views are bound, no colors are applied
        // and no back listener is set.
        val mContext = context ?: return inflater.inflate(LayoutIds.ot_tv_vendor_qrcode, container, false)

        val layoutId = LayoutIds.ot_tv_vendor_qrcode

        // On TV the inflater is cloned with an AppCompat light theme wrapper, so the layout's
        // views resolve their attributes against that theme.
        val inflateView = if (ContextUtils.isTvDevice(mContext)) {
            val contextThemeWrapper = ContextThemeWrapper(mContext, StyleIds.Theme_AppCompat_Light_NoActionBar)
            inflater.cloneInContext(contextThemeWrapper).inflate(layoutId, container, false)
        } else {
            inflater.inflate(layoutId, container, false)
        }
        bindViews(inflateView)
        // Must follow bindViews, which is where subGrpBack is assigned.
        subGrpBack.setOnClickListener { onBackClicked(this) }
        return inflateView
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val params = window.attributes
        // END gravity with a fixed width and match-parent height turns the sheet into a
        // full-height panel on the trailing edge.
        params.gravity = Gravity.END
        val dialogWidth = resources.getDimensionPixelSize(DimenIds.ot_detail_dialog_width)
        params.width = dialogWidth
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setWindowAnimations(StyleIds.OTRightDialogAnimation)

        // Tints the window behind the sheet with a lighter shade of the configured background color.
        val filterUIProperty = sharedProperties
        // If sharedProperties or its backgroundColor is null, the decor view keeps its default
        // background.
        val backgroundColor = filterUIProperty?.backgroundColor
        if (backgroundColor != null) {
            val color = FocusHelper.getLighterColor(backgroundColor)
            window.decorView.setBackgroundColor(
                ColorUtils2.blendColors(Color.BLACK, color)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context ?: return
        if (AccessibilityUtil.isAccessibilityOnTv(context)) {
            // D-pad down from the back button moves to qrLayout, which must itself be focusable to
            // take that focus.
            subGrpBack.nextFocusDownId = qrLayout.id
            qrLayout.isFocusableInTouchMode = true
            qrLayout.isFocusable = true
            AccessibilityUtil.announceText(context, "$vendorName. ${TvDataProvider.getInstance().getTitle()}")
        }
    }

    private fun bindViews(view: View) {
        linearLayout = view.findViewById(ViewIds.vendor_qrcode_tv_layout)
        qrLayout = view.findViewById(ViewIds.ot_tv_qrcode_layout)
        val tvVendorTitleView = view.findViewById<TextView>(ViewIds.ot_tv_qr_code_vendor_title)
        val tvVendorQrCodeView = view.findViewById<ImageView>(ViewIds.ot_tv_qr_code_vendor)
        subGrpBack = view.findViewById(ViewIds.tv_qrcode_back)
        tvVendorTitleView.text = vendorName

        val backButtonProperty = sharedProperties?.backButtonProperty
        val dialogBackBtnColor = backButtonProperty?.color
        val textColor = sharedProperties?.titleProperty?.textColor

        if (!ContextUtils.isEmpty(dialogBackBtnColor)) {
            linearLayout.setBackgroundColor(Color.parseColor(dialogBackBtnColor))
        }
        if (!ContextUtils.isEmpty(textColor)) {
            tvVendorTitleView.setTextColor(Color.parseColor(textColor))
        }
        // The QR image is generated only while attached to an activity and with a non-null
        // qrCodeValue; otherwise the image view stays as inflated.
        activity?.let {
            qrCodeValue?.let { value ->
                OTQRCodeUtils.generate(value, it, "#00000000", textColor, tvVendorQrCodeView)
            }
        }

        val backgroundColor = sharedProperties?.backgroundColor
        if (!ContextUtils.isEmpty(backgroundColor)) {
            linearLayout.setBackgroundColor(Color.parseColor(backgroundColor))
        }
        // Applies the unfocused style at bind time; the focus listener below switches it as focus
        // moves.
        backButtonProperty?.let { backButtonProp ->
            FocusHelper.setButtonStyle(false, backButtonProp, subGrpBack, textColor)
        }
        subGrpBack.setOnFocusChangeListener { view1: View?, hasFocus: Boolean
            ->
            onBackFocusChanged(backButtonProperty, this, textColor, view1,
                hasFocus
            )
        }

        val accessibilityProperty = sharedProperties?.accessibilityProperty
        subGrpBack.contentDescription = accessibilityProperty?.description()
        // For example, the template "QR for <X>" with vendor title "Vendor A" gives the QR layout
        // the description "QR for Vendor A". An empty template leaves the description unchanged.
        sharedProperties?.contentDescriptionTemplate?.let { template ->
            if (template.isNotEmpty()) {
                val description = template.replace("<X>", tvVendorTitleView.text.toString())
                view.findViewById<View>(ViewIds.ot_tv_qrcode_layout)?.contentDescription = description
            }
        }
    }

    companion object{
        /**
         * Static and shared by every instance; bindViews and onStart read whatever value was set
         * last.
         */
        @JvmField
        var sharedProperties: FilterUIProperty? = null
        @JvmStatic
        fun configureDialog(
            qrCodeDialog: QrCodeDialog,
            dialogInterface: DialogInterface
        ) {
            // The cast holds because BottomSheetDialogFragment.onCreateDialog returns a
            // BottomSheetDialog.
            val dialog = dialogInterface as BottomSheetDialog
            // Text alignment is applied only when MobileDataUtils allows it for this activity and
            // key.
            if (MobileDataUtils.shouldCreateDialog(
                    qrCodeDialog.activity,
                    "OT_PConCreateDialog"
                )
            ) {
                TextAlignHelper.alignText(qrCodeDialog.requireActivity(), dialog)
            }
            dialog.apply {
                // Back-key cancel and outside taps are both disabled, so the sheet closes only
                // through the dismiss calls in handleDialogKey and onBackClicked.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                if (!ContextUtils.isEmpty(qrCodeDialog.vendorName)) {
                    setTitle(qrCodeDialog.vendorName)
                }
            }
        }

        @JvmStatic
        fun handleDialogKey(
            qrCodeDialog: QrCodeDialog, di: DialogInterface,
            keyCode: Int, event: KeyEvent?
        ): Boolean {
            // The key is first mapped through FocusHelper.getKeyCode. Returning true consumes
            // D-pad center; a null event or any other key returns false and is passed on.
            if (event != null && FocusHelper.getKeyCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_CENTER) {
                qrCodeDialog.dismiss()
                return true
            }
            return false
        }

        @JvmStatic
        fun onBackClicked(qrCodeDialog: QrCodeDialog) {
            qrCodeDialog.dismiss()
        }

        @JvmStatic
        fun onBackFocusChanged(
            buttonProperty: ButtonProperty?,
            qrCodeDialog: QrCodeDialog,
            textColor: String?, view: View?, hasFocus: Boolean
        ) {
            // Without a button property there is no style to apply, so focus changes leave the
            // button as it is.
            if (buttonProperty == null) return
            FocusHelper.setButtonStyle(hasFocus, buttonProperty, qrCodeDialog.subGrpBack, textColor)
        }
    }
}
