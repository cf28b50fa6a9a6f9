/*
 * Functional interface for a four-argument invoke returning R, usable as a lambda.
 */
package functions

public fun interface Callable4<P1, P2, P3, P4, out R> : Function<R> {
    public operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
