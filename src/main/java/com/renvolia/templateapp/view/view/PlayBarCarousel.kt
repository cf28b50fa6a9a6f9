/*
 * Horizontal carousel of play bar cards that reports the centred item to a PlayBarCallback.
 * PlayBarLayoutManager shrinks cards away from the centre, and a PagerSnapHelper settles each
 * fling on one card. The item is reported after setInitialPosition and whenever scrolling goes
 * idle. On the first move of a gesture, touch handling decides whether the drag is vertical and
 * disables the ancestor four levels up during horizontal drags. setAdapter must come before
 * setInitialPosition so that the items and the callback exist.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.binding.adapters.AdapterResources
import app.logging3.d
import app.playbar.carousel.PlayBarAdapter
import app.resources4.BoolIds
import app.resources4.DimenIds
import app.resources4.ViewIds
import kotlin.math.floor
import kotlin.math.roundToInt

class PlayBarCarousel : AdapterResources, TransitionSource {
    private var scrollCallback: PlayBarCallback? = null
    private var snapHelper: SnapHelper? = null
    private var itemAdapter: PlayBarAdapter? = null
    private var initialPosition: Int = 0
    private var downX: Float = 0.toFloat()
    private var downY: Float = 0.toFloat()
    /**
     * Null until the first move of a gesture decides the direction, then true for vertical and
     * false for horizontal; up or cancel resets it to null.
     */
    private var verticalScrollDetected: Boolean? = null

    /**
     * Finds the laid-out view one past the snapped position and pairs its station image with the
     * "station_image" transition name, or returns an empty list if either is missing.
     */
    override val transitionPairsForNextItem: List<Pair<View, String>> get() {
        val layoutManager = layoutManager as LinearLayoutManager?
        val view = layoutManager?.findViewByPosition(position + 1) ?: return emptyList()
        val imgVw: View? = view.findViewById(ViewIds.imgVwService)
        return imgVw?.let { listOf(Pair(it, "station_image")); } ?: emptyList()
    }

    override val transitionPairsForPreviousItem: List<Pair<View, String>> get() {
        val layoutManager = layoutManager as LinearLayoutManager?
        val view = layoutManager?.findViewByPosition(position - 1) ?: return emptyList()
        val imgVw: View? = view.findViewById(ViewIds.imgVwService)
        return imgVw?.let { listOf(Pair(it, "station_image")); } ?: emptyList()
    }

    /**
     * Adapter position of the card the snap helper is centred on, or -1 before init or when no
     * card is attached.
     */
    val position: Int
        get() = snapHelper?.findSnapView(layoutManager)?.let {
            getChildAdapterPosition(it)
        } ?: -1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun cleanUp() {
        itemAdapter?.cleanUp()
        itemAdapter = null
        adapter = null
        scrollCallback = null
        removeOnScrollListener(scrollListener)
    }

    override fun init() {
        super.init()
        val linearLayoutManager = PlayBarLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager = linearLayoutManager
        // The pager snap helper stops each fling on a single card, which position then reads.
        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // The down event is also passed to the ancestor four levels up, and then the parent is
            // told not to intercept, so the rest of the gesture reaches this carousel.
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                downX = ev.x
                (parent.parent.parent.parent as ViewGroup)?.onInterceptTouchEvent(ev)
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Ending or cancelling a gesture clears the direction and lets the parent intercept
            // again.
            MotionEvent.ACTION_CANCEL -> {
                verticalScrollDetected = null
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                verticalScrollDetected = null
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val movedX = Math.abs(ev.x - downX)
                val movedY = Math.abs(ev.y - downY)
                d("distance x $movedX")
                d("distance y $movedY")
                // The direction is fixed once, on the first move that has any distance from the
                // down point; moving 3 px across and 10 px down sets it to true.
                if (verticalScrollDetected == null && (movedX != 0f || movedY != 0f)) {
                    verticalScrollDetected = movedY > movedX
                }
            }
        }
        // The ancestor stays enabled while the direction is undecided or vertical and is disabled
        // during a horizontal drag; every event is then forwarded to its intercept method.
        d("scroll vertically $verticalScrollDetected")
        (parent.parent.parent.parent as ViewGroup)?.isEnabled = verticalScrollDetected ?: true
        (parent.parent.parent.parent as ViewGroup)?.onInterceptTouchEvent(ev)
        return super.onTouchEvent(ev)
    }

    /**
     * Scrolls back to the position last given to setInitialPosition.
     */
    override fun resetPosition() {
        setInitialPosition(initialPosition)
    }

    fun setAdapter(adapter: PlayBarAdapter, callback: PlayBarCallback?) {
        cleanUp()
        itemAdapter = adapter
        super.setAdapter(itemAdapter)
        // cleanUp has just removed this listener, so it stays registered only once across repeated
        // setAdapter calls; the callback is set afterwards because cleanUp clears it.
        addOnScrollListener(scrollListener)
        this.scrollCallback = callback
    }

    fun setInitialPosition(position: Int) {
        initialPosition = position
        val drawerWidth = context.resources.run {
            if (getBoolean(BoolIds.drawer_fixed_expanded)) {
                getDimension(DimenIds.drawer_width)
            } else {
                0f
            }
        }
        // Centres the card in the area beside a fixed drawer, less two large spacings. For
        // example, a 1080 px screen with no drawer, a 600 px card and 16 px spacing gives 540 -
        // 300 - 32 = 208.
        val leftOffset = ((context.resources.displayMetrics.widthPixels - drawerWidth) / 2f).roundToInt() -
                context.resources.getDimensionPixelSize(DimenIds.play_bar_card_width) / 2 -
                context.resources.getDimensionPixelSize(DimenIds.large_spacing) * 2
        val linearLayoutManager = layoutManager as LinearLayoutManager?
        linearLayoutManager?.scrollToPositionWithOffset(position, leftOffset)
        itemAdapter?.items?.takeIf { it.size > 0 }?.run {
            // The position is reduced modulo the item count, so positions past the end wrap
            // around; an empty list is skipped.
            val item = get(position % size)
            item?.let { scrollCallback?.onScrolledTo(it) }
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Once scrolling stops, the middle of the completely visible range is taken as the
            // current card; first 4 and last 6 give 5, while 4 and 5 give floor(4.5) = 4.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val firstCompletelyVisibleItemPosition =
                    (layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition() ?: 0
                val lastCompletelyVisibleItemPosition =
                    (layoutManager as LinearLayoutManager?)?.findLastCompletelyVisibleItemPosition() ?: 0
                val centerPosition =
                    floor(((firstCompletelyVisibleItemPosition + lastCompletelyVisibleItemPosition) / 2f).toDouble()).toInt()
                // When no card is completely visible, both positions are -1, the middle is -1, and
                // nothing is reported.
                if (centerPosition >= 0) {
                    val items = itemAdapter?.items?.size ?: 1
                    itemAdapter?.items?.run {
                        val item = get(centerPosition % items)
                        item?.let { scrollCallback?.onScrolledTo(it) }
                    }
                }
            }
        }
    }

    private var defaultOffset = 50
}
