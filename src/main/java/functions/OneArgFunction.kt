/*
 * Functional interface for a one-argument invoke, contravariant in P1 and covariant in R.
 */
package functions

public fun interface OneArgFunction<in P1, out R> : Function<R> {
    public operator fun invoke(p1: P1): R
}
