/*
 * Single no-argument callback, onRefresh, that returns nothing.
 */
package app.binding.adapters

interface RefreshListener {
    fun onRefresh()
}
