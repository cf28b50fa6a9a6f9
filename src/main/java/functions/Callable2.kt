/*
 * Functional interface for a two-argument invoke returning R, usable as a lambda.
 */
package functions

public fun interface Callable2<P1, P2, out R> : Function<R> {
    public operator fun invoke(p1: P1, p2: P2): R
}
