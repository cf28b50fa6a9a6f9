/*
 * Wraps an image view that plays a frame animation used as a live marker. Each constructor
 * inflates the layout and loads the animation drawable into the image. setAnimationColor tints it,
 * and startAnimation and stopAnimation run or halt the frames.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.binding.adapters.IconBindingAdapter
import com.renvolia.framework.mvvvm.view.AIMImageView
import app.resources4.DrawableIds2
import app.resources4.LayoutIds
import app.resources4.ViewIds

class LiveIndicator : FrameLayout {

    private var imageView: AIMImageView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        inflate(context, LayoutIds.live_indicator, this)

        imageView = findViewById(ViewIds.imgVwLive)
        imageView?.setImageResource(DrawableIds2.live_animation)
    }

    public fun setAnimationColor(color: Int) {
        imageView?.let {
            // The tint is applied to this image view through the shared icon binding helper.
            IconBindingAdapter.setImageIconColor(it, color)
        }
    }
    public fun startAnimation() {
        // Setting isOneShot to false makes the frames loop until stopAnimation is called, and both
        // calls do nothing when no image view is present.
        val frameAnimation = imageView?.drawable as AnimationDrawable?
        frameAnimation?.isOneShot = false
        frameAnimation?.start()
    }

    public fun stopAnimation() {
        val frameAnimation = imageView?.drawable as AnimationDrawable?
        frameAnimation?.stop()
    }
}
