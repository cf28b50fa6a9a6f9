/*
 * Null-safe strict comparisons for Int and Long. Each returns false when either side is null,
 * otherwise the ordinary > or < result. Only the Int greater-than form is infix.
 */
package app.comparison

infix fun Int?.isGreaterThan(other: Int?) = this != null && other != null && this > other
fun Int?.isLessThan(other: Int?) = this != null && other != null && this < other
fun Long?.isGreaterThan(other: Long?) = this != null && other != null && this > other
fun Long?.isLessThan(other: Long?) = this != null && other != null && this < other
