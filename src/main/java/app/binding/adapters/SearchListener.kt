package app.binding.adapters

/**
 * Told of the query text of a search view (AIMSearchView passes its SearchView.OnQueryTextListener calls on).
 * Returning true marks the event as handled.
 */
interface SearchListener {
    fun onQueryTextChange(newText: String?): Boolean
    fun onQueryTextSubmit(query: String?): Boolean
}
