package app.search2

import app.resource.Disposable
import tvbinding.SearchBarCallback

/**
 * Listener for search bar events.
 */
interface SearchListener : SearchBarCallback {

    /**
     * Defines the function to be called on an object interested in listening resource disposal events.
     */
    override fun acquire(disposable: Disposable)
}
