/*
 * Holds the play bar background color string, which may be null.
 */
package app.color

class PlayBarBgColor(val color: String?)
