/*
 * Binds a feature's web links to a list view. With a lifecycle owner and a feature present, it
 * picks a two-column grid for themes two and three or a vertical list otherwise. It then installs
 * a WebLinksAdapter using the station style and localized strings, optionally reserves bottom room
 * for the play bar, and gives the callback a Disposable that cleans up the view.
 */
@file:JvmName("WebLinksBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import kotlin.math.roundToInt
import app.resource.Disposable
import app.resources4.DimenIds
import app.web.WebLinksAdapter

@BindingAdapter(
    "feature",
    "webLinks",
    "lifecycleOwner",
    "callback",
    "addPlayBarPadding",
    requireAll = true
)
fun WebDetailItemRecyclerView.setWebLinks(
    feature: Startup.Station.Feature?,
    webLinks: List<Startup.Station.Link>?,
    lifecycleOwner: LifecycleOwner?,
    callback: WebLinkCallback?,
    addPlayBarPadding: Boolean
) {
    // Both owner and feature are required; a null link list is accepted and shown as empty.
    if (lifecycleOwner != null && feature != null) {

        layoutManager =
            if (feature.layout == Startup.LayoutType.THEME_TWO || feature.layout == Startup.LayoutType.THEME_THREE) {
                GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

            } else {
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }

        setAdapter(
            WebLinksAdapter(
                context = context,
                lifecycleOwner = lifecycleOwner,
                theme = feature.layout ?: Startup.LayoutType.THEME_ONE,
                strings = LanguagesFeedRepo.getStrings(),
                style = TemplateAppCore.currentStationStyle,
                webLinks = webLinks ?: listOf(),
                feature = feature,
                callback = callback
            )
        )

        if (addPlayBarPadding) {
            // The dimension is rounded to whole pixels, so 56.6 becomes 57 and 56.4 becomes 56.
            val paddingBottom = context.resources.getDimension(DimenIds.play_bar_height).roundToInt()
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            // Turning off clipping lets items scroll into the padded bottom area instead of being
            // cut off at it.
            clipToPadding = false
            clipChildren = false
        }

        callback?.acquire(object : Disposable {
            override fun dispose() =
                cleanUp()
        })
    }
}
