/*
 * Declares an Overlay subtype with a nested ChildOverlay, also an Overlay.
 */
package ui.overlay

interface OverlayGroup : Overlay {

    interface ChildOverlay : Overlay
}
