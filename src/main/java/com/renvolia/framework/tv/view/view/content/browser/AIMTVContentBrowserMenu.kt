/*
 * Focusable frame used as the content browser menu. While it is being built, it tags itself under
 * ViewIds.focusable_tag_key, so lookups by that key can find it.
 */
package com.renvolia.framework.tv.view.view.content.browser

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import focusable.FocusableView
import app.logging3.getLogFriendlyName
import app.resources7.ViewIds
import kotlin.random.Random

class AIMTVContentBrowserMenu : FrameLayout, FocusableView {
    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupView()
    }

    private fun setupView() {
        // The tag joins the log-friendly name with a random long. Two menus therefore almost
        // surely get different tags.
        setTag(ViewIds.focusable_tag_key, "${getLogFriendlyName()}_${random.nextLong()}")
        isFocusable = true
    }

    companion object {
        /**
         * One generator seeded with the current time is shared by every instance.
         */
        private val random = Random(System.currentTimeMillis())
    }
}
