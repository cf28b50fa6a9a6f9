package ui.overlay

/**
 * Marker interface of the video overlays; its sub-interfaces add no members.
 */
interface Overlay
