/*
 * A list of content rows that slides a separate header out of sight when focus moves past the
 * first row, and back when focus returns to row 0. On attach it finds the header by an id read
 * from XML, checks that it implements HeaderLookup, measures it, and passes its height to the
 * layout manager as extra layout space. setContentRowsAdapter registers the view as a global focus
 * listener, and cleanUp releases the adapter and removes that listener. headerShown records which
 * slide ran last, so repeated focus moves in the same state start no new animation.
 */
package com.renvolia.framework.tv.view.view.content.rows

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.tv.view.view.content.row.AIMTVContentRow
import focusable.FocusableView
import header.HeaderLookup
import app.logging3.d
import app.logging3.getLogFriendlyName
import app.logging3.w
import app.binding.adapters.AdapterResources
import app.binding.StyleableAttributes as StyleableIds
import app.resources7.ViewIds
import app.view3.getViewsByTag
import app.view3.getViewsByType
import java.lang.ref.WeakReference

open class ContentRowsView : AdapterResources, ViewTreeObserver.OnGlobalFocusChangeListener {

    private var rowsAdapter: BaseAdapter<*>? = null

    /**
     * Starts true because the header begins in place; only showHeader and hideHeader change it.
     */
    private var headerShown: Boolean = true
    /**
     * -1 means no header attribute was given; the header lookup on attach runs only when this is
     * positive.
     */
    private var headerViewId = -1
    /**
     * Stays empty until attach finds a valid header; while empty, show and hide do nothing.
     */
    private var headerView: WeakReference<View?> = WeakReference(null)

    constructor(context: Context) : super(context)
    /**
     * Only this constructor reads the header attribute; the other constructors leave headerViewId
     * at -1.
     */
    constructor(context: Context, attrset: AttributeSet) : super(context, attrset) {
        context.obtainStyledAttributes(
                attrset,
                StyleableIds.AIMTVContentRows,
                0,
                0
        ).apply {
            readHeaderViewId(this, context)
            recycle()
        }
    }

    constructor(context: Context, attrset: AttributeSet, defStyleAttr: Int) : super(context, attrset, defStyleAttr)

    override fun init() {
        layoutManager = getContentRowLayoutManager()
    }

    protected open fun getContentRowLayoutManager(): AIMTVContentRowsBaseLinearLayoutManager? {
        // Returns null when there is no context; otherwise a vertical, non-reversed manager that
        // scrolls focused rows to the top.
        return context?.let { AIMTVContentRowsLinearLayoutManager(context, RecyclerView.VERTICAL, false) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Header
        if (headerViewId > 0){
            // The header is searched within the parent's subtree, so it has to sit beside this
            // view or somewhere below the parent.
            parent?.apply {
                if(this is ViewGroup){
                    var headerHeight = 0
                    // takeIf drops a view that does not implement HeaderLookup and logs a warning,
                    // so headerView stays empty and the height stays 0.
                    headerView = WeakReference(this.findViewById<View>(headerViewId)?.takeIf { v ->
                            if (v is HeaderLookup) true else {
                                w(this@ContentRowsView, "${v.getLogFriendlyName()} must implement ${HeaderLookup::class.java.simpleName} to be assigned to this ${ContentRowsView::class.java.simpleName} view")
                                false
                            }
                        }
                    )
                    headerView.get()?.apply {
                        // A spec value of 0 is UNSPECIFIED in both directions, so the header
                        // reports its natural height before any layout pass.
                        measure(0, 0)
                        headerHeight = measuredHeight
                    }
                    (layoutManager as AIMTVContentRowsBaseLinearLayoutManager).crHeaderHeight = headerHeight
                }
            }
        }

    }

    private fun hideHeader() {
        d(this, "hideHeaderIfPresent")
        if (!headerShown) {
            d(this, "header is already hidden")
        } else headerView.get()?.apply {
            // Both views move up by the header's current height. For example, with a 120 px header
            // both end at translationY -120, and the rows take the header's place.
            val moveContentRow = ObjectAnimator.ofFloat(
                    this@ContentRowsView,
                    "translationY",
                    -1f * height
            )

            val moveHeader = ObjectAnimator.ofFloat(
                    this,
                    "translationY",
                    -1f * height
            )

            val moveTogether = AnimatorSet().apply {
                playTogether(moveHeader, moveContentRow)
                setDuration(175)
            }
            moveTogether.start()
            // The flag changes as soon as the animation starts, not when it ends.
            headerShown = false
        }
    }


    fun cleanUp() {
        rowsAdapter?.cleanUp()
        rowsAdapter = null
        adapter = null
        // setContentRowsAdapter calls this first, so the previous adapter is released and the
        // focus listener is never added twice.
        viewTreeObserver.removeOnGlobalFocusChangeListener(this)
    }

    open fun setContentRowsAdapter(adapter: BaseAdapter<*>?) {
        cleanUp()

        rowsAdapter = adapter
        setAdapter(adapter)
        viewTreeObserver.addOnGlobalFocusChangeListener(this)

    }

    private fun readHeaderViewId(attrs: TypedArray, context: Context) {
        // Defaults to -1 when the attribute is missing.
        headerViewId = attrs.getResourceId(
                StyleableIds.AIMTVContentRows_crHeaderView,
                -1
        )
    }

    private fun showHeader() {
        d(this, "showHeaderIfPresent")

        if (headerShown) {
            d(this, "header is already shown")
        } else {
            // Both views return to translationY 0, wherever the hide animation left them.
            headerView.get()?.apply {
                val contentRowSlide = ObjectAnimator.ofFloat(
                        this@ContentRowsView,
                        "translationY",
                       0f
                )

                val headerSlide = ObjectAnimator.ofFloat(
                        this,
                        "translationY",
                        0f)

                val moveTogether = AnimatorSet().apply {
                    playTogether(headerSlide, contentRowSlide)
                    setDuration(175)
                }
                moveTogether.start()
                headerShown = true


            }
        }

    }

    /**
     * Returns the index of the first row whose first view carrying the focusable's tag is that
     * focusable, or -1 when no row holds it.
     */
    private fun indexOfRowContaining(focusable: View, rows: List<AIMTVContentRow>): Int {
        rows.forEachIndexed { index, rowView ->
            if (rowView.getViewsByTag(
                            focusable.getTag(ViewIds.focusable_tag_key),
                            ViewIds.focusable_tag_key
                    ).firstOrNull() == focusable
            ) {
                return index
            }
        }
        return -1
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus is FocusableView) {
            // Continues only when newFocus is the first view with its tag anywhere under this
            // view.
            if (getViewsByTag(
                            newFocus.getTag(ViewIds.focusable_tag_key),
                            ViewIds.focusable_tag_key
                    ).firstOrNull() == newFocus
            ) {
                val contentRows = getViewsByType(AIMTVContentRow::class.java)

                findContainingViewHolder(
                        contentRows[indexOfRowContaining(
                                newFocus,
                                contentRows
                        )]
                )?.apply {
                    // Position 0 shows the header; any other position hides it. For example, focus
                    // in row 3 hides it, and so does -1 for an unbound holder.
                    when (adapterPosition) {
                        0 -> {
                            // first content row
                            showHeader()
                        }
                        else -> {
                            // not first content row
                            hideHeader()
                        }

                    }
                }
            }
        }
    }
}
