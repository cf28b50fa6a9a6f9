/*
 * Binds notification topics to CategoriesRecyclerView. Once a lifecycleOwner is present, it sets a
 * CategoryAdapter fed with the topics (an empty list when null) and the callback. The callback
 * then receives a Disposable whose dispose() runs the view's cleanUp(). Without a lifecycleOwner
 * the call changes nothing.
 */
@file:JvmName("CategoryBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.ui.category.CategoryAdapter
import com.renvolia.templateapp.model.notification.NotificationRepo
import app.resource.Disposable

@BindingAdapter(
    requireAll = true,
    value = ["categories", "lifecycleOwner", "callback"]
)
fun CategoriesRecyclerView.setAreas(
    categories: List<NotificationRepo.NotificationTopic>?,
    lifecycleOwner: LifecycleOwner?,
    callback: CategorySelectionCallback?
) {

    lifecycleOwner?.let { owner ->

        setAdapter(
            CategoryAdapter(
                context,
                owner,
                categories ?: listOf(),
                callback
            )
        )

        // Let the callback dispose of the list's resources when its owner is done with them
        callback?.let { rc ->
            rc.acquire(object : Disposable {
                override fun dispose() {
                    this@setAreas.cleanUp()
                }
            })
        }

    }

}
