/*
 * Binding adapters for AIMLinkTextView. setLinks makes each placeholder substring of linkText into
 * an underlined clickable span whose URL is the entry at the same index in links. A click passes
 * that URL to onLinkClick or, if none is set, opens it with an ACTION_VIEW intent.
 * setTextColorFocusSelector builds a two-state text colour list for focused and default.
 */
@file:JvmName("LinkTextBindingsKt")

package com.renvolia.framework.mvvvm.view

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.BindingAdapter
import app.logging3.w

/**
 * Example for customizing text view
 * bind:defaultTextColor=
 * bind:focusTextColor=
 * bind:linkText=
 */
@BindingAdapter(value = ["links","placeholders","linkText","onLinkClick"], requireAll = false)
fun AIMLinkTextView.setLinks(links: List<String>?, placeholders: List<String>?, linkText: String?, onLinkClick: AIMLinkTextView.LinkClickListener?) {

    //.      validation

    if (links.isNullOrEmpty() || placeholders.isNullOrEmpty() || links.size != placeholders.size || linkText == null) return


    //.      setup

    val spanableText = SpannableString(linkText)

    // This is reached only when links and placeholders are non-empty and the same size and
    // linkText is non-null; otherwise the old text stays. Only the first occurrence gets a span:
    // in "terms and terms", placeholder "terms" marks indices 0 to 5 only.
    placeholders.forEach { placeholder ->

        val startIndexOfLink = linkText.indexOf(placeholder)
        // A missing placeholder is skipped, and the remaining placeholders are still processed.
        if (startIndexOfLink < 0) return@forEach

        spanableText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        // The link index is found at click time with indexOf. Duplicate
                        // placeholders therefore all resolve to the first matching link.
                        if (onLinkClick != null) onLinkClick.onClick(links[placeholders.indexOf(placeholder)])
                        else {
                            try {
                                // Any failure, including no activity able to open the URL, is
                                // logged as a warning instead of crashing.
                                val link = Intent(Intent.ACTION_VIEW, Uri.parse(links[placeholders.indexOf(placeholder)]))
                                textView.context.startActivity(link)
                            } catch (e: Exception) { w(e) }
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Underlining is forced after the default link styling is applied.
                        ds.isUnderlineText = true
                    }
                },
                startIndexOfLink,
                startIndexOfLink + placeholder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Without LinkMovementMethod, touches never reach the ClickableSpan objects.
    movementMethod = LinkMovementMethod.getInstance()


    //.      finish

    text = spanableText
}

@BindingAdapter(value = ["focusTextColor","defaultTextColor"], requireAll = true)
fun AIMLinkTextView.setTextColorFocusSelector(focusedTextColor: Int?, defaultTextColor: Int?) {
    // Both attributes are required in XML, but either may bind null; the current colour is then
    // kept.
    if (focusedTextColor == null || defaultTextColor == null) return

    // The empty state array matches every state, so it must come after focused, or focus would
    // never be picked.
    val states = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf())

    val textColorStateList = ColorStateList(states, intArrayOf(focusedTextColor,defaultTextColor))
    setTextColor(textColorStateList)
}
