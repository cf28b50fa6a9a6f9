package app.binding.adapters

import androidx.appcompat.widget.SearchView
import com.renvolia.framework.mvvvm.view.AIMSearchView

/**
 * Binding adapters of the search views: the query listener, the accent colour and the font of the query text.
 */
object SearchViewBindingAdapter {

    @JvmStatic
    fun addListener(view: AIMSearchView, listener: SearchListener?) = view.setListener(listener)

    /** Colours the query text and the search icons. */
    @JvmStatic
    fun setText(view: AIMSearchView, color: Int?) {
        if (color == null) return
        val text = view.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        view.styleAutoComplete(text, color, null)
        view.styleImageViewFor(view.findViewById(androidx.appcompat.R.id.search_mag_icon), color)
        view.styleImageViewFor(view.findViewById(androidx.appcompat.R.id.search_close_btn), color)
    }

    /** Sets the font of the query text, keeping its colour. */
    @JvmStatic
    fun setText(view: AIMSearchView, font: String?) {
        val text = view.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text) ?: return
        view.styleAutoComplete(text, text.currentTextColor, font)
    }
}
