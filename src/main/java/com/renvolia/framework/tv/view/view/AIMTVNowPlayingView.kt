package com.renvolia.framework.tv.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.resources7.LayoutIds
import app.player.ui.NowPlayingBinding

/**
 * View showing the now playing title, subtitle and image.
 */

class AIMTVNowPlayingView : FrameLayout {

    // =========================================================================
    // region [Lifecycle]
    // =========================================================================

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        inflateLayout()
    }

    // endregion Lifecycle
    // =========================================================================





    // =========================================================================
    // region [Layout]
    // =========================================================================

    /** The [NowPlayingBinding] */
    private var binding: NowPlayingBinding? = null

    /** The [LayoutInflater] */
    private lateinit var inflater: LayoutInflater

    /** Attach view and inflate layout */
    private fun inflateLayout() {

        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.tv_now_playing_view,
            this,
            true
        )

        // findViewTreeLifecycleOwner returns null when neither this view nor a parent has an owner
        // set, which is the case while the view is still being constructed.
        binding?.lifecycleOwner = this.findViewTreeLifecycleOwner()

    }

    // endregion Layout
    // =========================================================================





    // =========================================================================
    // region [Public]
    // =========================================================================

    /**
     * Set now playing.
     * @param title [String]
     * @param subtitle [String]
     * @param imageUrl [String]
     * @param imageErrorUrl [String]
     * @param imageErrorRes [Int] @DrawableRes
     */
    fun setNowPlaying(title: String? = null,
                      subtitle: String? = null,
                      imageUrl: String? = null,
                      imageErrorUrl: String? = null,
                      imageErrorRes: Int? = null) {
        // Every argument is written, so any argument left out clears the earlier value to null.
        binding?.title = title
        binding?.subtitle = subtitle
        binding?.imageUrl = imageUrl
        binding?.imageErrorUrl = imageErrorUrl
        binding?.imageErrorRes = imageErrorRes
    }

    // endregion Public
    // =========================================================================




}
