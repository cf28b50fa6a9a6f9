/*
 * Declares an empty interface that only extends Overlay.
 */
package ui.overlay

interface DismissableOverlay : Overlay
