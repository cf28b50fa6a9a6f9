/*
 * Lets one object take category taps from CategoryAdapter and accept the Disposable that
 * CategoryBindings registers for the list.
 */
package com.renvolia.templateapp.view.view

import app.ui.category.CategoryAdapter
import com.renvolia.templateapp.model.notification.NotificationRepo
import app.resource.Disposable
import app.resource.ResourceAcquirer

interface CategorySelectionCallback : CategoryAdapter.CategoryCallback, ResourceAcquirer {
    override fun acquire(disposable: Disposable)

    override fun onCategorySelected(topic: NotificationRepo.NotificationTopic)
}
