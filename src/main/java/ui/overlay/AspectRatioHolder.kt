/*
 * Declares an empty interface that only extends Holder.
 */
package ui.overlay

interface AspectRatioHolder : Holder
