/*
 * Declares an empty interface that only extends AspectRatioHolder.
 */
package ui.overlay

interface AspectRatioViewer : AspectRatioHolder
