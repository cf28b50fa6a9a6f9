/*
 * Base class for a focusable content row. It holds adapter items and tracks which item inside it
 * has focus. setContentRowAdapter clears the old adapter and registers the row as a global focus
 * listener. From then on, onGlobalFocusChanged records the focused item in previousFocus and
 * reports it to a HighlightingRowPresenter adapter. When the row itself gains focus,
 * handleFocusChanged passes focus into the last highlighted item, or out to a neighbor view if
 * that item was the previous focus. init installs the layout manager and lets the row take focus
 * before its children.
 */
package com.renvolia.framework.tv.view.view.content.row

import app.binding.adapters.AdapterResources
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import focusable.FocusableView
import rows.HighlightingRowPresenter
import app.resources7.ViewIds
import app.resources7.findFirstAMTVFocusableChild
import app.view3.activity
import app.view3.getViewsByTag

abstract class AIMTVContentRow : AdapterResources, ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * This keeps the adapter so cleanUp can release it. It is null until setContentRowAdapter
     * runs.
     */
    private var contentRowAdapter: BaseAdapter<*>? = null
    /**
     * Holds the last focusable view in this row that took focus. It is cleared when focus lands
     * outside the row and not on the row itself.
     */
    protected var previousFocus: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    protected open fun handleFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // This only acts when the row gains focus and its adapter is a HighlightingRowPresenter.
        adapter.let { a ->
            if (gainFocus && a is HighlightingRowPresenter<*>) {
                val lastHighlightedPosition = a.getLastHighlightedPosition(context)
                var vh = findViewHolderForAdapterPosition(lastHighlightedPosition)
                // If the remembered position has no bound view holder, for example because it is
                // scrolled off, this falls back to position 0. If that is also unbound, nothing is
                // focused.
                if (vh == null) {
                    vh = findViewHolderForAdapterPosition(0)
                }
                vh?.itemView?.let { item ->
                    val v = item.findFirstAMTVFocusableChild()
                    // This branch applies when the item about to take focus is the one that last
                    // had it. If focus arrives moving left, up or down and the matching nextFocus
                    // id is set, focus goes to that view in the activity instead. Example: the
                    // button in item 2 was focused, focus comes back with FOCUS_LEFT, and
                    // nextFocusLeftId is set. The view with that id gets focus, not item 2.
                    if (previousFocus == v && direction == View.FOCUS_LEFT && nextFocusLeftId != -1) {
                        activity?.findViewById<View?>(nextFocusLeftId)?.requestFocus()
                    } else if (previousFocus == v && direction == View.FOCUS_UP && nextFocusUpId != -1) {
                        activity?.findViewById<View?>(nextFocusUpId)?.requestFocus()
                    } else if (previousFocus == v && direction == View.FOCUS_DOWN && nextFocusDownId != -1) {
                        activity?.findViewById<View?>(nextFocusDownId)?.requestFocus()
                    } else v?.requestFocus(0)
                }
            }
        }
    }

    protected fun notifyItemHighlighted(root: View, item: View, position: Int) {
        (adapter as? HighlightingRowPresenter<*>)?.onItemHighlighted(root, item, position)
    }

    open fun cleanUp() {
        // This unregisters the listener so a cleared row stops tracking focus. Because
        // setContentRowAdapter calls this first, repeated calls never register the listener twice.
        viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        contentRowAdapter?.cleanUp()
        contentRowAdapter = null
        // Setting adapter to null detaches the items from the row.
        adapter = null
    }

    protected open fun getContentRowLayoutManager(): AIMTVContentRowBaseLinearLayoutManager? {
        // This returns null only without a context. Subclasses can override it to supply another
        // manager.
        context?.let { ctx -> return AIMTVContentRowLinearLayoutManager(ctx, HORIZONTAL, false) }
        return null
    }

    override fun init() {
        super.init()
        layoutManager = getContentRowLayoutManager()
        isFocusable = true
        // The row takes focus before its children. That triggers onFocusChanged, which then
        // forwards focus to an item.
        descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        handleFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // A newly focused view that is not a FocusableView skips straight to the clearing check
        // below.
        if (newFocus is FocusableView) {
            // Find the row child that is, or holds, the newly focused view.
            children.firstOrNull { c ->
                c == newFocus || (c as ViewGroup).getViewsByTag(
                    newFocus.getTag(ViewIds.focusable_tag_key),
                    ViewIds.focusable_tag_key
                ).firstOrNull() == newFocus
            }?.let { c ->
                findContainingViewHolder(c)?.let { vh ->
                    previousFocus = newFocus
                    // The adapter position can be RecyclerView.NO_POSITION (-1) when the holder's
                    // position is pending.
                    notifyItemHighlighted(
                        c, newFocus, vh.adapterPosition
                    )
                }
                // This returns whenever a matching child is found, even with no view holder. In
                // that case previousFocus is left unchanged.
                return
            }
        }
        // Focus landing on the row itself keeps previousFocus, so handleFocusChanged can compare
        // against it.
        if (newFocus != this) previousFocus = null
    }

    fun setContentRowAdapter(adapter: BaseAdapter<*>?) {
        // The old adapter is released before the new one is attached and the listener is added
        // again.
        cleanUp()
        contentRowAdapter = adapter
        setAdapter(adapter)
        viewTreeObserver.addOnGlobalFocusChangeListener(this)
    }
}
