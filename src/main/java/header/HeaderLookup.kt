package header

/**
 * Marks a view that a ContentRowsView may use as its header.
 */
interface HeaderLookup
