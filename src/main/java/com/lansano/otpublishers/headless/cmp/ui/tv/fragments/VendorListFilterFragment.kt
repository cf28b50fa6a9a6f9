/*
 * Shows a right-hand sheet dialog on TV where the user picks vendor categories to filter by.
 * onCreate keeps the activity and sets the style, and onCreateDialog makes the sheet
 * non-cancelable. onCreateView binds and styles the views, then populateFields builds the category
 * adapter around selectedCategories. onViewCreated wires accessibility and focuses the first row,
 * and onStart places the window on the end edge. D-pad keys in onKey and accessibility clicks in
 * setupAccessibility trigger the same clear, apply and close actions, all styled from the shared
 * companion properties.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.UIProperty.FilterTitleUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUIProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtil
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils2
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.FilterCategoryAdapter
import app.resources4.DimenIds
import app.resources4.LayoutIds
import app.resources4.ThemeStyles as StyleIds
import ui.resource.ids.ViewIds

class VendorListFilterFragment : BottomSheetDialogFragment(), View.OnKeyListener,
    View.OnFocusChangeListener {
    /**
     * These lateinit views are bound only in onCreateView's themed path, so reading them before
     * that, or after the early return on a null activity, throws.
     */
    lateinit var clearButton: Button
    lateinit var applyButton: Button
    lateinit var filterTitle: TextView
    lateinit var filterList: RecyclerView
    lateinit var backIcon: ImageButton
    /**
     * Stays null when filterUIProperty is null, in which case the list is shown with no adapter.
     */
    var adapter: FilterCategoryAdapter? = null

    /**
     * Captured in onCreate and used for category lookup, inflation theming and announcements; null
     * means those steps are skipped or fall back.
     */
    private var activity: FragmentActivity? = null

    var listener: FilterSelectionListener? = null
    /**
     * The same list object is handed to the adapter. The clear action replaces both references
     * with one new list, so they keep pointing at the same list.
     */
    var selectedCategories: ArrayList<String>? = ArrayList()

    /**
     * Static fields are shared by every instance and read during view creation, focus changes and
     * key handling; null values fall back to default texts and colours.
     */
    companion object {
        @JvmField
        var filterUIProperty: FilterUIProperty? = null

        @JvmField
        var titleUIProperty: FilterTitleUIProperty? = null
    }

    /**
     * Any exception while filling texts or building the adapter is logged and swallowed, leaving
     * the list without an adapter rather than failing the screen.
     */
    fun populateFields() {
        try {
            clearButton.text = filterUIProperty?.clearButtonText
            applyButton.text = titleUIProperty?.buttonProperty()?.buttonText
            // selectedCategories is a public var that callers may set to null, so it is reset here
            // before the adapter takes a reference to it.
            if (selectedCategories == null) {
                selectedCategories = ArrayList()
            }
            adapter =
                filterUIProperty?.let { uiProp ->
                    FilterCategoryAdapter(
                        TvDataUtils.getInstance().getCategories(activity),
                        filterUIProperty?.textProperty?.textColor ?: "#000000",
                        selectedCategories,
                        this,
                        uiProp
                    )
                }
            // The layout manager is set even when the adapter is null.
            filterList.layoutManager = LinearLayoutManager(activity)
            filterList.adapter = adapter
        } catch (e: Exception) {
            OTLogger.c("TVVendorListFilter", "error while populating SDK List fields" + e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
        setStyle(STYLE_NORMAL, StyleIds.OTRightSlideSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs on each show, so cancel settings and title are reapplied every time the sheet
        // appears.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            if (MobileDataUtils.shouldApplyForTag(getActivity(), "OT_PConCreateDialog")) {
                TextAlignHelper.applyAlignment(requireActivity(), bottomSheetDialog)
            }
            // Default cancel paths are turned off; back is handled by the key listener below
            // instead.
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            bottomSheetDialog.setTitle(titleUIProperty?.title)
        }
        // Only the ACTION_UP of BACK dismisses, so a single press closes the sheet once; every
        // other key returns false.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without an activity the bare layout is returned with no views bound, styled or
        // populated.
        val contextActivity = activity
        if (contextActivity == null) {
            return inflater.inflate(LayoutIds.ot_tv_purpose_filter, container, false)
        }
        // The layout is inflated under an AppCompat light theme only when ContextUtils asks for
        // it; otherwise the given inflater is used.
        val themedInflater =
            if (ContextUtils.shouldUseAppCompatTheme(contextActivity)) {
                val contextThemeWrapper =
                    ContextThemeWrapper(contextActivity, StyleIds.Theme_AppCompat_Light_NoActionBar)
                inflater.cloneInContext(contextThemeWrapper)
            } else {
                inflater
            }
        val view = themedInflater.inflate(LayoutIds.ot_tv_purpose_filter, container, false)
        filterTitle = view.findViewById(ViewIds.ot_tv_filter_title)
        filterList = view.findViewById(ViewIds.ot_tv_filter_list)
        clearButton = view.findViewById(ViewIds.ot_tv_filter_clear)
        applyButton = view.findViewById(ViewIds.ot_tv_filter_apply)
        // Focus starts on the title, and onViewCreated later moves it to the first list row once
        // layout finishes.
        filterTitle.requestFocus()

        backIcon = view.findViewById(ViewIds.tv_vl_filter_back)
        val bgLayout = view.findViewById<LinearLayout>(ViewIds.ot_tv_filter_layout)
        // The background is the configured colour blended against black.
        val blendedColor = ColorUtils2.blendColor(
            Color.BLACK,
            filterUIProperty?.backgroundColor
        )
        bgLayout.setBackgroundColor(blendedColor)
        // One listener instance serves all three controls; onKey and onFocusChange tell them apart
        // by view id.
        applyButton.setOnKeyListener(this)
        clearButton.setOnKeyListener(this)
        applyButton.setOnFocusChangeListener(this)
        clearButton.setOnFocusChangeListener(this)
        backIcon.setOnKeyListener(this)
        backIcon.setOnFocusChangeListener(this)
        val buttonProperty = filterUIProperty?.buttonProperty
        val titleColor = filterUIProperty?.titleProperty?.color
        // Both buttons start in their unfocused style until onFocusChange restyles them.
        FocusHelper.setButtonFocusStyle(false, applyButton, buttonProperty)
        FocusHelper.setButtonFocusStyle(false, clearButton, buttonProperty)
        filterTitle.text = titleUIProperty?.title
        // Color.parseColor throws on a malformed value, and onCreateView does not catch it; a
        // null colour keeps the default styling.
        titleColor?.let { filterTitle.setTextColor(Color.parseColor(it)) }
        buttonProperty?.let {
            FocusHelper.setIconFocusStyle(
                false,
                it,
                backIcon, titleColor
            )
        }
        // Called last because it needs clearButton, applyButton and filterList already bound.
        populateFields()
        return view
    }

    /**
     * Restyles whichever control changed focus; the back icon is restyled only when a button
     * property exists.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val buttonProperty = filterUIProperty?.buttonProperty
        if (v.id == ViewIds.ot_tv_filter_clear) {
            FocusHelper.setButtonFocusStyle(hasFocus, clearButton, buttonProperty)
        }
        if (v.id == ViewIds.ot_tv_filter_apply) {
            FocusHelper.setButtonFocusStyle(hasFocus, applyButton, buttonProperty)
        }
        if (v.id == ViewIds.tv_vl_filter_back) {
            buttonProperty?.apply {
                val titleColor = filterUIProperty?.titleProperty?.color

                FocusHelper.setIconFocusStyle(
                    hasFocus, this,
                    backIcon, titleColor
                )
            }
        }
    }

    /**
     * Checks run in order: clear, apply, BACK key on any of the three views, then the back icon;
     * the first match consumes the event.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // "Clear" acts on D-pad LEFT as resolved by FocusHelper, not on the centre key; the adapter
        // gets the same new list, so rows redraw unchecked.
        if (v.id == ViewIds.ot_tv_filter_clear && FocusHelper.resolveDpadKey(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // A fresh list is used instead of clearing in place, so a list given to the listener
            // by an earlier apply keeps its contents.
            val cleared = ArrayList<String>()
            adapter?.userSelectedCategories = cleared
            adapter?.notifyDataSetChanged()
            selectedCategories = cleared
            // With no clearAnnouncement configured, an empty string is announced.
            activity?.let { fragActivity ->
                AccessibilityUtil.announceTextOnActivity(
                    fragActivity,
                    filterUIProperty?.clearAnnouncement ?: ""
                )
            }
            return true
        }
        if (v.id == ViewIds.ot_tv_filter_apply && FocusHelper.resolveDpadKey(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // The listener is called only when selectedCategories is non-null, but the sheet is
            // dismissed either way.
            selectedCategories?.let { categories ->
                listener?.onFilterApplied(categories)
            }
            dismiss()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismiss()
            return true
        }
        if (v.id == ViewIds.tv_vl_filter_back && FocusHelper.resolveDpadKey(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            dismiss()
            return true
        }
        // Returning false lets unmatched keys, such as focus moves, be handled normally.
        return false
    }

    override fun onStart() {
        super.onStart()
        // Places the window on the end edge with a fixed width and full height, and applies the
        // right-side animation.
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.gravity = Gravity.END
            layoutParams.width = resources.getDimensionPixelSize(DimenIds.ot_detail_dialog_width)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = layoutParams
            setWindowAnimations(StyleIds.OTRightDialogAnimation)
            // An empty colour string is skipped, but a malformed one makes parseColor throw.
            filterUIProperty?.backgroundColor?.let { colors ->
                if (colors.isNotEmpty()) {
                    decorView.setBackgroundColor(Color.parseColor(FocusHelper.toHexColor(colors)))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAccessibility()
        
        // Focus the first item in the list after layout completes
        filterList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removed first so this runs on the first layout only; later layouts will not pull
                // focus back to row 0.
                filterList.removeOnLayoutChangeListener(this)
                // With no rows, for example a null adapter or no categories, focus stays on the
                // title.
                if (filterList.childCount > 0) {
                    filterList.getChildAt(0).requestFocus()
                }
            }
        })
    }

    /**
     * Sets up accessibility for the title, the buttons and the back icon
     */
    fun setupAccessibility() {
        // Early exit if accessibility is disabled
        val contextActivity = activity
        // Returns early only when an activity exists and has no accessibility manager; a null
        // activity still goes on to set up the delegates.
        if (contextActivity != null && AccessibilityUtil.getAccessibilityManager(contextActivity) == null) return
        
        // Mark title as heading for proper navigation
        filterTitle.let { ViewCompat.setAccessibilityHeading(it, true) }

        // Setup button accessibility delegates
        applyButton.accessibilityDelegate = object : View.AccessibilityDelegate() {
            // An accessibility click on apply does the same as the D-pad apply path in onKey:
            // notify the listener, then dismiss.
            override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?): Boolean {
                return if (action == android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK) {
                    selectedCategories?.let { listener?.onFilterApplied(it) }
                    dismiss()
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }
        }
        
        // An accessibility click on clear does the same as the D-pad clear path in onKey,
        // including the shared new list and the announcement.
        clearButton.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?): Boolean {
                return if (action == android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK) {
                    val cleared = ArrayList<String>()
                    adapter?.userSelectedCategories = cleared
                    adapter?.notifyDataSetChanged()
                    selectedCategories = cleared
                    activity?.let { fragActivity ->
                        AccessibilityUtil.announceTextOnActivity(fragActivity, 
                            filterUIProperty?.clearAnnouncement ?: "")
                    }
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }
        }

        // Setup back icon accessibility
        val closeButton = filterUIProperty?.accessibilityProperty()?.label()
        // May be null when no label is configured, leaving the icon without a spoken name.
        backIcon.contentDescription = closeButton
        // The back icon advertises a click action so screen readers offer it, and performing it
        // just dismisses.
        backIcon.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: android.view.accessibility.AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK)
            }
            override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?): Boolean {
                return if (action == android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK) {
                    dismiss()
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }
        }
        
        // Announce dialog opening for Fire TV
        val context = activity
        // Only Fire TV gets a spoken title and description on open.
        if (context != null && AccessibilityUtil.isAmazonFireTv(context)) {
            // The spoken text is the title, a period, then the description; a missing description
            // leaves just the title and period.
            val title = filterTitle.text
            val desc = filterUIProperty?.descriptionText() ?: ""
            AccessibilityUtil.announceText(context, "$title. $desc")
        }
    }
}
