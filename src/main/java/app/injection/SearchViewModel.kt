/*
 * Holds nullable appearance and behaviour settings for a search view, which one init call fills
 * together.
 */
package app.injection

import app.mvvm.ViewBoundViewModel

class SearchViewModel : ViewBoundViewModel<ViewBoundViewModel.ViewBinder>() {
    var accent: Int? = null
    var font: String? = null
    var iconifiedByDefault: Boolean? = null
    var queryHint: String? = null

    /**
     * Until init runs, every field stays null; afterwards iconifiedByDefault is never null and
     * defaults to true.
     */
    fun init(
        accent: Int? = null,
        font: String? = null,
        iconifiedByDefault: Boolean = true,
        queryHint: String? = null,
    ) {
        this.accent = accent
        this.font = font
        this.iconifiedByDefault = iconifiedByDefault
        this.queryHint = queryHint
    }
}
