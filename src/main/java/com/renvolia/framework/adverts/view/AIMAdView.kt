/*
 * A FrameLayout that hosts one advert view made by the config's provider and shows itself only
 * while an advert is loaded. `setConfig` tears down any previous child before building the next
 * one. Events from the child arrive through `onAdvertEvent`, which sets the visibility and then
 * forwards the event to the controller listener. `setListener` hands the listener a Disposable
 * that detaches everything.
 */
package com.renvolia.framework.adverts.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import advert2.AdvertController
import advert2.AdvertListener as AdvertViewListener
import app.advert.AdvertConfig
import app.advert.AdvertListener
import app.advert.AdvertView
import app.logging3.debug
import app.logging3.info
import app.resource.Disposable
import com.renvolia.framework.base.advert.AIMAdEvent

class AIMAdView : FrameLayout, AdvertController, AdvertListener {

    internal var config: AdvertConfig? = null
    private var advertView: AdvertView? = null
    private var controller: AdvertViewListener? = null

    /**
     * Every constructor hides the view, so it takes no space until a LOADED event arrives.
     */
    constructor(context: Context) : super(context) { hide() }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { hide() }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { hide() }

    /* --------------------------------------------- */
    // region SET-UP
    /* --------------------------------------------- */

    private fun hide() {
        visibility = View.GONE
    }

    /**
     * The old view is unregistered and cleared before its removal, so late events from it cannot
     * change this view's visibility.
     */
    fun setConfig(config: AdvertConfig) {
        this.config = config
        advertView?.removeAdvertListener(this@AIMAdView)
        advertView?.clearDown()
        removeAllViews()
        advertView = config.advertProvider.getAdvertViewFor(context, config)?.also { advertView ->
            advertView.addAdvertListener(this@AIMAdView)
            addView(advertView)
        } ?: run {
            info(this, "No advert found for ${config}")
            onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
            null
        }

        // `setController` is called only here, so a listener set after `setConfig` receives no
        // controller until the next `setConfig`.
        controller?.setController(this)
    }

    fun setListener(listener: AdvertViewListener) {
        controller = listener
        // Disposing detaches and clears the child and drops the controller. It neither removes the
        // child from the layout nor changes visibility.
        controller?.acquire(object : Disposable {
            override fun dispose() {
                advertView?.removeAdvertListener(this@AIMAdView)
                advertView?.clearDown()
                controller?.setController(null)
                controller = null
            }
        })
    }

    /* --------------------------------------------- */
    // endregion SET-UP
    /* --------------------------------------------- */

    /* --------------------------------------------- */
    // region CONTROL
    /* --------------------------------------------- */

    override fun loadAdvert() { advertView?.loadAdvert() }

    /* --------------------------------------------- */
    // endregion CONTROL
    /* --------------------------------------------- */

    /* --------------------------------------------- */
    // region CALLBACKS
    /* --------------------------------------------- */

    override fun onAdvertEvent(event: AIMAdEvent) {
        debug(this, "onAdvertEvent ${event}")
        // LOADED shows the view; FAILED and CLOSED hide it; any other event type is only
        // forwarded.
        when (event.event) {
            AIMAdEvent.AdvertEventType.LOADED -> {
                info(this, "Showing advert ${config}")
                visibility = View.VISIBLE
            }
            AIMAdEvent.AdvertEventType.FAILED -> {
                info(this, "Hiding advert ${config}")
                visibility = View.GONE
            }
            AIMAdEvent.AdvertEventType.CLOSED -> {
                info(this, "Hiding advert ${config}")
                visibility = View.GONE
            }
            else -> {}
        }

        // Every event is forwarded after the visibility change, including the synthetic FAILED
        // event from `setConfig`.
        controller?.onAdvertEvent(event)
    }

    /* --------------------------------------------- */
    // endregion CALLBACKS
    /* --------------------------------------------- */

}
