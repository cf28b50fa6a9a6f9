/*
 * Relays search-bar keyboard and query events to an optional SearchListener and keeps the state
 * the search screen needs. init must run first: it stores the listener, lifecycle manager and
 * rationale text, and hides the voice button on Fire TV. A Disposable handed over through acquire
 * is disposed in onCleared.
 */
package app.search2

import androidx.leanback.widget.SearchBar
import app.lifecycle.AppLifecycleManager
import app.mvvm.LifecycleViewModel
import app.permission.PermissionRationalText
import app.resource.Disposable
import app.resources7.TvContext
import tvbinding.SearchBarCallback

/**
 * [LifecycleViewModel] implementation for [SearchBar.SearchBarListener]
 */
open class SearchViewModel :
    LifecycleViewModel(),
    SearchBarCallback {

    /**
     * Only the most recent disposer is kept, and only that one is disposed in onCleared.
     */
    override fun acquire(disposer: Disposable) {
                this.disposer = disposer
    }

    private var disposer: Disposable? = null

    var lifecycleManager: AppLifecycleManager? = null

    var listener: SearchListener? = null

    var permissionRationalText: PermissionRationalText? = null

    var showVoiceActionButton: Boolean = false

    fun init(
        lifecycleManager: AppLifecycleManager,
        permissionRationalText: PermissionRationalText,
        listener: SearchListener?
    ) {
        this.listener = listener
        this.lifecycleManager = lifecycleManager
        this.permissionRationalText = permissionRationalText
        // Voice input is offered everywhere except Fire TV, as reported by TvContext.
        showVoiceActionButton = !TvContext.isFireTv
    }

    public override fun onCleared() {
        super.onCleared()
        // Setting the field to null after dispose means a second onCleared call won't dispose it
        // again.
        disposer?.dispose()
        disposer = null
        this.lifecycleManager = null
    }

    /**
     * Each callback is dropped while no listener is set.
     */
    override fun onKeyboardDismiss(query: String?) {
        listener?.onKeyboardDismiss(query)
    }

    override fun onSearchQueryChange(query: String?) {
        listener?.onSearchQueryChange(query)
    }

    override fun onSearchQuerySubmit(query: String?) {
        listener?.onSearchQuerySubmit(query)
    }
}
