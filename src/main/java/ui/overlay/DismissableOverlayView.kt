/*
 * Declares an empty interface that only extends DismissableOverlay.
 */
package ui.overlay

interface DismissableOverlayView : DismissableOverlay
