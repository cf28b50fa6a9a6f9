/*
 * Replaces each run of non-word characters with one underscore, so "My Radio!" becomes
 * "My_Radio_". A null input returns null.
 */
package unnamed

fun normalise(name: String?) = name?.replace("\\W+".toRegex(), "_")
