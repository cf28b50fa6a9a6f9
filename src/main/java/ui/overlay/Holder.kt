package ui.overlay

/**
 * Marker interface of the aspect-ratio holders; its sub-interfaces add no members.
 */
interface Holder
