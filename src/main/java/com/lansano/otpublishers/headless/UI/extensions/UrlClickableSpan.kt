/*
 * A ClickableSpan that, when tapped, opens its wrapped URLSpan's URL through ContextUtils.openUrl,
 * using the Context given at construction rather than the clicked view's.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.lansano.otpublishers.headless.Internal.ContextUtils

class UrlClickableSpan(private val context: Context, private val span: URLSpan) : ClickableSpan() {

    override fun onClick(view: View) {
        ContextUtils.openUrl(context, span.url)
    }
}
