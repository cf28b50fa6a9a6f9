/*
 * Holds the primary color string; ProvidersModule substitutes an empty string when none is set.
 */
package app.color

class PrimaryColor(val color: String)
