/*
 * Forwards close-button taps to the splash view's closeAdvert until cleanUp drops the reference.
 */
package com.renvolia.framework.adverts.aim.view

import android.view.View

internal class SplashAdClickListener(view: AIMSplashAdView?) : View.OnClickListener {

    var view: AIMSplashAdView? = view

    fun cleanUp() {
        view = null
    }

    override fun onClick(v: View?) {
        view?.closeAdvert()
    }
}
