/*
 * Holds the hero icon color as an Int in a type of its own.
 */
package app.color

class HeroIconColor(val color: Int)
