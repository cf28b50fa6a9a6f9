/*
 * Toolbar navigation click callback that, as a ResourceAcquirer, also takes a Disposable through
 * acquire.
 */
package app.binding.adapters

import app.resource.Disposable
import app.resource.ResourceAcquirer

interface NavigationClickListener : ResourceAcquirer {
    override fun acquire(disposable: Disposable)

    fun onNavigationClick()
}
