/*
 * SearchView that acts as its own query listener while attached and forwards each query event to
 * one SearchListener set through setListener. It also has helpers that color the text field and
 * the icons.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SearchView
import app.graphics.DrawableUtils
import app.util2.TypefaceCache
import app.binding.adapters.SearchListener

@Suppress("unused")
class AIMSearchView : SearchView, SearchView.OnQueryTextListener {

    private var listener: SearchListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on attach, so forwarding only runs while the view is in a window.
        setOnQueryTextListener(this) // this component will listen
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnQueryTextListener(null)
        // The listener is dropped on detach, so it has to be set again if the view is attached
        // again.
        listener = null
    }

    /**
     * With no listener this returns false, which leaves SearchView's default handling in place.
     */
    override fun onQueryTextChange(newText: String?) = listener?.onQueryTextChange(newText) ?: false

    override fun onQueryTextSubmit(query: String?) = listener?.onQueryTextSubmit(query) ?: false

    fun setListener(listener: SearchListener?) { this.listener = listener }

    fun styleAutoComplete(searchSrcTextView: SearchAutoComplete?, @ColorInt color: Int, typeface: String?) {
        searchSrcTextView?.apply {
            setTextColor(color)
            val fontContext = context
            // A null typeface keeps the current font while the color is still set. A string
            // resource with the sanitised name supplies the font name; otherwise the name itself
            // is used.
            typeface?.let {
                val sanitised = it.replace("@", "")
                val resourceId = fontContext.resources.getIdentifier(sanitised, "string", fontContext.packageName)
                if (resourceId == 0) {
                    setTypeface(TypefaceCache.getTypeface(sanitised))
                } else {
                    val string = fontContext.getString(resourceId)
                    setTypeface(TypefaceCache.getTypeface(string))
                }
            }
        }
    }

    fun styleImageViewFor(imageView: ImageView?, @ColorInt color: Int) {
        if (imageView == null) {
            return
        }
        DrawableUtils.color(imageView.drawable, color)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
