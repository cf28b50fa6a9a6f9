/*
 * A single listener type that handles leanback SearchBar events and also acquires Disposable
 * resources.
 */
package tvbinding

import androidx.leanback.widget.SearchBar

import app.resource.Disposable
import app.resource.ResourceAcquirer

interface SearchBarCallback: SearchBar.SearchBarListener, ResourceAcquirer {

    override fun acquire(d: Disposable)
}
