/*
 * Shows a sheet pinned to the end edge on TV that lists purposes as filter rows and reports the
 * chosen filter back to a VendorListFragment. onCreate keeps the activity and sheet style,
 * onCreateView binds and styles the views and calls populateFilters to build the adapter,
 * onViewCreated adds accessibility delegates and moves focus to the first row, and onStart sizes
 * the window. The selectedCategories map is handed to the adapter as the same instance; Apply
 * passes it to selectionListener, and Clear replaces it in both places with one new empty map.
 * Text, colors and labels are read from the two companion properties.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.FocusHelper
import com.lansano.otpublishers.headless.UI.Helper.UIUtils
import com.lansano.otpublishers.headless.UI.UIProperty.AccessibilityProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterPageProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUIProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtil
import com.lansano.otpublishers.headless.cmp.PurposeListProvider
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.PurposeFilterAdapter

import java.util.HashMap

import app.resources4.DimenIds
import app.resources4.LayoutIds
import app.resources4.ThemeStyles as StyleIds
import ui.resource.ids.ViewIds

/**
 * Acts as the key and focus listener for Clear, Apply and the back icon, telling them apart by
 * view id.
 */
@Suppress("TooManyFunctions")
class TvFilterDialogFragment : BottomSheetDialogFragment(),
    View.OnKeyListener, View.OnFocusChangeListener {
    /**
     * These views and backIcon are bound in onCreateView, and only on the branch where
     * fragmentActivity is set; populateFilters, onKey and onViewCreated use them afterwards.
     */
    lateinit var filterList: RecyclerView
    lateinit var btnApply: Button
    lateinit var btnClear: Button
    lateinit var filterTitle: TextView
    @JvmField
    var filterAdapter: PurposeFilterAdapter? = null
    /**
     * Shared with the adapter by reference. It starts empty, can be set from outside before the
     * view is built, and is replaced rather than emptied on Clear.
     */
    @JvmField
    var selectedCategories: HashMap<String, Any>? = HashMap()
    /**
     * Taken from activity in onCreate. When it is null, onCreateView skips binding and no adapter
     * is built.
     */
    @JvmField
    var fragmentActivity: FragmentActivity? = null
    /**
     * Receives applyPurposeFilter with selectedCategories when Apply is pressed or clicked through
     * accessibility; nothing is sent on Clear or back.
     */
    @JvmField
    var selectionListener: VendorListFragment? = null
    lateinit var backIcon: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentActivity = activity
        // The style is set here because a DialogFragment reads it when its dialog is created,
        // which happens after onCreate.
        setStyle(STYLE_NORMAL, StyleIds.OTRightSlideSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Both listeners are attached before the dialog shows: configuration runs on show, and
            // back-key handling stays active for the dialog's whole life.
            setOnShowListener { dialogInterface -> configureDialog(dialogInterface) }
            setOnKeyListener { dialog, keyCode, event -> handleDialogKey(dialog, keyCode, event) }
        }
    }

    private fun configureDialog(dialogInterface: DialogInterface) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
        // super.onCreateDialog.
        val dialog = dialogInterface as BottomSheetDialog
        // The TV-specific dialog setup runs only when the OT_PConCreateDialog config is enabled
        // for this activity.
        if (MobileDataUtils.isConfigEnabled(activity, "OT_PConCreateDialog")) {
            UIUtils.configureForAndroidTV(requireActivity(), dialog)
        }
        // With cancel disabled, neither back nor an outside touch closes the sheet on its own;
        // back is left to handleDialogKey, which dismisses instead of cancelling.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle(filterUiProperty?.pageTitle)
    }

    private fun handleDialogKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Acting only on ACTION_UP dismisses once per press. The matching ACTION_DOWN and every
        // other key return false and go on to the dialog's default handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismiss()
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentActivity?.let { act ->
            val layoutRes = LayoutIds.ot_tv_purpose_filter
            // When ContextUtils reports the activity as right-to-left, inflation goes through an
            // AppCompat Light NoActionBar theme wrapper; otherwise the given inflater is used as
            // is.
            val localizedContext = ContextUtils.run {
                if (act.isRTL()) ContextThemeWrapper(act, StyleIds.Theme_AppCompat_Light_NoActionBar)
                else null
            }
            val view = if (localizedContext != null) {
                inflater.cloneInContext(localizedContext).inflate(layoutRes, container, false)
            } else {
                inflater.inflate(layoutRes, container, false)
            }
            filterTitle = view.findViewById(ViewIds.ot_tv_filter_title)
            filterList = view.findViewById(ViewIds.ot_tv_filter_list)
            btnClear = view.findViewById(ViewIds.ot_tv_filter_clear)
            btnApply = view.findViewById(ViewIds.ot_tv_filter_apply)
            val parentLayout = view.findViewById<LinearLayout>(ViewIds.ot_tv_filter_layout)
            // The panel background uses uiProperty.backgroundColor, with Color.BLACK passed as the
            // default to parseColorOrDefault.
            parentLayout.setBackgroundColor(ColorUtils.parseColorOrDefault(Color.BLACK, (uiProperty?.backgroundColor)))
            // The title gets first focus here; onViewCreated later moves focus to the first filter
            // row once the list has laid out children.
            filterTitle.requestFocus()
            backIcon = view.findViewById(ViewIds.tv_vl_filter_back)
            // This fragment handles keys and focus for all three controls, so onKey and
            // onFocusChange must branch on the view id.
            btnApply.setOnKeyListener(this)
            btnClear.setOnKeyListener(this)
            btnApply.onFocusChangeListener = this
            btnClear.onFocusChangeListener = this
            backIcon.setOnKeyListener(this)
            backIcon.onFocusChangeListener = this
            val selectedTextColor = uiProperty?.titleTextProperty?.textColor
            val buttonProperty = uiProperty?.filterButtonProperty
            // Both buttons start drawn in their unfocused state, but only when a button property
            // is configured.
            if (buttonProperty != null) {
                FocusHelper.updateButtonFocus(false, btnApply, buttonProperty)
                FocusHelper.updateButtonFocus(false, btnClear, buttonProperty)
            }
            // Without a configured title color, the title keeps its current color.
            filterTitle.setTextColor(
                ColorUtils.parseColorOrDefault(filterTitle.currentTextColor, selectedTextColor)
            )
            if (buttonProperty != null) {
                FocusHelper.updateIconFocus(false, buttonProperty, backIcon, selectedTextColor)
            }
            // Called after the views are bound because it writes the button and title labels into
            // them.
            populateFilters()
            return view
        }
        // Without an activity, the layout is inflated but no field is bound and no adapter is
        // built.
        return inflater.inflate(LayoutIds.ot_tv_purpose_filter, container, false)
    }

    /**
     * Builds the adapter from the current purpose groups. The adapter gets the same
     * selectedCategories map, so its choices show up there.
     * Any failure is logged and leaves the list empty.
     */
    fun populateFilters() {
        try {
            // Clear text comes from uiProperty, while Apply text and the title come from
            // filterUiProperty; a null property leaves a null label.
            btnClear.text = uiProperty?.getClearButtonText()
            btnApply.text = filterUiProperty?.getApplyButtonProperty()?.getText()
            filterTitle.text = filterUiProperty?.getFilterTitle()
            // Ensures a non-null map here, so the adapter below receives the very map this
            // fragment later hands to the listener, not the separate fallback map.
            if (selectedCategories == null) {
                selectedCategories = HashMap()
            }
            fragmentActivity?.let { act ->
                val purposeListProvider = PurposeListProvider(act)
                // The rows are the purpose list that UIUtils derives from the provider's pcGroups,
                // built fresh on each call.
                val purposeList = UIUtils.getPurposeList(purposeListProvider.pcGroups)

                // Row text color falls back to #000000 when the filter item property or its color
                // is missing.
                val selectedItemTextColor = uiProperty?.getFilterItemProperty()?.resolveTextColor() ?: "#000000"
                val purposeFilterAdapter = PurposeFilterAdapter(
                    purposeList, selectedItemTextColor, selectedCategories ?: HashMap(), this, uiProperty
                )
                filterAdapter = purposeFilterAdapter
                filterList.layoutManager = LinearLayoutManager(act)
                filterList.adapter = purposeFilterAdapter
            }
        } catch (e: Exception) {
            // A failure is only logged; whatever labels or adapter were set before it stay as they
            // were.
            OTLogger.logError("TVVendorListFilter", "error while populating VL fields" + e.message)
        }
    }

    /**
     * Repaints whichever control gained or lost focus. focusButtonCornerRadius holds the whole
     * filter button property. The back icon is repainted only when that property is non-null,
     * while the buttons are repainted with it either way.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val focusButtonCornerRadius = uiProperty?.filterButtonProperty
        if (v.id == ViewIds.ot_tv_filter_clear) {
            FocusHelper.updateButtonFocus(hasFocus, btnClear, focusButtonCornerRadius)
        }
        if (v.id == ViewIds.ot_tv_filter_apply) {
            FocusHelper.updateButtonFocus(
                hasFocus, btnApply,
                focusButtonCornerRadius
            )
        }
        if (v.id == ViewIds.tv_vl_filter_back) {
            val selectedTextColor = uiProperty?.titleTextProperty?.textColor
            focusButtonCornerRadius?.let {
                FocusHelper.updateIconFocus(
                    hasFocus, it, backIcon,
                    selectedTextColor
                )
            }
        }
    }

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Clear gives the adapter and the fragment one shared new empty map, redraws every row and
        // announces the configured message.
        if (view.id == ViewIds.ot_tv_filter_clear && FocusHelper.resolveKeyAction(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            val clearedCategories = HashMap<String, Any>()
            filterAdapter?.userSelectedCategories =
                clearedCategories
            filterAdapter?.notifyDataSetChanged()
            selectedCategories = clearedCategories
            fragmentActivity?.let { act ->
                uiProperty?.clearFilterAnnouncement?.let { message ->
                    AccessibilityUtil.run {
                        announceTextOnActivity(act, message)
                    }
                }
            }
            return true
        }
        // Apply sends the current map, the same instance the adapter holds, to the listener and
        // then dismisses. Back dismisses without notifying the listener.
        if (view.id == ViewIds.ot_tv_filter_apply && FocusHelper.resolveKeyAction(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            selectedCategories?.let { selectionListener?.applyPurposeFilter(it) }
            dismiss()
            return true
        }else if (view.id == ViewIds.tv_vl_filter_back && FocusHelper.resolveKeyAction(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            dismiss()
            return true
        }
        // Other keys and views are not consumed, so they pass on to default handling such as
        // ordinary D-pad focus movement.
        return false
    }

    override fun onStart() {
        super.onStart()
        // The window is pinned to the end edge with a fixed width from ot_detail_dialog_width and
        // full height; the attributes are written back so the change takes effect.
        dialog?.window?.let { window ->
            window.attributes.let { params ->
                params.gravity = Gravity.END
                params.width =
                    resources.getDimensionPixelSize(DimenIds.ot_detail_dialog_width)
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setWindowAnimations(StyleIds.OTRightDialogAnimation)
                filterUiProperty?.let {
                    // The decor background is replaced only for a non-empty color, after
                    // FocusHelper.normalizeColor prepares the string for Color.parseColor.
                    it.backgroundColor?.takeIf { color -> color.isNotEmpty() }?.let { color ->
                        window.decorView.setBackgroundColor(Color.parseColor(FocusHelper.normalizeColor(color)))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAccessibility()
        // The listener removes itself first, so focus moves only once, on the first layout. If the
        // list has no children at that point, focus stays on the title.
        filterList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                filterList.removeOnLayoutChangeListener(this)
                if (filterList.childCount > 0) {
                    filterList.getChildAt(0).requestFocus()
                }
            }
        })
    }

    /**
     * Nothing here runs unless an activity is kept and AccessibilityUtil returns a manager for it.
     * The delegates make an accessibility click do what the matching D-pad key does in onKey.
     */
    fun setupAccessibility() {
        val accessibilityManager = fragmentActivity?.let { act -> AccessibilityUtil.getAccessibilityManager(act) }
        accessibilityManager?.let {
            // Marks the title as a heading so screen readers can jump to it.
            ViewCompat.setAccessibilityHeading(filterTitle, true)
            // Apply / Confirm
            btnApply.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(
                    host: View, action: Int, args: Bundle?
                ): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        selectedCategories?.let { selectionListener?.applyPurposeFilter(it) }
                        dismiss()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            // Clear Filter
            btnClear.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(
                    host: View, action: Int, args: Bundle?
                ): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        val clearedCategories = HashMap<String, Any>()
                        filterAdapter?.userSelectedCategories =
                            clearedCategories
                        filterAdapter?.notifyDataSetChanged()
                        selectedCategories = clearedCategories
                        fragmentActivity?.let { act ->
                            uiProperty?.clearFilterAnnouncement?.let { message ->
                                AccessibilityUtil.announceTextOnActivity(act, message)
                            }
                        }
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            // Close / Back
            val backContentDescription: AccessibilityProperty? = uiProperty?.getBackIconAccessibility()
            // The back icon's spoken label comes from uiProperty and is null when none is
            // configured.
            backIcon.contentDescription = backContentDescription?.getDescription()
            backIcon.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View, info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Adds the click action so services offer it on the icon, whose click then
                    // dismisses like back.
                    info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                }

                override fun performAccessibilityAction(
                    host: View, action: Int, args: Bundle?
                ): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        dismiss()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            val ctx = fragmentActivity
            // On Fire TV the title and filter description are spoken together: a title of Filter
            // and a description of Pick purposes gives "Filter. Pick purposes". A missing
            // description still leaves the trailing period and space.
            if (ctx != null && AccessibilityUtil.isAmazonFireTv(ctx)) {
                val title = filterTitle.text
                val contentDescription = uiProperty?.getFilterDescription() ?: ""
                AccessibilityUtil.announceText(ctx, "$title. $contentDescription")
            }
        }
    }

    /**
     * These properties belong to the class, not an instance, so every instance reads the same
     * values; they are read as the views are built and the window is shown.
     */
    companion object {
        @JvmField
        var filterUiProperty: FilterPageProperty? = null
        @JvmField
        var uiProperty: FilterUIProperty? = null
    }
}
