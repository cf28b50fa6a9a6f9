/*
 * A FrameLayout that holds an expanded view and a collapsed bar as its children, and slides itself
 * vertically with translationY between a collapsed resting position near the bottom of the visible
 * area and an expanded position that pushes the bar above the top edge. Each constructor reads
 * attributes, inflates the layout and calls init, which registers a pre-draw listener. That
 * listener waits until the visible frame is at least 75% of the display height, then calls
 * initView to measure heights, resize itself and place the bar. After that, expand, collapse,
 * callToAction and touch drags animate translationY and cross-fade the two children, while
 * setPlayBarState tells registered listeners about each change of state.
 */
package com.renvolia.framework.mvvvm.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.animation.doOnEnd
import androidx.databinding.DataBindingUtil

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.roundToInt

import app.binding.adapters.BindingFrameLayout
import app.binding.adapters.CollapsedBindingLayout
import app.binding.adapters.PlayBarController
import app.binding.adapters.PlayBarListener
import app.binding.adapters.fadeVisibility
import app.resources4.DimenIds
import app.binding.LayoutIds
import app.binding.StyleableAttributes
import app.databinding4.ExpandablePlaybarBinding
import display.DisplayUtils
import extensions.getActivity
import app.logging3.d
import app.logging3.e
import app.logging3.w
import app.resources.pxToDp

open class AIMExpandablePlayBar : FrameLayout, PlayBarController {


    /**
     * Set by inflateLayout, which attaches the inflated content directly to this view.
     */
    private var binding: ExpandablePlaybarBinding? = null
    /**
     * Both heights are captured in initView and fix the two resting positions: expanded at
     * -playBarHeight and collapsed at containerHeight - playBarHeight - bottomOffset.
     */
    internal var playBarHeight = 0
    internal var containerHeight = 0

    var vc: ViewConfiguration = ViewConfiguration.get(context)
    /**
     * The distance in pixels that a vertical move must pass before onInterceptTouchEvent treats it
     * as a drag.
     */
    var touchSlop: Int = vc.scaledTouchSlop
    /**
     * Null until ACTION_DOWN and reset after a drag ends, so a MOVE without a recorded start never
     * begins a drag.
     */
    private var touchStartY: Float? = null
    private var touchStartX: Float? = null
    private var touchStartTime: Long? = null
    private var dragging: Boolean = false
    private var edgeToEdge: Boolean = false
    private var expandedView: BindingFrameLayout<*>? = null
    private var collapsedView: CollapsedBindingLayout<*>? = null
    /**
     * The effective offset used in positioning: the attribute value, plus the area below the
     * visible frame in edge-to-edge mode.
     */
    internal var bottomOffset: Int = 0
    private var baseBottomOffset: Int = 0
    /**
     * Holds the translation at ACTION_DOWN, so the drag direction can be found on release.
     */
    private var dragStartTranslationY: Float = translationY
    /**
     * The running expand or collapse animator; it is cancelled before a new one starts so that two
     * animators never drive translationY at the same time.
     */
    private var translationAnimator: Animator? = null

    /**
     * Starts as UNKNOWN, so the first expand or collapse is not skipped by their early return.
     */
    private var playBarState: PlayBarState = PlayBarState.UNKNOWN

    override val state: PlayBarState
        get() = playBarState

    /**
     * Without attributes the bottom offset is the field's initial 0, and the outline and
     * edge-to-edge settings use their defaults.
     */
    constructor(context: Context) : super(context) {
        inflateLayout()
        init(bottomOffset)
    }

    /**
     * This constructor reads only the bottom offset; spacing, corner radius and edge-to-edge fall
     * back to init's defaults.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.AIMExpandablePlayBar, defStyle, 0
        ).let { typedArray ->
            val bottomOffsetAttr = typedArray.getDimensionPixelSize(StyleableAttributes.AIMExpandablePlayBar_epBottomOffset, 0)
            typedArray.recycle()

            inflateLayout()
            init(bottomOffsetAttr)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, StyleableAttributes.AIMExpandablePlayBar).let { typedArray ->
            val bottomOffset = typedArray.getDimensionPixelSize(StyleableAttributes.AIMExpandablePlayBar_epBottomOffset, 0)
            val outlineSpacing =
                typedArray.getDimensionPixelSize(StyleableAttributes.AIMExpandablePlayBar_epOutlineSpacing, defaultOutlineSpacing)
            val outlineCornerRadius =
                typedArray.getDimensionPixelSize(StyleableAttributes.AIMExpandablePlayBar_epOutlineCornerRadius, defaultOutlineCornerRadius)
            val edgeToEdge: Boolean = typedArray.getBoolean(StyleableAttributes.AIMExpandablePlayBar_epEdgeToEdge, false)
            typedArray.recycle()

            inflateLayout()
            init(bottomOffset, outlineSpacing, outlineCornerRadius, edgeToEdge)
        }
    }


    /**
     * Removing the listener before adding it keeps a single registration if init runs more than
     * once.
     */
    open fun init(
        bottomOffsetAttr: Int = 0,
        outlineSpacing: Int = defaultOutlineSpacing,
        outlineCornerRadius: Int = defaultOutlineCornerRadius,
        edgeToEdge: Boolean = false
    ) {
        baseBottomOffset = bottomOffsetAttr
        this.edgeToEdge = edgeToEdge
        isClickable = false
        // Clips content to a rounded outline; the invalidateOutline calls during animations and
        // drags rebuild it as the view moves.
        outlineProvider = RoundOutlineProvider(outlineSpacing, this, outlineCornerRadius)
        clipToOutline = true
        viewTreeObserver.run {
            removeOnPreDrawListener(preDrawListener)
            addOnPreDrawListener(preDrawListener)
        }
    }

    private val defaultOutlineSpacing: Int by lazy {
        context.resources.getDimension(DimenIds.large_spacing).roundToInt()
    }
    private val defaultOutlineCornerRadius: Int by lazy {
        // 16dp converted to pixels and truncated; at a density of 2.75 this gives 44px.
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
    }

    /**
     * Clears only the state listeners; the pre-draw listener and any running animator are left as
     * they are.
     */
    fun cleanUp() {
        listeners.clear()
    }

    fun initView() {
        // Reads the measured height before the layout params below are enlarged, so it is the
        // bar's height from the current measure pass.
        playBarHeight = measuredHeight
        // The offset must be computed before positioning, because the collapsed translation
        // subtracts it.
        updateBottomOffset(baseBottomOffset, edgeToEdge)
        if (edgeToEdge) {
            getActivity(this)?.let { activity ->
                val decorView = activity.window?.decorView
                decorView?.let { containerHeight = it.bottom - it.top }
            }

        } else {
            val displayFrame = Rect()
            // Without edge-to-edge, only the visible display frame counts, which leaves out the
            // area covered by system decorations.
            rootView.getWindowVisibleDisplayFrame(displayFrame)
            containerHeight = displayFrame.bottom - displayFrame.top
        }


        // set this to the size of expanded view + playbar
        layoutParams?.run {
            // For example, containerHeight 2000 and playBarHeight 150 make this view 2150 tall, so
            // the expanded child fits below the bar once the view is shifted up by 150.
            height = containerHeight + playBarHeight
            layoutParams = this
        }

        expandedView?.run {
            layoutParams?.run {
                height = containerHeight + playBarHeight
                layoutParams = this
            }
        }
        // pad the top of the expanded view to accommodate the height of the playbar
        expandedView?.run {
            // When expanded, the top playBarHeight of this view sits above the screen, so this
            // padding keeps the expanded content on screen.
            setPadding(paddingLeft, playBarHeight, paddingRight, paddingBottom)
        }

        // With containerHeight 2000, playBarHeight 150 and bottomOffset 100, the collapsed
        // translation is 1750 and the expanded one is -150.
        if (state == PlayBarState.EXPANDED) {
            expandedView?.visibility = View.VISIBLE
            collapsedView?.visibility = View.GONE
            translationY = -playBarHeight.toFloat()
        } else {
            translationY = (containerHeight - playBarHeight - bottomOffset).toFloat()
        }
        listeners.forEach {
            it.onInit(this)
        }

    }

    private fun inflateLayout() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, LayoutIds.expandable_playbar, this, true)

    }

    /**
     * Listeners hear only real transitions; setting the same state twice is silent.
     */
    private fun setPlayBarState(state: PlayBarState) {
        val previousState = playBarState
        playBarState = state
        if (previousState != state) {
            listeners.forEach { listener -> listener.onStateChange(state) }
        }
    }

    /**
     * Assigns the children by type in either order; any other child count, or two children of the
     * same type, logs an error and leaves the fields unassigned or partly set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // only copes with exactly 2 children
        if (childCount == 2) {
            getChildAt(0).let { view ->
                when (view) {
                    is BindingFrameLayout<*> -> expandedView = view
                    is CollapsedBindingLayout<*> -> collapsedView = view
                }
            }
            getChildAt(1).let { view ->
                when (view) {
                    is BindingFrameLayout<*> -> expandedView = view
                    is CollapsedBindingLayout<*> -> collapsedView = view
                }
            }
        } else {
            e(
                "Expandable playbar requires 2 children, one " +
                    CollapsedBindingLayout::class.java.simpleName +
                    " and one " +
                    BindingFrameLayout::class.java.simpleName
            )
            return
        }
        // one of the children is expandable view , one is collapsed view
        if (expandedView != null && collapsedView != null) {
            // The bar always starts out showing the collapsed view.
            expandedView?.visibility = GONE
            collapsedView?.visibility = VISIBLE
        } else {
            e(
                "Expandable playbar requires 2 children, one " +
                    CollapsedBindingLayout::class.java.simpleName +
                    " and one " +
                    BindingFrameLayout::class.java.simpleName
            )
            return
        }
    }

    /**
     * The state is set before the attach check, so listeners are notified even when detached; in
     * that case no animation runs, and initView later places the view according to the state.
     */
    override fun expand() {
        if (state == PlayBarState.EXPANDED) {
            return
        }

        d("expand")
        setPlayBarState(PlayBarState.EXPANDED)
        if (isAttachedToWindow) {
            // Animates from wherever the view is now, including partway through a drag, to
            // -playBarHeight, using the default ObjectAnimator duration.
            val moveDownAnimation = ObjectAnimator.ofFloat(this, "translationY", translationY,
                (-playBarHeight).toFloat()
            ).apply {
                // Refreshing the outline on every frame keeps the rounded clip in step with the
                // moving view.
                addUpdateListener {
                    this@AIMExpandablePlayBar.invalidateOutline()
                }
                doOnEnd {
                    this@AIMExpandablePlayBar.invalidateOutline()
                }
            }
            translationAnimator?.cancel()
            translationAnimator = moveDownAnimation
            moveDownAnimation.start()
            expandedView?.run {
                fadeVisibility(View.VISIBLE)
            }
            collapsedView?.run {
                fadeVisibility(View.GONE)
            }
        }
    }

    override fun collapse() {
        if (state == PlayBarState.COLLAPSED) {
            return
        }
        d("collapse")
        setPlayBarState(PlayBarState.COLLAPSED)
        // The same as expand, but the target is the collapsed resting position, containerHeight -
        // playBarHeight - bottomOffset.
        if (isAttachedToWindow) {
            val moveUpAnimation = ObjectAnimator.ofFloat(this, "translationY",
                translationY, (containerHeight - playBarHeight - bottomOffset).toFloat()).apply {
                addUpdateListener {
                    this@AIMExpandablePlayBar.invalidateOutline()
                }
                doOnEnd {
                    this@AIMExpandablePlayBar.invalidateOutline()
                }
            }
            translationAnimator?.cancel()
            translationAnimator = moveUpAnimation
            moveUpAnimation.start()

            expandedView?.run {
                fadeVisibility(View.GONE)
            }
            collapsedView?.run {
                fadeVisibility(View.VISIBLE)
            }

        }

    }

    /**
     * Sets COLLAPSED without checking the current state, and makes both children visible so they
     * can cross-fade while the bar bounces.
     */
    override fun callToAction() {
        if (!isAttachedToWindow) {
            return
        }
        d("callToAction()")
        setPlayBarState(PlayBarState.COLLAPSED)
        expandedView?.visibility = View.VISIBLE
        collapsedView?.visibility = View.VISIBLE
        // The keyframes bounce the bar up by one extra bar height and back down twice over two
        // seconds, then come to rest at containerHeight - playBarHeight - bottomOffset, the
        // collapsed position.
        ValueAnimator.ofFloat(
            translationY,
            (containerHeight - playBarHeight * 2 - bottomOffset).toFloat(),
            (containerHeight - playBarHeight - bottomOffset).toFloat(),
            (containerHeight - playBarHeight * 2 - bottomOffset).toFloat(),
            (containerHeight - playBarHeight - bottomOffset).toFloat()
        ).apply {
            // Keyframes are spread evenly over the duration; with the example values above, the
            // sequence goes from the current position to 1600, 1750, 1600 and 1750.
            duration = 2000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                this@AIMExpandablePlayBar.applyAnimatedTranslation(it.animatedValue as Float)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Alphas are reset to fully opaque before the final fades, undoing the partial
                    // values set on each frame.
                    expandedView?.alpha = 1f
                    collapsedView?.alpha = 1f
                    expandedView?.run {
                        fadeVisibility(View.GONE)
                    }
                    collapsedView?.run {
                        fadeVisibility(View.VISIBLE)
                    }
                    this@AIMExpandablePlayBar.invalidateOutline()
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            start()
        }
    }

    /**
     * Alpha follows the fraction of containerHeight travelled; a translation of 1750 out of 2000
     * gives the collapsed view 0.875 and the expanded view 0.125.
     */
    private fun applyAnimatedTranslation(translation: Float) {

        expandedView?.alpha = 1 - translation / containerHeight
        collapsedView?.alpha = translation / containerHeight
        translationY = translation
        invalidateOutline()
    }

    private val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        // Always returns true so the frame still draws. Without an activity, or with a suspicious
        // frame height, it stays registered and tries again on the next pass.
        override fun onPreDraw(): Boolean {
            getActivity(this@AIMExpandablePlayBar)?.let { activity ->
                val displayAreaHeight = DisplayUtils.getDisplayHeightDp(activity)
                val displayFrame = Rect()
                rootView.getWindowVisibleDisplayFrame(displayFrame)
                val displayFrameHeight = (displayFrame.bottom - displayFrame.top).pxToDp
                this@AIMExpandablePlayBar.d("Display frame height dp : $displayFrameHeight")
                this@AIMExpandablePlayBar.d("Display height dp : $displayAreaHeight")

                // For example, a 500dp frame on an 800dp display is under the 600dp threshold, so
                // initialisation waits for a later pass.
                if (displayFrameHeight >= 0.75f * displayAreaHeight) {
                    this@AIMExpandablePlayBar.d("Display frame >= 75% of the total display area, continue to init")
                    initView()
                    // Removed after one accepted pass, so initView runs once for each registration
                    // made in init.
                    removePreDrawListener(this)
                } else {
                    this@AIMExpandablePlayBar.w("Display frame < 75% of the total display area, ignoring pre draw call, height is suspicious")
                }
            }

            return true
        }

    }

    private fun removePreDrawListener(onPreDrawListener: ViewTreeObserver.OnPreDrawListener) {
        viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A snapshot from before this event; it decides below whether this event ends a drag.
        val isDragging = dragging
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.y
                touchStartX = ev.x
                touchStartTime = System.currentTimeMillis()
                dragStartTranslationY = translationY
            }
            MotionEvent.ACTION_MOVE -> {
                val startY = touchStartY
                // The slop applies in both directions, measured from the ACTION_DOWN position.
                if (!dragging &&
                    startY != null &&
                    (ev.y - startY > touchSlop ||
                        ev.y - startY < -touchSlop
                        )
                ) {
                    dragging = true
                }
                if (dragging) {
                    // Clearing the state during a drag means the expand() or collapse() on release
                    // is never skipped by their same-state early return.
                    setPlayBarState(PlayBarState.UNKNOWN)
                    startY?.run { moveDuringDrag(this, ev.y) }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    expandedView?.alpha = 1f
                    collapsedView?.alpha = 1f

                    // bias the threshold by drag direction to decide between collapse and expansion
                    val bias = if (dragStartTranslationY - translationY > 0f) 0.7f else 0.3f
                    if (translationY <= (containerHeight - bottomOffset) * bias) {
                        expandedView?.visibility = View.VISIBLE
                        collapsedView?.visibility = View.GONE
                        expand()
                    } else {
                        expandedView?.visibility = View.GONE
                        collapsedView?.visibility = View.VISIBLE
                        collapse()
                    }
                    touchStartY = null
                    touchStartX = null
                    dragging = false
                }
            }
        }
        if (isDragging != dragging) {
            d("Dragging = $dragging")
        }
        // if we are dragging, stop the underlying view getting the touch
        if (isDragging &&
            (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)
        ) {
            return true
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Does nothing while the view is disabled. The alphas use the translation from before this
     * move.
     */
    private fun moveDuringDrag(startY: Float, currentY: Float) {
        if (!isEnabled) {
            return
        }
        expandedView?.visibility = View.VISIBLE
        collapsedView?.visibility = View.VISIBLE

        val newTranslation = translationY - (startY - currentY)
        expandedView?.alpha = 1 - translationY / containerHeight
        collapsedView?.alpha = translationY / containerHeight
        // The view only moves within 0 to the collapsed position, so a drag never reaches the
        // expanded -playBarHeight; the animation on release covers the rest.
        if (newTranslation in 0f..(containerHeight - playBarHeight - bottomOffset).toFloat()) {
            translationY = newTranslation
            invalidateOutline()
        }
    }

    private fun updateBottomOffset(bottomOffset: Int, edgeToEdge: Boolean) {

        // In edge-to-edge mode this adds the gap below the visible frame; a decor bottom of 2400
        // and a frame bottom of 2274 add 126 to the base offset.
        this.bottomOffset = if (edgeToEdge) {
            // add the space between the visible display frame and the bottom of the decor view
            bottomOffset + (getActivity(this)?.window?.decorView?.let { decorView ->
                val displayFrame = Rect()
                rootView.getWindowVisibleDisplayFrame(displayFrame)
                decorView.bottom - displayFrame.bottom
            } ?: 0)
        } else {
            bottomOffset
        }
    }

    /**
     * A copy-on-write list lets listeners add or remove themselves during a notification loop
     * without a concurrent modification error.
     */
    private val listeners: MutableList<PlayBarListener> = CopyOnWriteArrayList()

    fun addListener(listener: PlayBarListener) {
        // Duplicates are ignored, so each listener is notified at most once per event.
        if (listeners.contains(listener)) {
            return
        }

        listeners.add(listener)

    }

    fun removeListener(listener: PlayBarListener) {
        listeners.remove(listener)
    }

    /**
     * UNKNOWN only updates the state and notifies listeners without moving the view; the other two
     * states animate through expand or collapse.
     */
    fun setState(state: PlayBarState) {
        when (state) {
            PlayBarState.UNKNOWN -> setPlayBarState(PlayBarState.UNKNOWN)
            PlayBarState.COLLAPSED -> collapse()
            PlayBarState.EXPANDED -> expand()
        }

    }
}
