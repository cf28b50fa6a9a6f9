/*
 * Prepares text for display. makeLinksClickable turns an HTML string into spannable text whose
 * links open through ContextUtils, and appendVendorCount fills a vendor-count placeholder in
 * button text with the count stored in VendorPreferences.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.Preferences.VendorPreferences

fun String.makeLinksClickable(context: Context): SpannableStringBuilder {
    // Flag 0 is the legacy HTML mode; every URLSpan from the parse is swapped for a
    // UrlClickableSpan over the same range with the same flags, so taps go through
    // UrlClickableSpan.onClick instead of URLSpan's default handling.
    with(Html.fromHtml(this, 0)) {
        val builder = SpannableStringBuilder(this)
        builder.getSpans(0, length, URLSpan::class.java).forEach {
            val start = builder.getSpanStart(it)
            val end = builder.getSpanEnd(it)
            val flags = builder.getSpanFlags(it)
            val urlClickableSpan = UrlClickableSpan(context, it)
            builder.setSpan(urlClickableSpan, start, end, flags)
            builder.removeSpan(it)
        }
        return builder
    }
}

fun appendVendorCount(context: Context, btnText: String?): String? {
    with(VendorPreferences(context)) {
        return when {
            // Substitution happens only when the vendor count is enabled and the text is
            // non-empty; otherwise the text is returned unchanged, including null.
            isVendorCountEnabled() && !ContextUtils.isNullOrEmpty(btnText) -> {
                // An empty stored count becomes "0"; for example, "See [VENDOR_NUMBER] vendors"
                // with a count of 12 becomes "See <b>12</b> vendors".
                val newBtnText = btnText?.replace("[VENDOR_NUMBER]", "<b>${activeVendorCount.ifEmpty {"0"}}</b>")
                return newBtnText
            }
            else ->  btnText
        }
    }
}
