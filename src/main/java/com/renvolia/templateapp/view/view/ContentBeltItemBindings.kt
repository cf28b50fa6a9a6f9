/*
 * Sets up one item RecyclerView inside a content belt for a single feature. It picks a layout
 * manager, attaches a start-gravity snap helper, centres social belts and installs a feature
 * adapter tied to the lifecycle owner. An adapter data observer scrolls back to the start when
 * items are inserted at position zero while the list is still near the start. The callback's
 * Disposable calls cleanUp.
 */
@file:JvmName("ContentBeltItemBindings")

package com.renvolia.templateapp.view.view

import android.view.Gravity
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.renvolia.templateapp.view.view.FeatureAdapterFactory as ContentBeltFeatureAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.Disposable
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.socialprofile.SocialProfilesProvider

@BindingAdapter(requireAll = true, value = ["feature", "theme", "lifecycleOwner", "callback"])
fun ContentBeltItemRecyclerView.setContentFeature(
    feature: Startup.Station.Feature?,
    theme: Startup.LayoutType?,
    lifecycleOwner: LifecycleOwner?,
    callback: FeatureCallback?
) {
    // All three of feature, theme and lifecycle owner are needed; if any is null, the view is left
    // unchanged.
    if (lifecycleOwner == null || feature == null || theme == null) return

    // Order matters. Any feature with more than one row gets a horizontal grid with feature.rows
    // rows, even a social belt; for example, rows = 2 gives two stacked rows scrolling sideways.
    // Only a single-row social belt with more than four profiles gets the wrapping, centred flex
    // layout built with the value 3. Everything else is a single horizontal row.
    val layoutManager = when {
        feature.rows > 1 -> GridLayoutManager(context, feature.rows, LinearLayoutManager.HORIZONTAL, false)
        (feature.type == Startup.FeatureType.SOCIAL_BELT && SocialProfilesProvider.socialProfilesForCurrentStation.size > 4) -> {
            FlexboxLayoutManagerFixedRow(context, 3).apply {
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
        }
        else -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    this.layoutManager = layoutManager

    val leftSnapHelper = GravitySnapHelper(Gravity.START)
    leftSnapHelper.attachToRecyclerView(this)

    // Social belts wrap their content and are centred inside the parent FrameLayout, so a short
    // belt sits in the middle rather than at the start.
    if (feature.type == Startup.FeatureType.SOCIAL_BELT) {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    setContentBeltAdapter(
        ContentBeltFeatureAdapter(feature, theme, callback),
        lifecycleOwner
    )

    // Ensure the content belt shows on position zero if the user has not scrolled
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Snapped positions 0 and 1 count as not yet scrolled. Once the user has moved
            // further, inserts at the front leave their position alone.
            if (positionStart == 0 && leftSnapHelper.currentSnappedPosition <= 1) {
                scrollToPosition(positionStart)
            }
        }
    })

    callback?.acquire(object : Disposable {
        override fun dispose() {
            cleanUp()
        }
    })
}
